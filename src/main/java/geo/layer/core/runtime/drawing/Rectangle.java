/*
 * Mutable float rectangle stored as a top-left corner plus a width and a height. The right and
 * bottom edges are derived as x+width and y+height each time they are read. Static helpers build
 * rectangles from corners, point pairs or a Rect2, and combine two rectangles by union or
 * intersection. copy, copyInto, copyTo and clone produce or fill separate instances. Nothing
 * normalises negative sizes, so the sign of width and height depends on how the rectangle was
 * built.
 */
package geo.layer.core.runtime.drawing;

import imaging.engine.core.sdk.annotations.Annotation;
import imaging.engine.core.sdk.internal.runtime.globalization.Cultures;
import imaging.engine.core.sdk.internal.runtime.system.Maths;
import imaging.engine.core.sdk.internal.runtime.system.StringUtil;
import imaging.engine.core.sdk.internal.runtime.util.CloneableIterator;
import imaging.engine.core.sdk.internal.runtime.util.Operators;

@Annotation
public class Rectangle extends CloneableIterator<Rectangle> {
   /**
    * Shared zero rectangle that is never handed out directly; empty() returns a copy, so callers
    * can change their result without touching this one.
    */
   private static final Rectangle EMPTY = new Rectangle();
   private float x;
   private float y;
   private float width;
   private float height;

   public Rectangle() {
      this.x = 0.0F;
      this.y = 0.0F;
      this.width = 0.0F;
      this.height = 0.0F;
   }

   /**
    * Casts the target to Rectangle, so any other type throws ClassCastException.
    */
   @Override
   public void copyTo(Object target) {
      this.copyInto((Rectangle)target);
   }

   public final FloatPoint getLocation() {
      return new FloatPoint(this.x, this.y);
   }

   public final void setWidth(float width) {
      this.width = width;
   }

   public final void setSize(ImageSize size) {
      this.width = size.getWidth();
      this.height = size.getHeight();
   }

   public final float getY() {
      return this.y;
   }

   public final void setLocation(FloatPoint location) {
      this.x = location.getX();
      this.y = location.getY();
   }

   public final float getMaxX() {
      return this.x + this.width;
   }

   /**
    * Takes the smallest box covering both rectangles, with no special case for empty inputs. For
    * example, (0,0,2,2) and (3,1,1,1) give (0,0,4,2), and a union with an empty rectangle at the
    * origin still stretches the result to reach the origin.
    */
   public static Rectangle union(Rectangle first, Rectangle second) {
      float minX = Maths.min(first.x, second.x);
      float maxX = Maths.max(first.x + first.width, second.x + second.width);
      float minY = Maths.min(first.y, second.y);
      float maxY = Maths.max(first.y + first.height, second.y + second.height);
      return new Rectangle(minX, minY, maxX - minX, maxY - minY);
   }

   public final Rectangle copy() {
      Rectangle result = new Rectangle();
      this.copyInto(result);
      return result;
   }

   public final void setHeight(float height) {
      this.height = height;
   }

   /**
    * Reports empty when the width or the height is zero or negative.
    */
   public final boolean isEmpty() {
      return !(this.width > 0.0F) ? true : this.height <= 0.0F;
   }

   public final float getHeight() {
      return this.height;
   }

   /**
    * Moves only the right edge by changing the width while x stays fixed. For example, x=10 and
    * width=5 with setMaxX(20) leave width at 15, and a maxX left of x makes the width negative.
    */
   public final void setMaxX(float maxX) {
      float delta = maxX - this.getMaxX();
      this.width += delta;
   }

   /**
    * Overwrites all four fields of the target.
    */
   public final void copyInto(Rectangle target) {
      target.height = this.height;
      target.width = this.width;
      target.x = this.x;
      target.y = this.y;
   }

   public static boolean sameBounds(Rectangle first, Rectangle second) {
      return first.x == second.x && first.y == second.y && first.width == second.width && first.height == second.height;
   }

