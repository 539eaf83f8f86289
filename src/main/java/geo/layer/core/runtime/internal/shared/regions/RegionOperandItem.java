/*
 * Holds a Path3 region appended to another; copy wraps the operand's own copy in a new item rather
 * than sharing the original operand.
 */
package geo.layer.core.runtime.internal.shared.regions;

import geo.layer.core.runtime.drawing.Path3;
import geo.layer.core.runtime.internal.shared.graphics.RegionItem;

/**
 * A region appended to another.
 */
public class RegionOperandItem extends RegionItem
{
	private final Path3 operand;

	public RegionOperandItem(Path3 operand)
	{
		this.operand = operand;
	}

	@Override
	public RegionItem copy()
	{
		return new RegionOperandItem(operand.copy());
	}
}
