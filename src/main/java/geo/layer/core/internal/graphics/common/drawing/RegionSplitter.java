/*
 * Breaks a region into axis-aligned float rectangles, and a rectangular region simply becomes its
 * bounds. Otherwise fillRegions walks each integer row of the rounded bounds, turns runs of
 * contained pixels found by scanRun into one-pixel-high rectangles, and grows a rectangle downward
 * when the next row has a run with the same x and width. split scans twice, first without an array
 * to size it, then to fill it, and trims the result.
 */
package geo.layer.core.internal.graphics.common.drawing;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import geo.layer.core.internal.port.system.exceptions.ArgumentException;
import geo.layer.core.internal.port.system.region.PathRegion;
import geo.layer.core.internal.port.system.common.Box;

class RegionSplitter
{	
	protected static FloatRect[] split(Region region) 
	{
		@SuppressWarnings("boxing") 
		Box<Integer> c = new Box<Integer>(0);
		
		if (region == null) return new FloatRect[0];

		Rectangle2D bounds = region.getBounds2D();
		
		if (region.isRectangle(bounds)) 
		{
			return new FloatRect[] {
				new FloatRect((float)bounds.getX(),				
					(float)bounds.getY(), (float)bounds.getWidth(),
					(float)bounds.getHeight())
				};
		}
		
		if (c.value == null) throw new ArgumentException("count or region");
		
		PathRegion pr = new PathRegion(region.getOutline());
		pr.setTransform(region.getTransform());
		
		// Counting pass: with no array, nothing is entered into lineRegions, so every run on every
		// row counts, which bounds the merged count of the filling pass.
		c.value = hasArea(pr) ? fillRegions(new BoundsView(region.getShape()), null, -1) : 0;
		
		if (c.value == 0) 
		{
			Rectangle2D b = region.getBounds2D();
			double w = b.getWidth();
			double h = b.getHeight();
			
			// Only the part at non-negative coordinates is measured: bounds at x = -3 with width 5
			// leave width 2, and both sides must reach 1 for the bounds to be returned as one
			// rectangle.
			w = b.getX() < 0 ? w + b.getX() : w;
			h = b.getY() < 0 ? h + b.getY() : h;

			if (w >= 1 && h >= 1) 
			{
				return new FloatRect[] 
				{ 
					new FloatRect(
						(float)b.getX(),
						(float)b.getY(), 
						(float)b.getWidth(),
						(float)b.getHeight()
						)
				};
			}
		}
		
		int size = (int)c.value;
		
		FloatRect[] rects = new FloatRect[size];

		for (int i = 0; i < size; i++) 
			rects[i] = FloatRect.EMPTY.copy();
		
		if (c.value > 0) 
		{
			c.value = fillRegions(new BoundsView(
				region.getShape()), rects, c.value);
		}
		
		// The filling pass counts only runs that start new rectangles, so its count can be smaller
		// than the first and the array is cut down to it.
		if (c.value < size) 
		{
			FloatRect[] _rects = new FloatRect[c.value];

			System.arraycopy(rects, 0, _rects, 0, c.value);
			rects = _rects;
		}

		return rects;
	}

	// Checks that the path has non-empty bounds whose bitmap size stays within the limit.
	private static boolean hasArea(PathRegion pr) 
	{
		BoundsProvider p = BoundsProvider.objects.copy();
		
		if (pr.getCount() == 0) return false;
		if (!pr.accept(new Box<>(p), null, null)) return false;

		if (p.getWidth() == 0 || p.getHeight() == 0)
		{
			return false;
		}

		// Width times 4 times height must lie in 1..8,388,608 (MAX_SIZE << 5); 1024 by 2048 gives
		// exactly 8,388,608 and passes.
		long s = (p.getWidth() << 2) * p.getHeight();
		
		if (s < 1 || s > BoundsView.MAX_SIZE << 5) 
		{
			return false;
		}
		
		byte[] bmp = new byte[(int)s];
		
		return bmp.length != 0;
	}
	
