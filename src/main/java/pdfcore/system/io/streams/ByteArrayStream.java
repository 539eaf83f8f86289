/*
 * Subclass of AbstractByteStream that adds nothing, so it behaves like its parent.
 */
package pdfcore.system.io.streams;

public class ByteArrayStream extends AbstractByteStream
{
}
