/*
 * Keeps PdfObjects in a list that is created the first time any member needs it, with the
 * element's sync root guarding both the creation and each change. Callers add, remove, count, copy
 * to an array or iterate, and every path goes through getObjectList. addObject asks isValidObject
 * before appending, so a subclass can narrow what the list accepts by overriding that one check.
 */
package app.pdf.objects;

import geo.layer.PropertyInfo;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import app.common.system.base.model.AbstractNode;

/**
 * Holds PdfObjects in a list created on first use. Add and remove lock on the sync root; reads
 * lock only to get the list.
 */
public abstract class AbstractPdfObjectList extends AbstractPdfElement implements PdfObjectList
{
	/**
	 * Stays null until getObjectList first runs; read it only through that method so the list is
	 * never missed or made twice.
	 */
	private ArrayBackedList<PdfObject> objects;

	protected AbstractPdfObjectList(PdfStringSource source, XmlObject xmlObject)
	{
		this(source, xmlObject, false);
	}

	protected AbstractPdfObjectList(PdfStringSource source, XmlObject xmlObject, boolean b)
	{
		super(source, xmlObject, b);
	}

	protected AbstractPdfObjectList(PropertyInfo property, PdfStringSource source, 
			XmlObject xmlObject)
	{
		this(property, source, xmlObject, false);
	}

	private AbstractPdfObjectList(PropertyInfo property, PdfStringSource source, 
			XmlObject xmlObject, boolean b)
	{
		super(property, source, xmlObject, false);
	}

	protected AbstractPdfObjectList(AbstractNode parent, PdfStringSource source, XmlObject xmlObject)
	{
		this(parent, source, xmlObject, false);
	}

	protected AbstractPdfObjectList(AbstractNode parent, PdfStringSource source, 
			XmlObject xmlObject, boolean b)
	{
		super(parent, source, xmlObject, b);
	}

	/**
	 * Creating the list under the same lock as add and remove means two threads can't each build a
	 * separate list and lose entries.
	 */
	private ArrayBackedList<PdfObject> getObjectList()
	{
		synchronized (super.getSyncRoot())
		{
			if ( objects == null )
			{
				objects = new ArrayBackedList<PdfObject>();
			}

			return objects;
		}
	}

	@Override
	public void removeObject(PdfObject obj)
	{
		synchronized (super.getSyncRoot())
		{
			getObjectList().removeElement(obj);
		}	
	}

	/**
	 * Copies the current entries into a new array, so later adds or removes don't change an array
	 * already returned; an empty list gives a zero-length array.
	 */
	public PdfObject[] getObjectArray()
	{
		return getObjectList().toArray(new PdfObject[0]);
	}

	/**
	 * Hook for subclasses; by default only null is refused.
	 */
	protected boolean isValidObject(PdfObject obj)
	{
		return obj != null;
	}

	@Override
	public int getCount()
	{
		return getObjectList().size();
	}

	@Override
	public Enumerator<PdfObject> iterator()
	{
		// The cast assumes the list's iterator is an Enumerator.
		return (Enumerator<PdfObject>) getObjectList().iterator();
	}

	@Override
	public void addObject(PdfObject obj)
	{
		synchronized (super.getSyncRoot())
		{
			// Objects that fail the check are dropped without any error.
			if ( isValidObject(obj) )
			{
				getObjectList().appendElement(obj);
			}
		}
	}
}
