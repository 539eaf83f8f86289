package pdf.objects;

import parse.state.ParseStack;

/**
 * PDF Object utilities.
 */
public class PdfUtils
{
	/**
	 * Is parse finished or not?
	 * @param results state being parsed
	 * @return true if finished, false otherwise
	 */
	public static boolean isFinished(ParseStack results) {
		// A sorted stack never counts as finished, whatever its dirty flag says.
		if (results.isSorted()) {
			return false;
		} else{
			return results.isDirty();
		}
	
	}
	
	/**
	 * Unwrap the specified object.
	 * @param object the object to unwrap
	 * @return The unwrapped object
	 */
	public static PdfObject unwrap(PdfObject object)
	{
		// Only a PdfStringContext is unwrapped, one level deep; its value must be a PdfObject or
		// the cast throws.
		return object instanceof PdfStringContext ? (PdfObject) object.getValue(): object;
	}
}
