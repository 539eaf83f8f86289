/*
 * Renders a page as raster images for a subclass that supplies the drawing through paintPage.
 * getScaledImage and getLimitedImage each work out a target size and an AffineTransform that moves
 * the page bounds origin to (0,0) and scales it, then hand both to renderToImage. renderToImage
 * merges the default hints from the constructor with any caller hints, clears a new ARGB image and
 * lets paintPage draw into it. Most of the other inherited image operations throw
 * UnsupportedOperationException.
 */
package geo.layer.imaging.image.page;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.util.HashMap;

import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.imaging.image.errors.RenderException;
import geo.layer.imaging.core.streams.ByteSource;

/**
 * This class contains base page graphics functionality.
 */
 public abstract class PageRenderer extends BaseImage implements Cloneable {
     static RenderingHints.Key hintKey = new HintKey( 3, "");
     Rectangle2D.Float    bounds;
     private RenderingHints hints = null;
     Segment[]    segments = null;
     ImageSource source = null;
     
     int[]  indexTable = null;
     private int renderState = 0;

     /**
      * Pixel budget for getLimitedImage; that method raises it to 214748364 on this instance once
      * a page area exceeds 2.147483647E8, and the new value stays for later calls.
      */
     int   maxPixelCount = 10000000;
    
     PageRenderer()
     {
    	 // These defaults are merged into every render before any caller hints.
    	 hints = new RenderingHints(
    			 RenderingHints.KEY_ANTIALIASING,
    			 RenderingHints.VALUE_ANTIALIAS_ON);

    	 hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR);
    	 // The name is lowercased, so any os.name containing "win" gets contrast 150 and every
    	 // other name gets 140.
    	 String os = System.getProperty("os.name").toLowerCase();
    	 if (os.indexOf("win") >= 0)
    		hints.put(RenderingHints.KEY_TEXT_LCD_CONTRAST, 150);
    	 else
    		 hints.put(RenderingHints.KEY_TEXT_LCD_CONTRAST, 140);
     
     }
     
     
    private RenderedImage renderToImage(
    		int newWidth,
    		 int newHeight, 
    		 RenderingHints hints, 
    		 AffineTransform transform)
    {

    	// Instance hints go in first and caller hints second, so for the same key the caller's
    	// value wins.
    	RenderingHints renderHints = new RenderingHints(
    			new HashMap());
    	if (this.hints != null)
    		renderHints.add(this.hints);
    	if (hints != null)
    		renderHints.add(hints);

    	BufferedImage bi = new BufferedImage(newWidth, newHeight,
    			BufferedImage.TYPE_INT_ARGB);
    	Graphics2D graphics = bi.createGraphics();
    	graphics.addRenderingHints(renderHints);

    	try {

    		// The Clear composite sets every pixel to fully transparent, and the fill reaches one
    		// pixel past each edge. The old composite is then restored so paintPage draws
    		// normally.
    		Composite oldComposite = graphics.getComposite();
    		graphics.setComposite(AlphaComposite.Clear);
    		graphics.fillRect(-1, -1, newWidth +2, newHeight +2);
    		
    		graphics.setComposite(oldComposite);

    		// The transform is passed to paintPage rather than set on the graphics context, so the
    		// subclass must apply it.
    		paintPage(graphics, transform);
    		return bi;

    	} catch (RenderException e) {
    		// A failed paint yields null, which getScaledImage and getLimitedImage return
    		// unchanged.
    		return null;
    	} finally {
    		// Disposal in finally runs on both the success and the failure path. The returned
    		// BufferedImage stays usable after it.
    		graphics.dispose();
    	}
    }
    
    /**
     * This operation is not applicable for this implementation.
     * 
     * @exception  UnsupportedOperationException Always thrown.
     */
    @Override
    public void setRegion(int left, int top, int size)
    {
    	throw new UnsupportedOperationException(
    			"This method is not applicable for this implementation.");
    }
    

    
    /**
     * @exclude
     */
    @Override
    public void accept(ByteSource stream)
    {
        // writeInternal throws here, so accept ends in UnsupportedOperationException unless a
        // subclass overrides writeInternal.
        checkNotDisposed();
        writeInternal(stream);
    }

    /**
     * @exclude
     */
    @Override
    protected void writeInternal(ByteSource stream)
    {
    	throw new UnsupportedOperationException(
    			"This method is not applicable for this implementation.");
    }

    /**
     * getter of the hints.
     * @return Hints
     */
    public final RenderingHints getHints()
    {
        return hints;
    }

    /**
     * Always returns true.
     * @return always true
     */
    @Override
    public boolean isDirty()
    {
        return true;
    }

    /**
     * Implements page paint procedure.
     * The overriding method will do the page paint.
     *
     * @param g Graphic context
     * @param transform Image transform embedded into graphics context
     * @throws RenderException if error arising during the painting
     */
    public abstract void paintPage(Graphics2D g, AffineTransform transform)
      throws RenderException;

    /**
     * Return a clone of this object.
     * @return Clone of this object
     */
    @Override
    public Object clone()
    {
        PageRenderer result = null;
        try {
           result = (PageRenderer)super.clone();

        } catch(CloneNotSupportedException ex) {}

        // super.clone shares the hints reference, so the copy gets its own hints object and a put
        // on one does not show in the other.
        if (hints != null)
            result.hints = (RenderingHints)result.hints.clone();
        return result;
    }

   

    /**
     * Returns page height.
     * @return page height
     */
    @Override
    public int getHeight()
    {
       // The float bounds are rounded, so a height of 99.5 reports 100.
       return Math.round(bounds.height);
    }

    /**
     * Returns page width.
     * @return page width
     */
    @Override
    public int getWidth()
    {
        return Math.round(bounds.width);
    }

    /**
     * This operation is not applicable for this implementation.
     * 
     * @exception  UnsupportedOperationException Always thrown.
     */
    @Override
    public void flush()
    {
    	throw new UnsupportedOperationException(
          "This method is not applicable for this implementation.");
    }
    
      
    public final RenderedImage getScaledImage(
        int newWidth,
        int newHeight,
        RenderingHints hints)
    {
    	AffineTransform transform;

    	if (newHeight == 0 && newWidth == 0)
    		throw new IllegalArgumentException("width and height cannot be zero both");
    	// A zero side is derived from the page aspect ratio: for a 200x100 page with width 0 and
    	// height 50, width becomes round(50*2.0)=100.
    	if (newWidth== 0)
    		newWidth = Math.round(newHeight * (
    			(float)getWidth() / (float)getHeight()));
    	if (newHeight == 0)
    		newHeight = Math.round(newWidth * (
    			(float)getHeight() / (float)getWidth()));
    	
    	// translate is concatenated after the scale, so points are shifted by -bounds first and
    	// then scaled. With bounds.x=10 and a scale of 0.5, x=10 maps to 0 and x=30 maps to 10.
    	transform = AffineTransform.getScaleInstance(
    			(double) newWidth / (double) getWidth(), 
    			(double) newHeight / (double) getHeight()
    			);
 
      
       transform.translate(-bounds.x, -bounds.y);
       return renderToImage(newWidth, newHeight, hints, transform);
   }


    public final RenderedImage getLimitedImage()
    {
        AffineTransform transform;
        
       int 		newWidth = getWidth();
       int 		newHeight = getHeight();
       int 		pixelCount;
       float scale;	
       
       float	x = -bounds.x;
       float	y = -bounds.y;
        
       // The products are computed in double so large widths times heights do not overflow int. A
       // zero area keeps scale 1.
       if ( (double)newWidth*newHeight != 0 ) 
       {
               if ((double)newWidth*newHeight > 2.147483647E8) 
                      maxPixelCount = 214748364;
                      
                      if ((double)newWidth*newHeight < 0)
                      {
                          // a negative pixel count yields a zero scale
                          scale = (float)Math.sqrt( 0.0/( (double)newWidth*newHeight) );
                      } else if ((double)newWidth*newHeight>maxPixelCount)
                      {
                          pixelCount = maxPixelCount;
                          // Scaling both sides by sqrt(budget/area) brings the area down to the
                          // budget. For 5000x4000=20,000,000 pixels against 10,000,000, the scale
                          // is about 0.7071 and the output is 3536x2828.
                          scale = (float)Math.sqrt( (double)pixelCount/( (double)newWidth*newHeight) );
                      } else
                          scale = 1;
       }else 
       {
               scale = 1;
       }
       
       
       
       transform = AffineTransform.getScaleInstance(
                      (double)scale,
                      (double)scale
               );
           
       transform.translate(x,y);
       // The output size is the rounded scaled page size, which matches the scale applied by the
       // transform.
       return renderToImage(Math.round(newWidth*scale), Math.round(newHeight*scale) , null, transform);

    }
    
    /**
     * This operation is not applicable for this implementation.
     * 
     * @exception  UnsupportedOperationException Always thrown.
     */
    @Override
    public int getPageIndex()
    {
        throw new UnsupportedOperationException(
          "This method is not applicable for this implementation.");
    }
 }
