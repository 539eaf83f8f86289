/*
 * Mutable integer rectangle stored as an origin (x, y) plus width and height, with the right and
 * bottom edges derived as x + width and y + height. Static helpers (union, intersect, fromCorners,
 * fromBounds) build new instances. Instance setters and translations change the receiver in place.
 * Every copying path (copy, deepClone, set, empty) ends in copyTo, which overwrites all four
 * fields of its target.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.imaging.annotations.Annotation;
import geo.layer.core.imaging.internal.common.lang.CloneableIterator;
import geo.layer.core.imaging.internal.common.lang.BlockUtil;
import geo.layer.runtime.core.lang.system.MathUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.imaging.internal.common.globalization.LocaleSource;

@Annotation
public class Rect2 extends CloneableIterator<Rect2> {

    private int x;
    private int y;
    private int width;
    private int height;

    public Rect2() {
    }

    public Rect2(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rect2(final IntPoint location, final Size2 size) {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    /**
     * Writes into an existing instance instead of allocating one, so the target must be non-null
     * and loses all its previous values.
     */
    public final void copyTo(final Rect2 other) {
        other.height = this.height;
        other.width = this.width;
        other.x = this.x;
        other.y = this.y;
    }

    public final int getBottom() {
        final int y = this.y;
        final int height = this.height;
        return y + height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getLeft() {
        return this.x;
    }

    public final IntPoint getLocation() {
        return new IntPoint(this.x, this.y);
    }

    public final int getRight() {
        final int x = this.x;
        final int width = this.width;
        return x + width;
    }

    public final Size2 getSize() {
        return new Size2(this.width, this.height);
    }

    public final int getTop() {
        return this.y;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    /**
     * Smallest rectangle covering both inputs. For example, a=(0,0,2,2) and b=(5,1,3,3) give left
     * 0, right max(2,8)=8, top 0 and bottom max(2,4)=4, so the result is (0,0,8,4).
     */
    public static Rect2 union(final Rect2 a, final Rect2 b) {
        int left = MathUtil.min(a.x, b.x);
        int right = MathUtil.max(a.x + a.width, b.x + b.width);
        int top = MathUtil.min(a.y, b.y);
        int bottom = MathUtil.max(a.y + a.height, b.y + b.height);
        return new Rect2(left, top, right - left, bottom - top);
    }

    /**
     * Half-open test: the left and top edges are inside, the right and bottom edges are not. For
     * (0,0,10,5), the point (9,4) is contained but (10,0) is not.
     */
    public final boolean contains(final int x, final int y) {
        return this.x <= x && x < this.x + this.width && this.y <= y && y < this.y + this.height;
    }

    public static Rect2 empty() {
        // Hands out a copy so that callers mutating the result cannot alter the shared EMPTY
        // instance.
        return EMPTY.copy();
    }

    @Override
    public boolean equals(final Object obj) {
        if (!BlockUtil.isInstance(obj, Rect2.class)) {
            return false;
        }
        final Rect2 other = BlockUtil.castTo(obj, Rect2.class);
        // Uses the same four-field comparison as sameBounds.
        return other.x == this.x && other.y == this.y && other.width == this.width && other.height == this.height;
    }

    public static boolean sameBounds(final Rect2 a, final Rect2 b) {
        return a.x == b.x && a.y == b.y && a.width == b.width && a.height == b.height;
    }

    public final Rect2 copy() {
        final Rect2 copy = new Rect2();
        this.copyTo(copy);
        return copy;
    }

    /**
     * For a=(0,0,10,10) and b=(5,5,10,10) the result is (5,5,5,5). Rectangles that only touch,
     * such as (0,0,5,5) and (5,0,5,5), do not take the early return because right equals left, so
     * they yield the zero-width (5,0,0,5) rather than the all-zero rectangle.
     */
    public static Rect2 intersect(final Rect2 a, final Rect2 b) {
        int left = MathUtil.max(a.x, b.x);
        int right = MathUtil.min(a.x + a.width, b.x + b.width);
        int top = MathUtil.max(a.y, b.y);
        int bottom = MathUtil.min(a.y + a.height, b.y + b.height);
        // No overlap: return a fresh empty rectangle
        if (right < left || bottom < top) {
            return Rect2.EMPTY.copy();
        }
        return new Rect2(left, top, right - left, bottom - top);
    }

    public static boolean differs(final Rect2 a, final Rect2 b) {
        return !sameBounds(a, b);
    }

    // XOR of the coordinates, each rotated by a different amount
    @Override
    public int hashCode() {
        int hash = this.x;
        int hash2 = this.y;
        // The three shifts differ so that swapping, for example, width and height usually changes
        // the hash.
        hash2 = (hash2 >> 19 | hash2 << 13);
        hash ^= hash2;
        hash2 = this.width;
        hash2 = (hash2 >> 6 | hash2 << 26);
        hash ^= hash2;
        hash2 = this.height;
        hash2 = (hash2 >> 25 | hash2 << 7);
        hash ^= hash2;
        return hash;
    }

    public final void intersectWith(final Rect2 other) {
        // Reuses the static intersect and copies its result back, so when there is no overlap the
        // receiver becomes all zeros at the origin.
        final Rect2 intersection = intersect(other, this);
        this.x = intersection.x;
        this.y = intersection.y;
        this.width = intersection.width;
        this.height = intersection.height;
    }

    @Override
    public String toString() {
        return MessageFormatter.format(LocaleSource.getLocale(), "{{X={0}, Y={1}, Width={2}, Height={3}}}",
                this.x, this.y, this.width, this.height);
    }

    /**
     * Moves only the origin; width and height are unchanged.
     */
    public final void translate(final IntPoint offset) {
        translateBy(offset.getX(), offset.getY());
    }

    public final boolean intersects(final Rect2 other) {
        // Strict comparisons mean rectangles that merely share an edge do not count as
        // intersecting, which matches the half-open contains.
        return other.x < this.x + this.width && this.x < other.x + other.width && other.y < this.y + this.height
                && this.y < other.y + other.height;
    }

    public final void setBottom(final int value) {
        // Keeps the top fixed and moves the bottom by resizing: with y=3 and height=4 (bottom 7),
        // setBottom(10) makes height 7.
        final int diff = value - this.getBottom();
        this.height += diff;
    }

    public final void setY(final int value) {
        this.y = value;
    }

    public final void setHeight(final int value) {
        this.height = value;
    }

    public final void setLeft(final int value) {
        // Keeps the right edge fixed: with x=2 and width=8 (right 10), setLeft(4) gives diff 2 and
        // width 6, so the right stays 10.
        final int diff = value - this.x;
        this.x = value;
        this.width -= diff;
    }

    // Turns negative width/height into positive ones by moving the origin
    public final void normalize() {
        if (this.width < 0) {
            // Example: x=10 and width=-4 become x=6 and width=4, which covers the same span.
            this.x += this.width;
            this.width = -this.width;
        }
        if (this.height < 0) {
            this.y += this.height;
            this.height = -this.height;
        }
    }

    public final void setRight(final int value) {
        // Keeps x fixed and adjusts only width so that the right edge lands on the value.
        final int diff = value - this.getRight();
        this.width += diff;
    }

    public final void setTop(final int value) {
        // Mirrors setLeft on the vertical axis: the bottom edge stays where it was.
        final int diff = value - this.y;
        this.y = value;
        this.height -= diff;
    }

    public final void setWidth(final int value) {
        this.width = value;
    }

    public final void setX(final int value) {
        this.x = value;
    }

    public static Rect2 fromBounds(final Rectangle bounds) {
        // Each value is floored on its own, so the right edge need not equal the floored source
        // right. For x=1.5 and width=2.6, x becomes 1 and width 2, giving right 3 while the source
        // extends to 4.1.
        return new Rect2(BlockUtil.ensureInt(MathUtil.floorToInt(bounds.getX())),
                BlockUtil.ensureInt(MathUtil.floorToInt(bounds.getMinY())),
                BlockUtil.ensureInt(MathUtil.floorToInt(bounds.getWidth())),
                BlockUtil.ensureInt(MathUtil.floorToInt(bounds.getHeight())));
    }

    public final boolean isEmpty() {
        // True only for the all-zero rectangle, so a zero-size rectangle at any other position is
        // not treated as empty here.
        return this.height == 0 && this.width == 0 && this.x == 0 && this.y == 0;
    }

    public final boolean isNonEmpty() {
        // Requires positive width and height and, in addition, that the right or bottom edge lies
        // above zero.
        return this.height > 0 && this.width > 0 && (this.x + this.width > 0 || this.y + this.height > 0);
    }

    // Copies this rectangle's values into the given one
    @Override
    public void set(final Object value) {
        // The cast throws ClassCastException for anything that is not a Rect2.
        this.copyTo((Rect2) value);
    }

    @Override
    public Object deepClone() {
        return copy();
    }

    public static Rect2 fromCorners(final int left, final int top, final int right, final int bottom) {
        // Takes edges rather than a size; if right is less than left, the width comes out negative
        // and normalize can repair it.
        return new Rect2(left, top, right - left, bottom - top);
    }

    /**
     * All-zero shared instance; it is only ever copied, never handed out directly.
     */
    private static final Rect2 EMPTY = new Rect2();

    public final void setLocation(final IntPoint value) {
        this.x = value.getX();
        this.y = value.getY();
    }

    public final void setSize(final Size2 value) {
        this.width = value.getWidth();
        this.height = value.getHeight();
    }

    public final void translateBy(final int x, final int y) {
        this.x += x;
        this.y += y;
    }
}
