package pdf.objects;

import pdf.parsing.state.ParseState;
import system.runtime.lang.io.AbstractByteStream;

/**
 * Represents a PDF object.
 */
public interface PdfObject
{
	PdfObject resolve();
	
	PdfArray toArray();
	
	boolean isSimple();
	
	boolean isCompound();
	
	PdfBoolean asBoolean();
	
	PdfName asName();
	
	boolean isNumber();
	
	boolean isDictionary();
	
	PdfMetadata asMetadata();

	boolean isStream();
	
	PdfStream asStream();

	boolean isString();
	
	PdfString asString();
	
	boolean isReference();
	
	PdfStringContext getIndirectRef();
	
	PdfDictionary asDictionary();
	
	boolean isIndirect();
	
	boolean isArray();
	
	boolean isName();
	
	PdfText asText();
	
	void setParentRef(PdfStringContext contextContainer);
	
	ParseState getEncryptor();
	
	void setValue(Object obj);
	
	/**
	 * The value is untyped; PdfUtils.unwrap and the object stream reader cast it, so the stored
	 * type must match.
	 */
	Object getValue();
	
	PdfNumber asNumber();

	AbstractByteStream getSequence();

	PdfStringContext getParent();
}
