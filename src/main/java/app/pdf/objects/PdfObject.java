/*
 * Declares a PDF object that reports a type code and property value.
 */
package app.pdf.objects;

import geo.layer.PropertyInfo;

public interface PdfObject extends PdfValueOwner
{
	int getType();
	PropertyInfo getValue();
}