	// Turns each run of contained pixels per row into a rectangle, extending the
	// rectangle of the row above when a run continues it; returns the rectangle count.
	private static int fillRegions(BoundsView rgn, 
		FloatRect[] rects, int limit) 
	{
		Map<String, Integer> lineRegions = new HashMap<String, Integer>();
		
		BoundsProvider currentLine = BoundsProvider.objects;
		int regionCount = 0, y, lineStart;
		
		@SuppressWarnings("boxing") 
		Box<Integer> x = new Box<Integer>(0), 
			w = new Box<Integer>(0);
		
		currentLine = new BoundsProvider(
			-4194304, 0, 8388608, 0);

		for (y = rgn.getY2(); y < rgn.getY2() + rgn
			.getHeight2(); y++) 
		{
			lineStart = rgn.getX2();
			
			// After each run, x skips the run plus one more pixel, which scanRun has already found
			// outside the shape or past the bounds.
			for (x.value = lineStart; 
				scanRun(rgn,  y, x, w); x.value = x.value + (w.value + 1))
			{
				// The key holds x, width and the row just below a rectangle: a rectangle at x 2,
				// width 4, y 10, height 1 is keyed "2:4:11", so a matching run on row 11 grows it
				// to height 2 and rekeys it "2:4:12".
				String key = x.value + ":" + w.value + ":" + y;
				if (lineRegions.containsKey(key)) 
				{
					int idx = lineRegions.get(key);

					if (rects != null) 
					{
						if (idx >= 0) 
						{
							rects[idx].setHeight(
								rects[idx].getHeight() + 1);
							
							lineRegions.remove(key);
							
							lineRegions.put((int)rects[idx].getX() + ":"
								+ (int)rects[idx].getWidth()
								+ ":" 
								+ (int)(rects[idx].getY()
									+ rects[idx].getHeight()
							), idx);
						}
					}
					
					continue;
				}
				
				currentLine.setX(x.value);
				currentLine.setY(y);
				currentLine.setWidth(w.value);
				currentLine.setHeight(1);
				
				if (rects != null) 
				{
					// New runs beyond the array size are still counted but not stored.
					if (regionCount < limit) 
					{
						rects[regionCount].setX(currentLine.getX());
						rects[regionCount].setY(currentLine.getY());
						rects[regionCount].setWidth(currentLine.getWidth());
						rects[regionCount].setHeight(currentLine.getHeight());

						lineRegions.put(currentLine.getX()
							+ ":" + currentLine.getWidth() + ":"
							+ (currentLine.getY() + currentLine
								.getHeight()), regionCount);
					}
				}
				
				regionCount++;
			}
		}

		return regionCount;
	}
	
	// Finds the next run of contained pixels on row y at or after xStart;
	// stores its start in xStart and its length in w.
	@SuppressWarnings({ "boxing" })
	private static Boolean scanRun(BoundsView rgn, 
		int y, Box<Integer> xStart, Box<Integer> w) 
	{
		int x;
		x = xStart.value;
		// -1 marks that no run has been found yet; adding x + 1 at the first contained pixel sets
		// the start to exactly x. With pixels 3 to 5 contained and a scan from 0, the start is 3,
		// the loop breaks at 6 and the width is 3.
		xStart.value = -1;
		for (w.value = xStart.value;
			x < rgn.getX2() + rgn.getWidth2(); x++) 
		{
			
			boolean v = rgn.shape.contains(x, y);

			if (xStart.value == -1) 
			{
				if (v) 
				{
					xStart.value += x + 1;
				}
			}
			else 
			{
				if (!v) break;
			}
		}
		
		if (xStart.value == -1) return false;
		
		w.value = (int)(x - xStart.value);
		
		return true;
	}

	static final class BoundsView
	{
		private static int MAX_SIZE = 262144;
		
		private final Region shape;
		
		public BoundsView(Region region) 
		{
			this.shape = region;
		}
		
		public final int getY2() 
		{
			return (int) Math.round(shape.getBounds().getY());
		}
		
		public final int getX2() 
		{
			return (int) Math.round(shape.getBounds().getX());
		}
		
		public final int getWidth2() 
		{
			return (int) Math.round(shape.getBounds().getWidth());
		}

		public final int getHeight2() 
		{
			return (int) Math.round(shape.getBounds().getHeight());
		}
	}
}
