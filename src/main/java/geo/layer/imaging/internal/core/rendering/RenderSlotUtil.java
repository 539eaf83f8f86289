package geo.layer.imaging.internal.core.rendering;

import geo.layer.core.runtime.drawing.PdfDirectObject;
import geo.layer.imaging.internal.core.common.Disposable;
import geo.layer.imaging.internal.core.errors.ArgumentException;

public final class RenderSlotUtil
{
	private RenderSlotUtil()
	{
	}

	/**
	 * Sets the slot's pixel source, or empties the slot for null. The image owns its sources, so
	 * a replaced disposable source is disposed. An image cannot be its own source, as rendering
	 * would call itself without end.
	 */
	public static void assign(RenderSlot slot, PdfDirectObject target)
	{
		if (target == slot.owner) {
			throw new ArgumentException("An image cannot be its own pixel source.");
		}
		PdfDirectObject old = slot.engine == null ? null : slot.engine.getTarget();
		slot.engine = target == null ? null : new RenderEngine(target);
		if (old != target && old instanceof Disposable) {
			((Disposable)old).dispose();
		}
	}
}
