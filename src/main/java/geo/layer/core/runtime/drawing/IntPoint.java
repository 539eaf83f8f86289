/*
 * Mutable pair of int coordinates that converts to and from FloatPoint and can be shifted in place
 * by add. zero() and copy() return fresh instances, so mutating a result leaves the shared ZERO
 * unchanged.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.runtime.annotations.TypeMarker;
import geo.layer.core.runtime.internal.shared.globalization.Cultures;
import geo.layer.core.runtime.internal.shared.math.MathHelper;
import geo.layer.core.runtime.internal.shared.types.BlockUtil;
import geo.layer.core.runtime.internal.shared.types.CloneableIterator;
import geo.layer.core.runtime.internal.shared.util.StringHelper;

@TypeMarker
public class IntPoint extends CloneableIterator<IntPoint> {
    private static final IntPoint ZERO = new IntPoint();
    private int x;
    private int y;
    public IntPoint() {
    }

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static boolean notEquals(IntPoint a, IntPoint b) {
        return !(a.x == b.x && a.y == b.y);
    }

    public static IntPoint zero() {
        return ZERO.copy();
    }

    /**
     * Widening to float loses precision past 2^24: 16777217 becomes 16777216.0.
     */
    public static FloatPoint toFloatPoint(IntPoint point) {
        return new FloatPoint(point.x, point.y);
    }

    /**
     * Each coordinate goes through MathHelper.toInt, and the input point is not changed.
     */
    public static IntPoint fromFloatPoint(FloatPoint point) {
        return new IntPoint(
                MathHelper.toInt(point.getX()),
                MathHelper.toInt(point.getY())
        );
    }

    @Override
    public void copyTo(Object dst) {
        copyInto((IntPoint) dst);
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final IntPoint copy() {
        final IntPoint result = new IntPoint();
        copyInto(result);
        return result;
    }

    public final void copyInto(IntPoint dst) {
        dst.x = x;
        dst.y = y;
    }

    public final boolean isZero() {
        return x == 0 && y == 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!BlockUtil.isInstanceOf(obj, IntPoint.class)) {
            return false;
        } else {
            IntPoint other = BlockUtil.castTo(obj, IntPoint.class);
            // Unlike FloatPoint, runtime type is not compared, so a subclass instance with equal
            // coordinates counts as equal.
            return other.x == x && other.y == y;
        }

    }

    @Override
    public int hashCode() {
        // Swapped coordinates collide: (3, 5) and (5, 3) both hash to 6, and any (n, n) hashes to
        // 0.
        return x ^ y;
    }

    public final void setY(int y) {
        this.y = y;
    }

    /**
     * Mutates this point in place. Sums wrap on int overflow, so Integer.MAX_VALUE + 1 gives
     * Integer.MIN_VALUE.
     */
    public final void add(IntPoint point) {
        x = x + point.x;
        y = y + point.y;
    }

    @Override
    public String toString() {
        return StringHelper.format(Cultures.invariant(), "{{X={0}, Y={1}}}", x, y);
    }

    @Override
    public Object duplicate() {
        return this.copy();
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }
}
