package geo.layer.core.internal.graphics.common;

import java.awt.geom.AffineTransform;

public final class LineSolver
{
	/**
	 * A 2-D affine matrix over a live java.awt transform.
	 */
	public static final class TransformMatrix
	{
		private final AffineTransform affine;

		public TransformMatrix()
		{
			this(new AffineTransform());
		}

		public TransformMatrix(AffineTransform affine)
		{
			this.affine = affine;
		}

		/**
		 * The transform itself, not a copy.
		 */
		public AffineTransform toAffine()
		{
			return affine;
		}

		public TransformMatrix copy()
		{
			return new TransformMatrix(new AffineTransform(affine));
		}

		/**
		 * Invertible, with finite elements.
		 */
		public boolean isValid()
		{
			double det = affine.getDeterminant();
			return det != 0 && Double.isFinite(det) && Double.isFinite(affine.getTranslateX() + affine.getTranslateY());
		}

		/**
		 * This matrix times other: other then applies first.
		 */
		public void concatenateTo(TransformMatrix other)
		{
			affine.concatenate(other.affine);
		}

		/**
		 * Order 0 puts the translation on the left of this matrix, as TransformablePaint's
		 * applyTransform does; any other order puts it on the right.
		 */
		public void translate(float dx, float dy, int order)
		{
			if (order == 0)
				affine.preConcatenate(AffineTransform.getTranslateInstance(dx, dy));
			else
				affine.translate(dx, dy);
		}
	}
}
