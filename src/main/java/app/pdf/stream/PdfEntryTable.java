/*
 * Maps string names to PdfPrimitive values in a hash table and exposes its keys, values and a
 * resettable iterator straight from that table. put refuses a null name, replaces the value of an
 * existing name and adds a new one otherwise, so each name appears at most once.
 */
package app.pdf.stream;

import geo.layer.core.port.net.system.ArgumentNullException;
import app.common.system.base.collections.HashTable;
import geo.layer.port.runtime.system.collections.ListContract;
import geo.layer.port.runtime.system.collections.ResettableIterable;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import app.pdf.PdfPrimitive;

public final class PdfEntryTable implements ResettableIterable
{
	private HashTable table = new HashTable();

	@Override
	public final ResettableIterator iterator()
	{
		return table.iterator();
	}

	public final ListContract values()
	{
		return table.getValues();
	}

	public final PdfPrimitive getValue(String name)
	{
		// Casts whatever the table returns for the name.
		return (PdfPrimitive)table.get(name);
	}

	public final void put(String name, PdfPrimitive value)
	{
		if ( name == null )
		{
			throw new ArgumentNullException("key");
		}

		// existing keys are overwritten, new keys are appended
		if ( containsKey(name) )
		{
			// set replaces in place; add is kept for names not yet present.
			table.set(name, value);
		}
		else
		{
			table.add(name, value);
		}
	}

	public final ListContract keySet()
	{
		return table.getKeys();
	}

	public final boolean containsKey(String name)
	{
		return table.containsKey(name);
	}

	public final void remove(String name)
	{
		table.remove(name);
	}

	public final void clear()
	{
		table.clear();
	}
}
