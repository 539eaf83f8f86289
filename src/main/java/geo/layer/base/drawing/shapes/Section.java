package geo.layer.base.drawing.shapes;

import geo.layer.core.engine.model.Releasable;

/**
 * A page or layer of a drawing, numbered by its parser.
 */
public class Section extends Releasable
{
	private int id;

	public final int getId()
	{
		return id;
	}

	public final void setId(int value)
	{
		id = value;
	}
}
