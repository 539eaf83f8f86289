/*
 * Unchecked exception type that declares nothing beyond what RuntimeException provides.
 */
package pdfcore.system.io;

public class PdfException extends RuntimeException
{
}
