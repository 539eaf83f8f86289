package geo.layer.core.media.common;

/**
 * The disposable base as the container parser names it; the work is the canonical
 * geo.layer.core.runtime.drawing.Disposable2's.
 */
public class Disposable2 extends geo.layer.core.runtime.drawing.Disposable2
{
}
