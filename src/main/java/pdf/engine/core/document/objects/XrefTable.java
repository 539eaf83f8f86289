package pdf.engine.core.document.objects;

import geo.layer.core.port.net.system.ArgumentException;
import pdf.library.core.engine.data.PdfContext;
import pdf.objects.PdfIndirectRef;

import java.util.TreeMap;

/**
 * The cross-reference table of a file: its indirect objects by object number. A table over a
 * document's objects numbers from that document and keeps its objects there too, so the two
 * share one object space.
 */
public class XrefTable
{
	private final TreeMap<Integer, PdfIndirectObject> objects = new TreeMap<>();

	private final PdfContext document;

	public XrefTable()
	{
		this(null);
	}

	public XrefTable(PdfContext document)
	{
		this.document = document;
	}

	/**
	 * One past the highest number in use, so 1 for an empty table. It reserves nothing: the number
	 * is taken when an object is added under it.
	 */
	public int nextObjectNumber()
	{
		int next = objects.isEmpty() ? 1 : objects.lastKey() + 1;
		return document == null ? next : Math.max(next, document.getNextObjectId());
	}

	public void add(PdfIndirectObject object)
	{
		if (objects.containsKey(object.getObjectNumber()) || document != null && document.get(object.getObjectNumber()) != null)
			throw new ArgumentException("Object number " + object.getObjectNumber() + " is already in use");
		objects.put(object.getObjectNumber(), object);
		if (document != null)
			document.put(object.getObjectNumber(), object.getObject());
	}

	/**
	 * The object under number, or null when there is none.
	 */
	public PdfIndirectObject get(int number)
	{
		return objects.get(number);
	}

	/**
	 * Frees the number the reference names.
	 */
	public void removeEntry(PdfIndirectRef reference)
	{
		objects.remove(reference.getRef());
		if (document != null)
			document.delete(reference);
	}
}
