/*
 * Checks that an image region clips its destination to the image's pixel extent, disposes the
 * image along with itself, and rejects a destination that misses the image. A stub image supplies
 * only its size in inches.
 */
package geo.layer.graphics.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import geo.layer.core.runtime.drawing.ImageAttributes;
import geo.layer.core.runtime.drawing.InchSizedImage;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.graphics.internal.core.errors.ArgumentException;
import geo.layer.imaging.core.streams.ByteSource;

import org.junit.Test;

/**
 * An image sized in inches (96 pixels each) drawn into the overlap of a destination.
 */
public class ImageRegionTest
{
	/**
	 * Builds an image of the given inch size whose drawing and writing hooks do nothing and whose
	 * isDirty returns false, so only the size matters.
	 */
	private static InchSizedImage image(final float width, final float height)
	{
		return new InchSizedImage()
		{
			@Override
			public float getWidthInches()
			{
				return width;
			}

			@Override
			public float getHeightInches()
			{
				return height;
			}

			@Override
			public void applyAt(int x, int y, int color)
			{
			}

			@Override
			protected void writeInternal(ByteSource stream)
			{
			}

			@Override
			public boolean isDirty()
			{
				return false;
			}

			@Override
			public void commitPosition()
			{
			}
		};
	}

	@Test
	public void regionKeepsOverlapAndDisposesImage()
	{
		InchSizedImage image = image(2.5f, 1.01f);
		ImageRegion region = new ImageRegion(image, Rectangle.fromCorners(200, 50, 300, 150), new ImageAttributes());
		Rectangle d = region.getDestination();
		// 2.5 inches is 240 pixels and 1.01 inches is about 97, so the image meets the 200..300 by
		// 50..150 destination in 200..240 by 50..97, a width of 40 and a height of 47.
		assertEquals("200.0 50.0 40.0 47.0", d.getX() + " " + d.getY() + " " + d.getWidth() + " " + d.getHeight());
		region.dispose();
		assertTrue(image.isDisposed());
		try
		{
			// A 1-inch image spans 0..96, so a destination starting at x 96 only touches its edge
			// and does not count as an overlap.
			new ImageRegion(image(1, 1), Rectangle.fromCorners(96, 0, 120, 10), new ImageAttributes());
			fail();
		}
		catch (ArgumentException e)
		{
			assertEquals("The destination rectangle does not intersect the image rectangle", e.getMessage());
		}
	}
}
