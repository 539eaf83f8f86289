/*
 * Reads a name tree node from its dictionary. Kid nodes come from the Kids array, and name/value
 * pairs come from an array of alternating keys and values under a key chosen by the subclass. The
 * pairs are parsed once and cached under a lock. delete edits the underlying Names list,
 * unregisters the removed entry's file object and clears the cache so the next read rebuilds it.
 */
package pdf.catalog;

import pdf.library.core.engine.data.IndirectObject;
import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfDictionaryBase;
import pdf.library.core.internal.system.helpers.Operators;
import pdf.library.core.internal.system.types.ArrayHelper;
import pdf.library.core.internal.system.types.collections.ObjectList;

abstract class NameTreeNode extends PdfDictionaryBase implements NameTree
{
	protected abstract String getNamesKey();

	protected abstract NameTree wrapEntry(IndirectObject context);

	private NameValuePair[] entries;

  private java.lang.Object lock = new java.lang.Object();

  NameTreeNode(IndirectObject context)
	{
		super(context, context.getObjectId(), context.getGenerationNumber());
	}

	@Override
	public NameTree[] getKids()
	{
		PdfArray kids = null;
		if (getDictionary().hasKey("Kids"))
		{
			kids = getDictionary().getEntry("Kids").toArray();
		}

		// A node without a Kids key yields null rather than an empty array.
		if (kids == null)
		{
			return null;
		}

		NameTree[] results = new NameTree[kids.getCount()];

		for (int i = 0; i < kids.getCount(); i++)
		{
			results[i] = wrapEntry(kids.get(i).getIndirectRef());
		}

		return results;
	}

	@Override
	public NameValuePair[] getNames()
	{
		synchronized(lock)
		{
			if (entries == null && getDictionary().hasKey(getNamesKey()))
			{
				PdfArray arr = getDictionary().getEntry(getNamesKey()).toArray();
				// An odd trailing element is dropped: five elements give two pairs, built from
				// indices 0/1 and 2/3.
				NameValuePair[] pairs = (NameValuePair[]) ArrayHelper.createInstance(NameValuePair.class, arr.getCount() / 2);
				// The array alternates keys and values
				for (int i = 0; i < arr.getCount() / 2; i++)
				{
					int keyIndex = i << 1;
					pairs[i] = new NameValuePair(arr.get(keyIndex), arr.get(keyIndex + 1));
				}
				entries = pairs;
			}

			return entries;
		}
	}

	protected final PdfDictionary getDictionary()
	{
		return Operators.as(getValue(), PdfDictionary.class);
	}

 	public void delete(int index)
 	{
 		ObjectList list = Operators.as(getDictionary().getOrNull("Names").getValue(), ObjectList.class);
        
        // Pair i lives at 2i (key) and 2i+1 (value); for index 2 that is 4 and 5.
        int nameIndex = index << 1;
        int linkIndex = nameIndex + 1;
 		// The value must be an indirect object whose EF dictionary holds an F indirect object;
 		// that object is removed from the registrar.
 		IndirectObject ref = Operators.as(Operators.as(Operators.as(list.get(linkIndex), IndirectObject.class).asDictionary().getOrNull("EF"), PdfDictionary.class).getOrNull("F"), IndirectObject.class);
        
        getRegistrar().remove(ref);

        // The value is removed first so the key's position has not shifted when it is removed.
        list.removeAt(linkIndex);
        list.removeAt(nameIndex);
        synchronized(lock)
        {
            entries = null;
        }
 	}
}
