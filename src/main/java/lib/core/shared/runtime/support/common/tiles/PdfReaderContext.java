/*
 * Answers a rectangular query over a grid of tiles by cutting it along tile edges, asking
 * intSource for each piece and writing the results to output. Columns are tileSize wide and rows
 * tileStride tall, and tiles are numbered row by row with extent / tileSize, rounded up, tiles per
 * row. A row that spans several columns is gathered in a TileBuffer and written once, while a row
 * inside one column is written straight from its tile's result.
 */
package lib.core.shared.runtime.support.common.tiles;

import lib.core.shared.runtime.support.common.buffers.TileBuffer;
import geo.layer.core.runtime.drawing.IntPoint;
import geo.layer.core.runtime.drawing.ObjectUtil;
import geo.layer.core.runtime.drawing.Rect2;

public class PdfReaderContext {
	
	/**
	 * Used only to work out how many tiles make up one row.
	 */
	private final int extent;
	private final int tileSize;
	private final int tileStride;
	private final ObjectUtil output;
	
	public PdfReaderContext(int extent, int tileSize, int tileStride, ObjectUtil objectUtil) {
		super();
		this.extent = extent;
		this.tileSize = tileSize;
		this.tileStride = tileStride;
		this.output = objectUtil;
	}
	
	public void split(Rect2 queryRect, ObjectTable intSource)
    {
        // Work out number of blocks on each axis
        int pageStripeCount = (extent + tileSize - 1) / tileSize; // Round up
        
        // Rows come from the query's top and last covered y, columns from its left and last
        // covered x; all four indexes are inclusive.
        int minYIndex = queryRect.getY() / tileStride;
        int maxYIndex = (queryRect.getY() + queryRect.getHeight() - 1) / tileStride; // inclusive
        int minPageXIndex = queryRect.getLeft() / tileSize;
        int maxPageXIndex = (queryRect.getLeft() + queryRect.getWidth() - 1) / tileSize;

        for (int pageYIndex = minYIndex; pageYIndex <= maxYIndex; pageYIndex++)
        {
        	int stripeSpanY1 = tileStride * pageYIndex; // Top edge of stripe in intSource
            // Only the first row starts partway into its tile, and only the last row is cut at the
            // query's bottom edge.
            int stripeLocalY1 = pageYIndex == minYIndex ? queryRect.getY() % tileStride: 0;
            int stripeRectHeight = (pageYIndex == maxYIndex ? queryRect.getBottom() - stripeSpanY1 : tileStride) - stripeLocalY1;
            
            // If the last column comes out before the first, neither branch runs and the row adds
            // nothing.
            if ((maxPageXIndex > minPageXIndex)) // Straddling page boundaries
            {
            	Rect2 stripeRect = new Rect2(queryRect.getLeft(), stripeSpanY1 + stripeLocalY1, queryRect.getWidth(), stripeRectHeight);
            	TileBuffer stripeBuffer = new TileBuffer(stripeRect.copy());
            	
                for (int pageXIndex = minPageXIndex; pageXIndex <= maxPageXIndex; pageXIndex++)
                {
                	int pageSpanX1 = tileSize * pageXIndex; // Left edge of page in intSource
                	int pageLocalX1 = pageXIndex == minPageXIndex ? queryRect.getLeft() % tileSize : 0; // Left edge of block in local space
            		// With tileSize 256 and a query with left 300, width 400 and right edge 700,
            		// columns are 1 and 2: column 1 gets local x 44 and width 212, column 2 gets
            		// local x 0 and width 700 - 512 = 188, together 400.
            		int pageRectWidth = pageXIndex == maxPageXIndex ? queryRect.getRight() - pageSpanX1 - pageLocalX1 : tileSize - pageLocalX1;

                    // With extent 1000 and tileSize 256 there are 4 tiles per row, so row 1,
                    // column 2 is tile 6.
                    int pageIndex = (pageYIndex * pageStripeCount) + pageXIndex;
                    Rect2 pageQueryRect = new Rect2(pageLocalX1, stripeLocalY1, pageRectWidth, stripeRectHeight);
                    // The tile is queried in its own local coordinates; a null result leaves that
                    // part of the stripe unwritten.
                    int[] pageResult = intSource.getTile(pageIndex, pageXIndex, pageYIndex, pageQueryRect.copy());
                    if (pageResult != null)
                    {
                        // Move from page space to output space, then copy into the stripe buffer
                        pageQueryRect.translateBy(pageSpanX1, stripeSpanY1);
                        stripeBuffer.write(pageQueryRect, pageResult, pageQueryRect.getLocation(), new IntPoint(pageQueryRect.getRight(), pageQueryRect.getBottom()));
                    }
                }
                
                // The stripe reaches output only if the buffer holds data.
                if (stripeBuffer.getData() != null)
                {
                	// Copy to output
                    output.write(stripeRect, stripeBuffer.getData(), stripeRect.getLocation(), new IntPoint(stripeRect.getRight(), stripeRect.getBottom()));
                }
                
            }
            else if (maxPageXIndex == minPageXIndex) // Simple case - only one page per stripe
            {
            	int pageSpanX1 = tileSize * minPageXIndex; // left edge of page
            	int stripeLocalX1 = queryRect.getLeft() % tileSize; 
            	// Width runs from the local left edge to the query's right edge, measured inside
            	// this single tile.
            	int stripeRectWidth = queryRect.getRight() - pageSpanX1 - stripeLocalX1;
                int pageIndex = (pageYIndex * pageStripeCount) + minPageXIndex;
                
                Rect2 stripeRect = new Rect2(stripeLocalX1, stripeLocalY1, stripeRectWidth, stripeRectHeight);
                // The rectangle stays in tile-local coordinates for the query and is shifted into
                // output space only once a result comes back.
                int[] pageIntResult = intSource.getTile(pageIndex, minPageXIndex, pageYIndex, stripeRect);
                
                if (pageIntResult != null)
                {
                	// Move from page space to output space, then copy to output
                    stripeRect.translateBy(pageSpanX1, stripeSpanY1);
                    output.write(stripeRect, pageIntResult, stripeRect.getLocation(), new IntPoint(stripeRect.getRight(), stripeRect.getBottom()));
                }
            }
        }
    }
}
