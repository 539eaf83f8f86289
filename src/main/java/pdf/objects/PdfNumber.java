/*
 * Numeric value offered as long, int or double, with getValue narrowed to Double.
 */
package pdf.objects;

/**
 * Represents a PDF numbers.
 */
public interface PdfNumber extends PdfObject {
	long longValueOrZero();
	
	long longValue();
	
	int intValue();
	
	double doubleValue();

	/**
	 * Narrows the inherited Object return type to Double.
	 */
	@Override
	Double getValue();
}
