/*
 * Supplies named strings, name lookup, an error object and an XMP schema registry, and stores a
 * value under a name through setValue.
 */
package app.pdf.objects;

public interface PdfStringSource
{
	String getName();
	void setValue(String name, String value);
	String getDefault();
	String getLabel();
	String getTitle();
	String getText();
	String getEncoding();
	String getSeparator();
	String getPrefix();
	String getSuffix();
	String getOperator();
	String lookupName(String name);
	PdfError getError();
	geo.layer.XmpSchemaRegistry getRegistry();
}
