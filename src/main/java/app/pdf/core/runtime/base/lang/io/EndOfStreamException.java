/*
 * Unchecked exception that BinaryReader.readByte throws when no byte is left.
 */
package app.pdf.core.runtime.base.lang.io;

public class EndOfStreamException extends RuntimeException
{
}
