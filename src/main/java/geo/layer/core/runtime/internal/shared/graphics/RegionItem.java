package geo.layer.core.runtime.internal.shared.graphics;

/**
 * One step of a region's construction.
 */
public abstract class RegionItem
{
	public abstract RegionItem copy();
}
