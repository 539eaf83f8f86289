package pdf.objects;

/**
 * The document's register of indirect objects, which a writer consults for what to write.
 */
public interface ObjectRegistrar
{
	/**
	 * Records that the object changed; created is true when it is new to the document.
	 */
	void update(PdfStringContext object, boolean created);
}
