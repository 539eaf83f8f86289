package pdf.engine.core.document.objects;

import geo.layer.core.port.net.system.ArgumentException;

import java.util.TreeMap;

/**
 * The cross-reference table of a file: its indirect objects by object number.
 */
public class XrefTable
{
	private final TreeMap<Integer, PdfIndirectObject> objects = new TreeMap<>();

	/**
	 * One past the highest number in use, so 1 for an empty table. It reserves nothing: the number
	 * is taken when an object is added under it.
	 */
	public int nextObjectNumber()
	{
		return objects.isEmpty() ? 1 : objects.lastKey() + 1;
	}

	public void add(PdfIndirectObject object)
	{
		if (objects.containsKey(object.getObjectNumber()))
			throw new ArgumentException("Object number " + object.getObjectNumber() + " is already in use");
		objects.put(object.getObjectNumber(), object);
	}

	/**
	 * The object under number, or null when there is none.
	 */
	public PdfIndirectObject get(int number)
	{
		return objects.get(number);
	}
}
