package lib.doc.engine.pdf.objects;

import app.pdf.stream.Stream;

/**
 * An object that carries stream data, such as a page content stream.
 */
public interface PdfContentObject
{
	Stream getStream();
}
