package platform.lang.system.collections;

import pdf.objects.PdfStringContext;
import system.xref.XrefEntry;
import system.xref.XrefTable;

/**
 * The .NET ArrayList under the platform name. As a document's list of cross-reference sections
 * (newest first) it answers from the first section that holds an object.
 */
public class ObjectList extends geo.layer.port.runtime.system.collections.ObjectList implements XrefTable
{
	@Override
	public XrefEntry getEntry(int number, int generation)
	{
		for (Object section : this)
		{
			XrefEntry entry = ((XrefTable) section).getEntry(number, generation);
			if (entry != null)
				return entry;
		}
		return null;
	}

	@Override
	public PdfStringContext resolveEntry(XrefEntry entry)
	{
		for (Object section : this)
		{
			PdfStringContext object = ((XrefTable) section).resolveEntry(entry);
			if (object != null)
				return object;
		}
		return null;
	}

	@Override
	public PdfStringContext getObject(int number, int generation)
	{
		for (Object section : this)
		{
			PdfStringContext object = ((XrefTable) section).getObject(number, generation);
			if (object != null)
				return object;
		}
		return null;
	}
}
