/*
 * PDF string contract offering text and hex forms, character access and conversion to a
 * TextDictionary.
 */
package pdf.objects;

import pdf.text.content.base.TextDictionary;

/**
 * Represents a PDF string object.
 */
public interface PdfString extends PdfObject {
	void setDictionary(TextDictionary dictionary);
	
	String getTextValue();
	
	String getHexValue();
	
	int length2();
	
	char charAt2(int i);
	
	TextDictionary toDictionary();
}
