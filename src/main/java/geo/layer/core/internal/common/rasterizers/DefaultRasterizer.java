/*
 * Draws a RasterSetup's entries onto a white ARGB image of the header's size, each side at least 1
 * pixel. rasterize walks the entries in order and keeps state as it goes: the window origin and
 * extent, the current position, a map from slot to creating entry, and the selected pen and brush.
 * Each shape is drawn with the window transform as it stands at that point. A closed shape is
 * filled with the brush, and every shape is outlined with the pen. Slots are read from
 * PdfValueOwner.getSlot, so the entries are expected to have been numbered, as
 * RasterSetup.configure does.
 */
package geo.layer.core.internal.common.rasterizers;

import geo.layer.core.entries.Entry;
import geo.layer.core.entries.PdfValueOwner;
import geo.layer.core.imaging.emf.RecordCollection;
import geo.layer.core.internal.common.drawing.RasterSetup;
import geo.layer.core.internal.common.header.ImageHeader;
import geo.layer.core.internal.common.rasterize.Rasterizer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays WMF entries onto a white raster of the header's size: the window origin and extent map
 * logical units to pixels; pens and brushes are created in object slots and selected (default: a
 * black pen, a white brush; style 5 pen and style 1 brush draw nothing); lines, rectangles,
 * ellipses, polygons and polylines are drawn.
 */
public class DefaultRasterizer extends Rasterizer
{
	public DefaultRasterizer(ImageHeader header)
	{
		super(new RasterSetup(header));
	}

	@Override
	public BufferedImage rasterize()
	{
		ImageHeader header = getTarget().getHeader();
		RecordCollection entries = getTarget().getEntries();
		// BufferedImage rejects a zero or negative size, so each side is at least 1.
		int width = Math.max(1, header.getWidth());
		int height = Math.max(1, header.getHeight());
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try
		{
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, width, height);
			if (getTarget().getLevel() > 0)
			{
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			}
			Map<Integer, Entry> objects = new HashMap<Integer, Entry>();
			Entry pen = null;
			Entry brush = null;
			// The extent defaults to the image size, which gives a scale of 1 until SetWindowExt
			// runs.
			int orgX = 0, orgY = 0, extX = width, extY = height;
			float x = 0, y = 0;
			for (int i = 0; i < entries.size(); i++)
			{
				Entry e = (Entry) entries.get(i);
				// parameters are stored last to first: y before x, bottom-right before top-left
				Shape shape = null;
				boolean closed = true;
				switch (e.getFunction())
				{
					case 0x020B: // SetWindowOrg
						orgY = e.getParam(0);
						orgX = e.getParam(1);
						break;
					case 0x020C: // SetWindowExt
						extY = e.getParam(0);
						extX = e.getParam(1);
						break;
					case 0x012D: // SelectObject
						// Only pen (0x02FA) and brush (0x02FC) creations change the selection; any
						// other object, or an empty slot, is ignored.
						Entry o = objects.get(e.getParam(0));
						if (o != null && o.getFunction() == 0x02FA)
							pen = o;
						else if (o != null && o.getFunction() == 0x02FC)
							brush = o;
						break;
					case 0x01F0: // DeleteObject
						// Deleting the selected pen or brush falls back to the default one.
						Entry gone = objects.remove(e.getParam(0));
						pen = gone == pen ? null : pen;
						brush = gone == brush ? null : brush;
						break;
					case 0x0214: // MoveTo
						y = e.getParam(0);
						x = e.getParam(1);
						break;
					case 0x0213: // LineTo
						// The start point is read before the inline assignments run, so the line
						// goes from the old position to the new one, which becomes current.
						shape = new Line2D.Float(x, y, x = e.getParam(1), y = e.getParam(0));
						closed = false;
						break;
					case 0x041B: // Rectangle
						// Parameters [40, 30, 20, 10] mean bottom, right, top, left, giving x 10,
						// y 20, width 20 and height 20.
						shape = new Rectangle2D.Float(e.getParam(3), e.getParam(2), e.getParam(1) - e.getParam(3), e.getParam(0) - e.getParam(2));
						break;
					case 0x0418: // Ellipse
						shape = new Ellipse2D.Float(e.getParam(3), e.getParam(2), e.getParam(1) - e.getParam(3), e.getParam(0) - e.getParam(2));
						break;
					case 0x0324: // Polygon
					case 0x0325: // Polyline
						Path2D.Float path = new Path2D.Float();
						// Parameter 0 is the point count, and the x, y pairs follow in forward
						// order; a count of 0 gives an empty path.
						for (int k = 0; k < e.getParam(0); k++)
						{
							if (k == 0)
								path.moveTo(e.getParam(1), e.getParam(2));
							else
								path.lineTo(e.getParam(1 + 2 * k), e.getParam(2 + 2 * k));
						}
						closed = e.getFunction() == 0x0324;
						if (closed)
							path.closePath();
						shape = path;
						break;
					default:
						// A later creation in the same slot replaces the earlier entry in the map.
						if (e instanceof PdfValueOwner)
							objects.put(((PdfValueOwner) e).getSlot(), e);
						break;
				}
				if (shape == null)
					continue;
				// translate applies before the scale, so with an extent of 200 on a 100-pixel
				// width and an origin x of 50, x 50 maps to pixel 0 and x 250 maps to pixel 100.
				AffineTransform window = AffineTransform.getScaleInstance((double) width / extX, (double) height / extY);
				window.translate(-orgX, -orgY);
				g.setTransform(window);
				// brush: style, COLORREF (two words), hatch
				if (closed && (brush == null || brush.getParam(0) != 1))
				{
					g.setColor(brush == null ? Color.WHITE : color(brush.getParam(1), brush.getParam(2)));
					g.fill(shape);
				}
				// pen: style, width (x, y), COLORREF (two words)
				if (pen == null || (pen.getParam(0) & 0xF) != 5)
				{
					g.setColor(pen == null ? Color.BLACK : color(pen.getParam(3), pen.getParam(4)));
					g.setStroke(new BasicStroke(pen == null ? 1f : Math.max(1, pen.getParam(1))));
					g.draw(shape);
				}
			}
		}
		finally
		{
			g.dispose();
		}
		return image;
	}

	private static Color color(int redGreen, int blue)
	{
		// The first COLORREF word holds red in its low byte and green in its high byte; the second
		// word's low byte is blue.
		return new Color(redGreen & 0xFF, (redGreen >> 8) & 0xFF, blue & 0xFF);
	}
}
