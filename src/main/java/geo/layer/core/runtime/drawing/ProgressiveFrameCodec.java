package geo.layer.core.runtime.drawing;

/**
 * Adds decoding of a region together with a progress object.
 */
public interface ProgressiveFrameCodec extends FrameCodec {
    void decodeInto(Rect2 rect, ObjectUtil progress);
}
