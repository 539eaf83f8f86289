package geo.layer.imaging.internal.common.contracts;

import geo.layer.core.runtime.drawing.Rect2;

/**
 * An object with bounds.
 */
public interface Bounded
{
	Rect2 getBounds();
}
