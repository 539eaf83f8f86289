package geo.layer.core.imaging.emf;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.runtime.drawing.DelegatingList;

/**
 * The records of a metafile in playing order (EmfElement items).
 */
public class RecordCollection extends DelegatingList
{
	public RecordCollection()
	{
		super(new GrowableList<Object>());
	}
}
