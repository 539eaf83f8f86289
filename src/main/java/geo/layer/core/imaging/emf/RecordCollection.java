package geo.layer.core.imaging.emf;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.render.PdfEncryptable;
import geo.layer.core.runtime.drawing.DelegatingList;

/**
 * The records of a metafile in playing order (EmfElement items, or the Entry items of a WMF
 * ScriptLayer).
 */
public class RecordCollection extends DelegatingList implements PdfEncryptable
{
	public RecordCollection()
	{
		super(new GrowableList<Object>());
	}

	public int register(Object item)
	{
		return append(item) - 1;
	}
}
