/*
 * Holds the path a region starts from; copy makes a new item around the path's own copy instead of
 * sharing the path.
 */
package geo.layer.core.runtime.internal.shared.regions;

import geo.layer.core.runtime.drawing.DrawingPath;
import geo.layer.core.runtime.internal.shared.graphics.RegionItem;

/**
 * The path a region starts from.
 */
public class InitialPathItem extends RegionItem
{
	private final DrawingPath operand;

	public InitialPathItem(DrawingPath operand)
	{
		this.operand = operand;
	}

	@Override
	public RegionItem copy()
	{
		return new InitialPathItem(operand.copy());
	}
}
