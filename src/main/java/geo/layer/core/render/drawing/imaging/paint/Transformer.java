package geo.layer.core.render.drawing.imaging.paint;

import java.awt.geom.AffineTransform;

/**
 * A metafile world transform (XFORM): eM11, eM12, eM21, eM22, eDx, eDy.
 */
public class Transformer extends geo.layer.imaging.image.internal.common.transform.Transformer
{
	public Transformer(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		super(new AffineTransform(m11, m12, m21, m22, dx, dy));
	}
}
