package geo.layer.imaging.image.internal.common.transform;

import java.awt.geom.AffineTransform;

/**
 * Maps packed x, y pairs through an affine transform.
 */
public class Transformer
{
	private final AffineTransform transform;

	public Transformer(AffineTransform transform)
	{
		this.transform = transform;
	}

	public float[] apply(float[] points)
	{
		float[] result = new float[points.length];
		transform.transform(points, 0, result, 0, points.length / 2);
		return result;
	}
}
