package lib.doc.engine.pdf.objects;

/**
 * A PDF name.
 */
public interface PdfName
{
	String getName();
}
