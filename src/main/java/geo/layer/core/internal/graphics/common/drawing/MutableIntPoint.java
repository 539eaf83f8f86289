/*
 * Holds a mutable pair of int coordinates for the CloneableIterator copy protocol: clone and
 * deepClone both return copy, which creates a zeroed instance and fills it through copyTo, while
 * cloneTo casts its argument and hands it to copyTo. Equality compares x and y after handling null
 * and identity.
 */
package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.lib.system.base.common.CloneableIterator;
import geo.layer.core.lib.system.base.util.ReferenceUtil;

public class MutableIntPoint extends CloneableIterator<MutableIntPoint> {
    // Set to true, so the null assertion in equals never fires.
    private static boolean assertionsDisabled;
    private int x;
    private int y;

    public MutableIntPoint() {
        super();
    }

    public MutableIntPoint(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    static {
        assertionsDisabled = true;
    }

    @Override
    public void cloneTo(final Object value) {
        // Throws ClassCastException if value is not a MutableIntPoint.
        copyTo((MutableIntPoint)value);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(final Object obj) {
        if (!assertionsDisabled && obj == null) {
            throw new AssertionError();
        }
        if (ReferenceUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ReferenceUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof MutableIntPoint)) {
            return false;
        }
        final MutableIntPoint other = (MutableIntPoint) obj;
        return other.x == x && other.y == y;
    }

    @Override
    public int hashCode() {
        // Weights x by 31 so swapped coordinates usually differ: (2,3) gives 65, while (3,2) gives
        // 95.
        return x * 31 + y;
    }

    @Override
    public Object deepClone() {
        return copy();
    }

    /**
     * Overwrites both fields of the target, which must not be null.
     */
    public void copyTo(final MutableIntPoint mutable) {
        mutable.x = x;
        mutable.y = y;
    }

    public MutableIntPoint copy() {
        final MutableIntPoint mutable = new MutableIntPoint();
        copyTo(mutable);
        return mutable;
    }
}
