package pdf.objects;

/**
 * A reference to an indirect object.
 */
public interface PdfIndirectRef extends PdfStringContext
{
	void markDirty(boolean dirty);

	void setInUse(boolean inUse);
}
