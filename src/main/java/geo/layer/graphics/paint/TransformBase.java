/*
 * Base for paint descriptions that carry an integer layer and an affine transform, with a flag
 * recording whether the transform has been set or combined. A new instance starts with its own
 * AffineTransform2 and the flag false. The flag becomes true on either setTransform or
 * concatenateTransform and nothing here clears it.
 */
package geo.layer.graphics.paint;

import geo.layer.core.runtime.drawing.Scalable;
import geo.layer.core.runtime.drawing.AffineTransform2;
import geo.layer.graphics.internal.core.errors.NullArgumentException;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public abstract class TransformBase extends Scalable {
    private int layer;
    private boolean transformSet;
    private AffineTransform2 transform = new AffineTransform2();

    public final void setLayer(int i) {
        this.layer = i;
    }

    public final boolean isTransformSet() {
        return this.transformSet;
    }

    public final AffineTransform2 getTransform() {
        return this.transform;
    }
    
    /**
     * Multiplies the current transform in place, so the object returned earlier by getTransform,
     * or passed earlier to setTransform, changes as well.
     */
    public final void concatenateTransform(AffineTransform2 transform) {
        this.transform.multiply(transform);
        this.transformSet = true;
    }
    
    public final void setTransform(AffineTransform2 value) {
        if (value == null)
            throw new NullArgumentException("value");
        // The given object is stored as is, so later changes the caller makes to it affect this
        // instance.
        this.transform = value;
        this.transformSet = true;
    }

    public final int getLayer() {
        return this.layer;
    }

}
