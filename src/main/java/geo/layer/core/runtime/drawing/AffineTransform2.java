package geo.layer.core.runtime.drawing;

import java.awt.geom.AffineTransform;

/**
 * A 3x2 affine matrix (.NET Matrix) given by its elements m11, m12, m21, m22, dx, dy: a point
 * (x, y) maps to (x*m11 + y*m21 + dx, x*m12 + y*m22 + dy).
 */
public class AffineTransform2 extends AffineTransform
{
	public AffineTransform2()
	{
	}

	public AffineTransform2(float m11, float m12, float m21, float m22, float dx, float dy)
	{
		super(m11, m12, m21, m22, dx, dy);
	}

	/**
	 * Multiply in the prepend order: the given matrix applies first, then this one.
	 */
	public void multiply(AffineTransform2 matrix)
	{
		concatenate(matrix);
	}

	public float[] getElements()
	{
		return new float[] { (float) getScaleX(), (float) getShearY(), (float) getShearX(), (float) getScaleY(),
			(float) getTranslateX(), (float) getTranslateY() };
	}
}
