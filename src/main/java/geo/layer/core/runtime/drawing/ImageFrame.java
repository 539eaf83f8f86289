package geo.layer.core.runtime.drawing;

/**
 * Frame dimensions plus the Rect2 returned as its buffer.
 */
public interface ImageFrame {
    int getWidth();

    int getHeight();

    Rect2 getBuffer();

    /**
     * The name a layer's name block gives; other frames have none (null).
     */
    default String getLayerName() {
        return null;
    }
}
