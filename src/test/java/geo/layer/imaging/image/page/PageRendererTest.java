package geo.layer.imaging.image.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import geo.layer.imaging.core.streams.ByteSource;
import geo.layer.imaging.image.errors.RenderException;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * A page rendered to an image: sizes from the page's aspect, origin shift, pixel cap.
 */
public class PageRendererTest
{
	/** Paints the page's left half red; fails when asked to. */
	static class HalfPage extends PageRenderer
	{
		boolean fail;

		HalfPage(float x, float y, float width, float height)
		{
			bounds = new Rectangle2D.Float(x, y, width, height);
		}

		@Override
		public void paintPage(Graphics2D g, AffineTransform transform) throws RenderException
		{
			if (fail)
				throw new RenderException();
			g.setTransform(transform);
			g.setColor(Color.RED);
			g.fill(new Rectangle2D.Float(bounds.x, bounds.y, bounds.width / 2, bounds.height));
		}

		@Override
		public void applyAt(int x, int y, int color)
		{
		}

		@Override
		public void commitPosition()
		{
		}
	}

	@Test
	public void rendersScaledAndLimitedImages()
	{
		HalfPage page = new HalfPage(100, 50, 800, 600);
		BufferedImage image = (BufferedImage) page.getScaledImage(0, 300, new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF));
		assertEquals(400, image.getWidth());
		assertEquals(300, image.getHeight());
		// the page origin lands at (0, 0): the red half ends at x 200, the rest stays transparent
		assertEquals(0xFFFF0000, image.getRGB(0, 0));
		assertEquals(0xFFFF0000, image.getRGB(198, 299));
		assertEquals(0, image.getRGB(202, 0));
		assertEquals(RenderingHints.VALUE_ANTIALIAS_ON, page.getHints().get(RenderingHints.KEY_ANTIALIASING));
		try
		{
			page.getScaledImage(0, 0, null);
			fail();
		}
		catch (IllegalArgumentException expected)
		{
		}
		// 20x10 = 200 pixels over a cap of 100: both sides scale by sqrt(0.5)
		page = new HalfPage(0, 0, 20, 10);
		page.maxPixelCount = 100;
		image = (BufferedImage) page.getLimitedImage();
		assertEquals(14, image.getWidth());
		assertEquals(7, image.getHeight());
		PageRenderer copy = (PageRenderer) page.clone();
		assertEquals(copy.getHints(), page.getHints());
		page.fail = true;
		assertNull(page.getScaledImage(10, 0, null));
		try
		{
			page.flush();
			fail();
		}
		catch (UnsupportedOperationException expected)
		{
		}
	}
}
