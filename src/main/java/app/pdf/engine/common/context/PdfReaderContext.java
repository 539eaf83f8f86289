/*
 * Empty class with no state or members of its own.
 */
package app.pdf.engine.common.context;

public class PdfReaderContext
{
}
