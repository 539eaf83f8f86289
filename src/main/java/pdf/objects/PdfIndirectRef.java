/*
 * Declares a reference to an indirect object, whose object id and generation are its getRef and
 * getIndex.
 */
package pdf.objects;

/**
 * A reference to an indirect object.
 */
public interface PdfIndirectRef extends PdfStringContext, pdf.library.core.engine.data.IndirectObject
{
	void markDirty(boolean dirty);

	void setInUse(boolean inUse);

	@Override
	default int getObjectId()
	{
		return getRef();
	}

	@Override
	default int getGenerationNumber()
	{
		return getIndex();
	}
}
