/*
 * Mutable pair of float coordinates with copy helpers. zero() and copy() return fresh instances,
 * so setX and setY on a result never touch the shared ZERO.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.runtime.annotations.TypeMarker;
import geo.layer.core.runtime.internal.shared.globalization.Cultures;
import geo.layer.core.runtime.internal.shared.types.BlockUtil;
import geo.layer.core.runtime.internal.shared.types.CloneableIterator;
import geo.layer.core.runtime.internal.shared.util.StringHelper;
import geo.layer.core.runtime.internal.shared.util.TypeInfo;

@TypeMarker
public class FloatPoint extends CloneableIterator<FloatPoint> {
    private static final FloatPoint ZERO = new FloatPoint();
    private float x;
    private float y;
    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Compares with ==, so a point with a NaN coordinate is always reported as not equal, even to
     * itself.
     */
    public static boolean notEquals(FloatPoint a, FloatPoint b) {
        return !(a.x == b.x && a.y == b.y);
    }

    public static FloatPoint zero() {
        return ZERO.copy();
    }

    @Override
    public void copyTo(Object dst) {
        copyInto((FloatPoint) dst);
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final FloatPoint copy() {
        final FloatPoint result = new FloatPoint();
        copyInto(result);
        return result;
    }

    public final void copyInto(FloatPoint dst) {
        dst.x = x;
        dst.y = y;
    }

    public final boolean isZero() {
        return x == 0 && y == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!BlockUtil.isInstanceOf(obj, FloatPoint.class)) {
            return false;
        } else {
            FloatPoint other = BlockUtil.castTo(obj, FloatPoint.class);
            // Besides equal coordinates, equals requires the same runtime type, so a subclass
            // instance with the same coordinates is not equal.
            return other.x == x && other.y == y
                    && TypeInfo.of(other).sameAs(TypeInfo.of(this));
        }

    }

    @Override
    public int hashCode() {
        // Truncates to int, so fractions are dropped and nearby points collide: x=3.7, y=-1.2
        // gives 3<<16 | (-1 & 0xffff) = 262143, the same as x=3.2, y=-1.9.
        return ((int) x << 16) | (((int) y) & 0xffff);
    }

    public final void setY(float y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return StringHelper.format(Cultures.invariant(), "{{X={0}, Y={1}}}", x, y);
    }

    @Override
    public Object duplicate() {
        return this.copy();
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }
}
