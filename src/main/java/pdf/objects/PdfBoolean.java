package pdf.objects;

/**
 * Represents a PDF boolean.
 */
public interface PdfBoolean extends PdfObject {
	/**
	 * The only member this adds to the base object contract.
	 */
	boolean isEmptyFlag();
}
