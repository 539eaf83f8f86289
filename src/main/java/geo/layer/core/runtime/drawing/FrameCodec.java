/*
 * Declares a codec that reports its resource handle, decodes a region to a listener, and reports
 * whether decoding is progressive.
 */
package geo.layer.core.runtime.drawing;

public interface FrameCodec {
    ResourceHandle getInfo();

    void decode(Rect2 rect, ResourceHandle handle, RasterListener listener);

    boolean isProgressive();
}
