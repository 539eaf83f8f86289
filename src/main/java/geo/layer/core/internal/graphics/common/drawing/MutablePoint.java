/*
 * Represents a mutable int point backed by a private java.awt.Point; the getters, setters and
 * translate all read or write that one Point. Copying goes value by value through copyTo, so copy,
 * clone and deepClone each return a point with its own Point, and cloneTo casts its argument
 * first. Static helpers convert to and from FloatPoint, and toString renders both coordinates with
 * the current locale.
 */
package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.runtime.core.lang.system.IntFormatter;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.lib.system.base.util.ReferenceUtil;
import geo.layer.core.lib.system.base.globalization.LocaleSource;
import geo.layer.core.lib.system.base.common.CloneableIterator;
import geo.layer.core.lib.annotations.Annotation;

import java.awt.Point;

@Annotation
public class MutablePoint extends CloneableIterator<MutablePoint> {
    // Set to true, so the null assertion in equals never fires.
    private static boolean assertionsDisabled;
    private Point point;
    /**
     * One shared instance, created at (0,0) in the static block below.
     */
    public static MutablePoint EMPTY;

    public MutablePoint () {
        point = new Point(0,0);
    }

    public MutablePoint (int x, int y) {
        point = new Point(x,y);
    }

    static {
        EMPTY = new MutablePoint ();
    }

    public void setY(int y) {
        point.y = y;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public int getY() {
        return point.y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!assertionsDisabled && obj == null) {
            throw new AssertionError();
        }
        if (ReferenceUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ReferenceUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof MutablePoint)) {
            return false;
        }
        MutablePoint other = (MutablePoint) obj;
        return other.getX() == getX() && other.getY() == getY();
    }

    public void setX(int x) {
        point.x = x;
    }

    public void copyTo(MutablePoint mutable) {
        mutable.setX(getX());
        mutable.setY(getY());
    }

    @Override
    public Object deepClone() {
        return copy();
    }

    @Override
    public void cloneTo(Object value) {
        // Throws ClassCastException if value is not a MutablePoint.
        copyTo(((MutablePoint) (value)));
    }

    public static FloatPoint toValue(MutablePoint mutable) {
        return new FloatPoint(mutable.getX(), mutable.getY());
    }

    @Override
    public int hashCode() {
        // XOR of the coordinates: (3,5) and (5,3) both give 6, and any point whose x equals its y
        // gives 0; equal points always hash alike.
        return getX() ^getY();
    }

    @Override
    public String toString() {
        return MessageFormatter.format("{{X={0},Y={1}}}",
            IntFormatter.format(getX(), LocaleSource.getCurrent()),
            IntFormatter.format(getY(), LocaleSource.getCurrent())
        );
    }

    public int getX() {
        return point.x;
    }

    public MutablePoint copy() {
        MutablePoint mutable = new MutablePoint();
        copyTo(mutable);
        return mutable;
    }

    static {
        assertionsDisabled = true;
    }

    public static MutablePoint fromValue(FloatPoint value) {
        // Delegates to FloatPoint.toMutablePoint; a null value throws NullPointerException.
        return value.toMutablePoint();
    }

    public static MutablePoint fromValueDetached(FloatPoint value) {
        return value.toMutablePointDetached();
    }

    public void translate(int x, int y) {
        // Adds the offsets to the current coordinates, so (2,3) translated by (1,-1) becomes
        // (3,2).
        point.translate(x, y);
    }
}
