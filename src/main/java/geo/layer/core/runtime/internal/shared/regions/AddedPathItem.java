/*
 * Holds a path added to a region; copy, which Cloner.copyOf also reaches, wraps the path's own
 * copy in a new item.
 */
package geo.layer.core.runtime.internal.shared.regions;

import geo.layer.core.runtime.drawing.DrawingPath;
import geo.layer.core.runtime.internal.shared.graphics.RegionItem;

/**
 * A path added to a region.
 */
public class AddedPathItem extends RegionItem
{
	private final DrawingPath operand;

	public AddedPathItem(DrawingPath operand)
	{
		this.operand = operand;
	}

	@Override
	public RegionItem copy()
	{
		return new AddedPathItem(operand.copy());
	}
}
