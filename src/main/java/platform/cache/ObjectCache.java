package platform.cache;

import java.util.ArrayList;
import pdf.objects.BasePdfObject;
import pdf.objects.PdfContext;
import pdf.objects.PdfObject;
import pdf.objects.ReferenceValue;
import system.xref.XrefEntry;
import system.xref.XrefTable;

/**
 * The indirect objects of a document by number (from 1), each with the reference that names it and
 * the offset it was last written at.
 */
public class ObjectCache extends lib.docs.core.common.model.ObjectTable implements XrefTable, pdf.objects.ObjectRegistrar
{
	private final PdfContext owner;
	private final ArrayList<PdfObject> objects = new ArrayList<>();
	private final ArrayList<ReferenceValue> references = new ArrayList<>();
	private final ArrayList<Long> offsets = new ArrayList<>();
	private final ArrayList<XrefEntry> entries = new ArrayList<>();

	public ObjectCache(PdfContext owner)
	{
		this.owner = owner;
	}

	/**
	 * Takes the object under the next number; it belongs to the owner from then on.
	 */
	public ReferenceValue add(PdfObject object)
	{
		ReferenceValue ref = new ReferenceValue(this, objects.size() + 1, 0);
		ref.setDelegate(owner);
		ref.setChanged(true);
		objects.add(object);
		references.add(ref);
		offsets.add(0L);
		entries.add(new XrefEntry(ref.getNumber()));
		set(ref.getNumber(), object);
		return ref;
	}

	/**
	 * Null for a number the cache does not hold.
	 */
	public PdfObject get(int number)
	{
		return number >= 1 && number <= objects.size() ? objects.get(number - 1) : null;
	}

	public void set(int number, PdfObject object)
	{
		objects.set(number - 1, object);
		if (object instanceof BasePdfObject)
			((BasePdfObject) object).setDelegate(owner);
		object.setParentRef(references.get(number - 1));
	}

	public ReferenceValue getReference(int number)
	{
		return references.get(number - 1);
	}

	public long getOffset(int number)
	{
		return offsets.get(number - 1);
	}

	public void setOffset(int number, long offset)
	{
		offsets.set(number - 1, offset);
	}

	/**
	 * The number of objects.
	 */
	public int size()
	{
		return objects.size();
	}

	@Override
	public XrefEntry getEntry(int number, int generation)
	{
		return getObject(number, generation) == null ? null : entries.get(number - 1);
	}

	@Override
	public ReferenceValue resolveEntry(XrefEntry entry)
	{
		return get(entry.getObjectNumber()) == null ? null : getReference(entry.getObjectNumber());
	}

	@Override
	public ReferenceValue getObject(int number, int generation)
	{
		return get(number) == null || getReference(number).getLevel() != generation ? null : getReference(number);
	}

	/**
	 * Marks the object changed; a created one (numbered by add) gets its value under its number.
	 */
	@Override
	public void update(pdf.objects.PdfStringContext object, boolean created)
	{
		object.setChanged(true);
		if (created)
			set(object.getRef(), object.getObject());
	}
}
