package geo.layer.model.objects;

/**
 * The document the font model's objects belong to.
 */
public abstract class PdfReaderContext extends pdf.library.core.engine.data.PdfReaderContext
{
}
