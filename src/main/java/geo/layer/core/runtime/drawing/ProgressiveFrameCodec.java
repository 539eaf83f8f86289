package geo.layer.core.runtime.drawing;

/**
 * Adds decoding of a region together with a progress object. A codec is a pixel source of a
 * raster image (RasterImage.setListener), so it serves the source calls through its own.
 */
public interface ProgressiveFrameCodec extends FrameCodec, PdfDirectObject {
    void decodeInto(Rect2 rect, ObjectUtil progress);

    default void render(Rect2 region, ObjectUtil output) {
        decodeInto(region, output);
    }

    default ResourceHandle createHandle() {
        return getInfo();
    }

    default void renderRegion(Rect2 region, ResourceHandle handle, RasterListener listener) {
        decode(region, handle, listener);
    }

    default boolean isReady() {
        return isProgressive();
    }
}
