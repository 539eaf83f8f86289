/*
 * Paints one fixed ArgbColor, asking it for a java.awt Color each time a paint context or the
 * transparency is needed.
 */
package geo.layer.core.internal.graphics.common.drawing;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A solid paint of one colour.
 */
final class PaintHolder extends TransformablePaint
{
	private final ArgbColor color;

	PaintHolder(ArgbColor color)
	{
		this.color = color;
	}

	@Override
	protected Paint createPaint()
	{
		return color.toAwtColorInstance();
	}

	@Override
	public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints)
	{
		// A fresh Color is made on each call, but it always stands for the same colour, because
		// the field is final.
		return createPaint().createContext(cm, deviceBounds, userBounds, xform, hints);
	}

	@Override
	public int getTransparency()
	{
		return createPaint().getTransparency();
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}
}
