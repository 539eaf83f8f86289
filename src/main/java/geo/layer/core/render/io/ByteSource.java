package geo.layer.core.render.io;

/**
 * The byte stream as the metafile code names it; the canonical geo.layer.core.api.io.ByteSource
 * extends it, so every ByteSource of the image code passes here.
 */
public abstract class ByteSource extends imaging.engine.core.sdk.io.ByteSource
{
}
