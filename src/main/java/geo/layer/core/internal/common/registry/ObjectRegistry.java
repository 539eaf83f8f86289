package geo.layer.core.internal.common.registry;

import geo.layer.core.entries.Entry;
import geo.layer.core.entries.PdfValueOwner;
import geo.layer.core.render.PdfEncryptable;

import java.util.BitSet;

/**
 * The WMF object table: each created object takes the lowest free slot, and DeleteObject frees
 * the slot it names.
 */
public final class ObjectRegistry
{
	private static final int DELETE_OBJECT = 0x01F0;

	private ObjectRegistry()
	{
	}

	/**
	 * Gives every object-creating entry its slot, playing creations and deletions in order.
	 */
	public static void prepareEntries(PdfEncryptable entries)
	{
		BitSet used = new BitSet();
		for (int i = 0; i < entries.size(); i++)
		{
			Entry e = (Entry) entries.get(i);
			if (e instanceof PdfValueOwner)
			{
				int slot = used.nextClearBit(0);
				used.set(slot);
				((PdfValueOwner) e).setSlot(slot);
			}
			else if (e.getFunction() == DELETE_OBJECT)
			{
				used.clear(e.getParam(0));
			}
		}
	}

	/**
	 * The number of slots the table needs for the prepared entries and one more object created
	 * after them.
	 */
	public static int countEntries(PdfEncryptable entries)
	{
		BitSet used = new BitSet();
		int size = 0;
		for (int i = 0; i < entries.size(); i++)
		{
			Entry e = (Entry) entries.get(i);
			if (e instanceof PdfValueOwner)
			{
				used.set(((PdfValueOwner) e).getSlot());
				size = Math.max(size, ((PdfValueOwner) e).getSlot() + 1);
			}
			else if (e.getFunction() == DELETE_OBJECT)
			{
				used.clear(e.getParam(0));
			}
		}
		return Math.max(size, used.nextClearBit(0) + 1);
	}
}
