package lib.doc.engine.pdf.objects;

import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfString;

/**
 * The part of a PDF object that page content is read through. Every pdf.objects.PdfObject is
 * one.
 */
public interface PdfObject
{
	PdfDictionary asDictionary();

	PdfContentObject asMetadata();

	PdfString asString();

	PdfIndirectRef getIndirectRef();

	boolean isArray();

	boolean isDictionary();

	/**
	 * True for a string object.
	 */
	boolean isDirty();

	boolean isSimple();

	PdfArray toArray();
}
