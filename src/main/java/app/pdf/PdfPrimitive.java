package app.pdf;

/**
 * A value held in a stream's entry table.
 */
public class PdfPrimitive
{
}
