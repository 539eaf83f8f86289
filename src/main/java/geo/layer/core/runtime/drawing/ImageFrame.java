package geo.layer.core.runtime.drawing;

/**
 * Frame dimensions plus the Rect2 returned as its buffer.
 */
public interface ImageFrame {
    int getWidth();

    int getHeight();

    Rect2 getBuffer();
}
