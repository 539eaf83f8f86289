package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.internal.graphics.common.exceptions.ArgumentException;
import geo.layer.core.internal.graphics.common.exceptions.NullArgumentException;
import geo.layer.core.internal.graphics.common.LineSolver.TransformMatrix;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.runtime.core.lang.system.Disposable2;

import java.awt.Paint;

/**
 * Paint that carries its own transform. Subclasses build the actual paint through createPaint().
 * Each instance owns its transform, and copy() gives the clone a separate one.
 */
public abstract class TransformablePaint implements Disposable2, CloseableType, Paint, Cloneable {

	/**
	 * Starts as a fresh matrix for every instance. getTransform() hands out copies, so callers
	 * cannot alter this field through the result.
	 */
	private TransformMatrix transform = new TransformMatrix();
	private boolean dirty;

	/**
	 * Creates a shallow clone of this object using {@link #clone()}.
	 * 
	 * @return The clone.
	 */
	private Object cloneObject() {
		try {
			// The class implements Cloneable, so Object.clone does not throw here; the checked
			// exception is only rewrapped so callers need no throws clause.
			return clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

	protected abstract Paint createPaint();

	/**
	 * Sets the paint to dirty state.
	 */
	protected final void markDirty() {
		// No member of this class clears the flag, and the field is private. Once set, it stays
		// true for this instance, and copy() carries it into the clone.
		this.dirty = true;
	}

	/**
	 * Applies a transformation to the paint.
	 * 
	 * @param matrix
	 *            A transform to apply.
	 * @param order
	 *            Defines concatenation order of the transform.
	 * @exception NullArgumentException
	 *                <em>matrix</em> is <b>null</b>.
	 * @exception ArgumentException
	 *                <em>matrix</em> is invalid.
	 */
	protected final void applyTransform(TransformMatrix matrix, int order) {
		// Precondition check
		if (matrix == null) {
			throw new NullArgumentException("Value of 'matrix' cannot be null");
		}
		if (!matrix.isValid()) {
			throw new ArgumentException("Value of 'matrix' is invalid");
		}

		// Copy the matrix
		TransformMatrix tmp = matrix.copy();

		// Order 0 puts the copied argument on the left, so the stored result is matrix × current.
		// Any other value stores current × matrix. The argument is copied first so the caller's
		// matrix is never changed.
		if (order == 0) {
			tmp.toAffine().concatenate(transform.toAffine());
			transform.toAffine().setTransform(tmp.toAffine());
		} else {
			transform.toAffine().concatenate(tmp.toAffine());
		}
	}

	/**
	 * Transforms a matrix using current transform of the paint.
	 * 
	 * @param matrix
	 *            A matrix to transform.
	 * @exception NullArgumentException
	 *                <em>matrix</em> is <b>null</b>.
	 * @exception ArgumentException
	 *                <em>matrix</em> is invalid.
	 */
	public void applyTo(TransformMatrix matrix) {
		if (matrix == null) {
			throw new NullArgumentException("Value cannot be null");
		}
		if (!matrix.isValid()) {
			throw new ArgumentException("Value is not valid");
		}
		// Changes the argument, not this paint. The paint's own transform is concatenated onto the
		// caller's matrix.
		matrix.concatenateTo(transform);
	}

	/**
	 * Translates the paint point-of-origin by specified offset.
	 * 
	 * @param offsetX
	 *            Amount to translate horizontally.
	 * @param offsetY
	 *            Amount to translate vertically.
	 */
	protected final void translate(float offsetX, float offsetY) {
		// Uses order 0, the same ordering prependTransform() passes to applyTransform().
		this.translateOrdered(offsetX, offsetY, 0);
	}

	/**
	 * Deeply copies the instance of this object.
	 * 
	 * @return A new clone of this instance.
	 */
	protected final TransformablePaint copy() {
		// Create a clone
		TransformablePaint clone = (TransformablePaint) this.cloneObject();

		// Deep clone the transform
		clone.transform = transform.copy();
		// Object.clone shares every field. Only the transform is replaced, so later transform
		// changes on either object do not reach the other.
		return clone;
	}

	/**
	 * Translates the paint point-of-origin by specified offset when using specified order.
	 * 
	 * @param offsetX
	 *            X coordinate of a translation vector.
	 * @param offsetY
	 *            Y coordinate of a translation vector.
	 * @param order
	 *            Defines a concatenation order of the translation.
	 */
	protected final void translateOrdered(float offsetX, float offsetY, int order) {
		transform.translate(offsetX, offsetY, order);
	}

	/**
	 * Releases resources held by the paint.
	 */
	@Override
	public void dispose() {
		disposeResources(true);
	}

	/**
	 * Gets a copy of the current transform of the paint.
	 */
	public TransformMatrix getTransform() {
		// Returns a copy, so changes to the result do not affect this paint.
		return transform.copy();
	}

	/**
	 * Hook for subclasses; dispose() always passes true.
	 */
	protected void disposeResources(boolean releaseManagedResources) {
	}

	/**
	 * Determines whether the paint has been marked dirty.
	 */
	protected final boolean isDirty() {
		return dirty;
	}

	/**
	 * Applies specified transformation to the paint.
	 * 
	 * @param matrix
	 *            A transform to prepend.
	 * @exception NullArgumentException
	 *                <em>matrix</em> is <b>null</b>.
	 * @exception ArgumentException
	 *                <em>matrix</em> is invalid.
	 */
	protected final void prependTransform(TransformMatrix matrix) {
		this.applyTransform(matrix, 0);
	}

	public abstract Object deepClone();

}