   /**
    * Edges are inclusive, so a rectangle contains itself and any rectangle that shares its border.
    */
   public final boolean containsRect(Rectangle other) {
      if (!(this.x <= other.x) || !(other.x + other.width <= this.x + this.width) || !(this.y <= other.y) || !(other.y + other.height <= this.y + this.height)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Does not reorder its arguments, so a right edge smaller than the left edge yields a negative
    * width.
    */
   public static Rectangle fromCorners(float left, float top, float right, float bottom) {
      return new Rectangle(left, top, right - left, bottom - top);
   }

   public final void setY(float y) {
      this.y = y;
   }

   public final void setX(float x) {
      this.x = x;
   }

   /**
    * Moves only the bottom edge by adjusting the height, the same way setMaxX adjusts the width.
    */
   public final void setMaxY(float maxY) {
      float delta = maxY - this.getMaxY();
      this.height += delta;
   }

   /**
    * Returns a fresh zero rectangle on each call.
    */
   public static Rectangle empty() {
      return EMPTY.copy();
   }

   public final float getMinY() {
      return this.y;
   }

   public final float getMinX() {
      return this.x;
   }

   public final float getX() {
      return this.x;
   }

   public final ImageSize getSize() {
      return new ImageSize(this.width, this.height);
   }

   public static Rectangle fromRect(Rect2 rect) {
      return new Rectangle(rect.getLeft(), rect.getY(), rect.getWidth(), rect.getHeight());
   }

   /**
    * Orders each axis with min and max, so any two opposite corners in any order give a
    * non-negative size.
    */
   public static Rectangle fromPoints(FloatPoint first, FloatPoint second) {
      float left = Maths.min(first.getX(), second.getX());
      float right = Maths.max(first.getX(), second.getX());
      return fromCorners(left, Maths.min(first.getY(), second.getY()), right, Maths.max(first.getY(), second.getY()));
   }

   /**
    * Half-open test: the left and top edges are inside, the right and bottom edges are not. For
    * example, (0,0,10,10) contains (0,0) but not (10,5).
    */
   public final boolean containsPoint(float pointX, float pointY) {
      if (!(this.x <= pointX) || !(pointX < this.x + this.width) || !(this.y <= pointY) || !(pointY < this.y + this.height)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Rectangles that only touch still produce a zero-width or zero-height result rather than
    * empty(). For example, (0,0,5,5) and (5,0,5,5) give (5,0,0,5). Only when the edges cross does
    * the method return an empty copy.
    */
   public static Rectangle intersection(Rectangle first, Rectangle second) {
      float left = Maths.max(first.x, second.x);
      float right = Maths.min(first.x + first.width, second.x + second.width);
      float top = Maths.max(first.y, second.y);
      float bottom = Maths.min(first.y + first.height, second.y + second.height);
      return right >= left && bottom >= top ? new Rectangle(left, top, right - left, bottom - top) : empty();
   }

   public final float getWidth() {
      return this.width;
   }

   public final float getMaxY() {
      return this.y + this.height;
   }

   /**
    * Compares the four floats exactly, like sameBounds, but first requires the argument to be a
    * Rectangle.
    */
   @Override
   public boolean equals(Object obj) {
      if (!Operators.isInstance(obj, Rectangle.class)) {
         return false;
      } else {
         Rectangle other = Operators.cast(obj, Rectangle.class);
         return other.x == this.x && other.y == this.y && other.width == this.width && other.height == this.height;
      }
   }

   @Override
   public int hashCode() {
      // Each field is truncated to a long, shifted and XOR-combined, and the result is cut to an
      // int. Fractions are dropped, so x values of 1.2 and 1.7 hash alike, and equal fields still
      // give equal hashes.
      return (int)((long)this.x ^ ((long)this.y << 13 | (long)this.y >> 19) ^ ((long)this.width << 26 | (long)this.width >> 6) ^ ((long)this.height << 7 | (long)this.height >> 25));
   }

   @Override
   public String toString() {
      // Formats the four fields using the current culture into the X/Y/Width/Height pattern.
      return StringUtil.format(Cultures.getCurrent(), "{{X={0}, Y={1}, Width={2}, Height={3}}}", this.x, this.y, this.width, this.height);
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   public Rectangle(float x, float y, float width, float height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public Rectangle(FloatPoint location, ImageSize size) {
      this.x = location.getX();
      this.y = location.getY();
      this.width = size.getWidth();
      this.height = size.getHeight();
   }
}
