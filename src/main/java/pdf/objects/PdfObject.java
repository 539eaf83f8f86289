/*
 * Common contract for every PDF object, merging three external PdfObject interfaces. It offers
 * type tests, as-casts to each concrete kind, value access, byte serialization and parent links.
 * The default methods only route to other members of the contract.
 */
package pdf.objects;

import pdf.parsing.state.ParseState;
import system.runtime.lang.io.AbstractByteStream;

/**
 * Represents a PDF object.
 */
public interface PdfObject extends lib.doc.engine.pdf.objects.PdfObject, pdf.engine.core.document.objects.PdfObject, pdf.engine.core.model.objects.PdfObject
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

	/**
	 * Tested with instanceof PdfStream, independent of what asStream returns.
	 */
	default boolean isStream()
	{
		return this instanceof PdfStream;
	}
	
	PdfStream asStream();

	boolean isString();

	/**
	 * Unless overridden, only string objects report themselves as dirty.
	 */
	@Override
	default boolean isDirty()
	{
		return isString();
	}
	
	PdfString asString();
	
	boolean isReference();
	
	PdfIndirectRef getIndirectRef();

	/**
	 * True whenever getIndirectRef returns a non-null reference.
	 */
	default boolean hasIndirectRef()
	{
		return getIndirectRef() != null;
	}
	
	PdfDictionary asDictionary();
	
	boolean isIndirect();
	
	boolean isArray();
	
	default boolean isName()
	{
		return this instanceof PdfName;
	}
	
	PdfText asText();
	
	void setParentRef(PdfIndirectRef contextContainer);
	
	ParseState getEncryptor();
	
	void setValue(Object obj);
	
	Object getValue();
	
	PdfNumber asNumber();

	/**
	 * Alias for asNumber.
	 */
	default PdfNumber toNumber()
	{
		return asNumber();
	}

	/**
	 * Alias for toByteStream.
	 */
	default AbstractByteStream getSequence()
	{
		return toByteStream();
	}

	AbstractByteStream toByteStream();

	boolean isNull();

	boolean isStreamLike();

	PdfStringContext getParent();
}
