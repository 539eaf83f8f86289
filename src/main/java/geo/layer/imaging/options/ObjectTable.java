/*
 * Abstract ImageOptions base; the copy constructor hands the other table to the base class's copy
 * constructor.
 */
package geo.layer.imaging.options;

import geo.layer.core.runtime.drawing.ImageOptions;

/**
 * Base of the table options.
 */
public abstract class ObjectTable extends ImageOptions
{
	protected ObjectTable()
	{
	}

	protected ObjectTable(ObjectTable other)
	{
		super(other);
	}
}
