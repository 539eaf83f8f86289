/*
 * Renders a list of EMF records into a new ARGB image: it fills the background colour, builds a
 * device transform from the bounds and page size, then walks the records in order, keeping a world
 * transform and a current position that later records read. Only transform, move, line and
 * rectangle records draw or change state; others are passed over.
 */
package geo.layer.core.imaging.internal.common.rasterization;

import geo.layer.core.imaging.records.EmfElement;
import geo.layer.core.runtime.drawing.DelegatingList;
import geo.layer.core.runtime.drawing.Rect2;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Plays EMF records onto pixels with the default pen (black) and brush (white): world transforms,
 * MoveTo/LineTo and rectangles. The bounds' corner maps to the raster's corner, and the page size
 * is stretched to the raster size.
 */
public class Rasterizer
{
	private final DelegatingList records;
	private final Rect2 bounds;
	private final float pageWidth;
	private final float pageHeight;
	private final int width;
	private final int height;
	private final int background;

	public Rasterizer(DelegatingList records, Rect2 bounds, float pageWidth, float pageHeight, int width, int height, int background)
	{
		this.records = records;
		this.bounds = bounds;
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
		this.width = width;
		this.height = height;
		this.background = background;
	}

	/**
	 * For rasterizers of other records; they override rasterize.
	 */
	protected Rasterizer()
	{
		this(null, null, 0, 0, 0, 0, 0);
	}

	public BufferedImage rasterize()
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try
		{
			g.setColor(new Color(background, true));
			g.fillRect(0, 0, width, height);
			// Device space subtracts the bounds' corner, then scales page units to pixels: with
			// width 200, page width 100 and bounds x 10, page x 60 lands on pixel (60-10)*2 = 100.
			AffineTransform device = AffineTransform.getScaleInstance(width / pageWidth, height / pageHeight);
			device.translate(-bounds.getX(), -bounds.getY());
			AffineTransform world = new AffineTransform();
			float x = 0;
			float y = 0;
			for (int i = 0; i < records.size(); i++)
			{
				EmfElement r = (EmfElement) records.get(i);
				switch (r.getType())
				{
					case 35: // EMR_SETWORLDTRANSFORM
						world = xform(r);
						break;
					case 36: // EMR_MODIFYWORLDTRANSFORM: 1 identity, 2 left multiply, 3 right multiply, 4 set
						int mode = r.readInt(32);
						// Mode 2 concatenates, so the record's transform acts on a point before
						// the current one; mode 3 preconcatenates, so it acts after; other mode
						// values leave the transform unchanged.
						if (mode == 1)
							world = new AffineTransform();
						else if (mode == 2)
							world.concatenate(xform(r));
						else if (mode == 3)
							world.preConcatenate(xform(r));
						else if (mode == 4)
							world = xform(r);
						break;
					case 27: // EMR_MOVETOEX
						x = r.readInt(8);
						y = r.readInt(12);
						break;
					case 54: // EMR_LINETO
						g.setTransform(device);
						g.transform(world);
						g.setColor(Color.BLACK);
						// Java evaluates arguments left to right, so the line starts at the old
						// position and the assignments then make its end the new current position.
						g.draw(new Line2D.Float(x, y, x = r.readInt(8), y = r.readInt(12)));
						break;
					case 43: // EMR_RECTANGLE
						g.setTransform(device);
						g.transform(world);
						// The record gives left, top, right and bottom; for example 10, 20, 110,
						// 70 gives a 100 by 50 rectangle, filled white and then outlined black.
						Rectangle2D rect = new Rectangle2D.Float(r.readInt(8), r.readInt(12), r.readInt(16) - r.readInt(8), r.readInt(20) - r.readInt(12));
						g.setColor(Color.WHITE);
						g.fill(rect);
						g.setColor(Color.BLACK);
						g.draw(rect);
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			g.dispose();
		}
		return image;
	}

	private static AffineTransform xform(EmfElement r)
	{
		return new AffineTransform(r.readFloat(8), r.readFloat(12), r.readFloat(16), r.readFloat(20), r.readFloat(24), r.readFloat(28));
	}
}
