/*
 * Disposable base holding one float scale, set and read through final accessors without
 * validation.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.imaging.core.api.Annotation;

@Annotation
public abstract class Scalable extends Disposable2 {

    private float scale;

    public final float getScale() {
        return scale;
    }

    public final void setScale(float value) {
        scale = value;
    }

}
