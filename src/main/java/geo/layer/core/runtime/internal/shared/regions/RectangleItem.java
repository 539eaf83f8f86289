/*
 * Holds the rectangle a region starts from; copy wraps the rectangle's own copy in a new item
 * instead of sharing the rectangle.
 */
package geo.layer.core.runtime.internal.shared.regions;

import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.core.runtime.internal.shared.graphics.RegionItem;

/**
 * The rectangle a region starts from.
 */
public class RectangleItem extends RegionItem
{
	private final Rectangle operand;

	public RectangleItem(Rectangle operand)
	{
		this.operand = operand;
	}

	@Override
	public RegionItem copy()
	{
		return new RectangleItem(operand.copy());
	}
}
