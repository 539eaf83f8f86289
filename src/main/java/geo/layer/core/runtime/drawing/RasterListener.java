/*
 * Two callbacks that receive raster bytes with bounds and source and target points; only the frame
 * callback also gets layer settings.
 */
package geo.layer.core.runtime.drawing;

public interface RasterListener {
   void onRasterStart(Rect2 bounds, byte[] data, IntPoint sourcePoint, IntPoint targetPoint);

   void onRasterFrame(Rect2 bounds, byte[] data, IntPoint sourcePoint, IntPoint targetPoint, LayerSettings settings);
}
