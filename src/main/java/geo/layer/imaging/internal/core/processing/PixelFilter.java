package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.ProgressiveFrameCodec;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.internal.core.common.Disposable;

/**
 * Takes ARGB pixels of a region and serves the image's pixels afterwards, so an image can use it
 * as its pixel source.
 */
public abstract class PixelFilter extends Disposable implements ProgressiveFrameCodec
{
	public abstract void apply(Rect2 area, int[] pixels);
}
