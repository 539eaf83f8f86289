package app.media.core.graphics.embedded;

import geo.layer.core.runtime.drawing.BaseImage;

/**
 * An image linked into an EPS file beside its own preview sections.
 */
public abstract class EmbeddedImage extends BaseImage
{
}
