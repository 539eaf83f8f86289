package geo.layer.core.engine.internal.model.images;

import geo.layer.core.runtime.drawing.ImageContext;

/**
 * The context of an image that comes from a document being read.
 */
public class PdfReaderContext extends ImageContext
{
}
