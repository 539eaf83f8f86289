/*
 * Stream type with no members beyond AbstractByteStream's seek.
 */
package app.pdf.engine.common.util.lang.streams;

public class ByteArrayStream extends AbstractByteStream
{
}
