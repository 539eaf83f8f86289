/*
 * Empty subclass of the library PdfContext that adds no members.
 */
package app.pdf.core.document.objects;

public class PdfContext extends pdf.lib.core.doc.objects.PdfContext
{
}
