/*
 * Pairs an image with a destination rectangle clipped to the image's bounds, plus the image
 * attributes used to draw it. Construction rejects a null image, null attributes and any
 * destination that does not overlap the image, so a built instance always has a non-empty
 * destination. Disposing the region also disposes the image it holds.
 */
package geo.layer.graphics.paint;

import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.graphics.internal.core.errors.ArgumentException;
import geo.layer.graphics.internal.core.errors.NullArgumentException;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.core.runtime.drawing.ImageAttributes;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.graphics.annotations.Annotation;

@Annotation
public final class ImageRegion extends TransformBase {
    private final Rectangle destination;
    private BaseImage image;
    private ImageAttributes imageAttributes;

    private ImageRegion(BaseImage image, Rectangle destination, int layer, ImageAttributes imageAttributes) {
        this.destination = new Rectangle();
        if (image == null)
            throw new NullArgumentException("image");
        if (imageAttributes == null)
            throw new NullArgumentException("imageAttributes");
        // The stored destination is the overlap of the image bounds and the requested rectangle,
        // not the request itself; for an image 100 wide and 50 high and a destination at (80, 40)
        // of size 50 by 50, the result is (80, 40) of size 20 by 10.
        Rectangle rectangle = Rectangle.intersection(Rectangle.fromRect(image.getBounds()), destination);
        // A zero width or height means the two rectangles do not overlap, which is reported as an
        // ArgumentException.
        if (rectangle.getWidth() == 0.0f || rectangle.getHeight() == 0.0f)
            throw new ArgumentException("The destination rectangle does not intersect the image rectangle");
        this.image = image;
        rectangle.copyInto(this.destination);
        this.imageAttributes = imageAttributes;
        setLayer(0);
    }

    public ImageRegion(BaseImage image, Rectangle destination, ImageAttributes imageAttributes) {
        this(image, destination, 0, imageAttributes);
    }

    public final Rectangle getDestination() {
        return this.destination;
    }

    @Override
    protected final void onDispose() {
        // The region owns the image: disposing it disposes the image before the base class
        // disposal runs.
        CloseableType image = this.image;
        if (image != null) {
            image.dispose();
        }
        super.onDispose();
    }

    public final ImageAttributes getImageAttributes() {
        return this.imageAttributes;
    }

    public final BaseImage getImage() {
        return this.image;
    }

}
