package pdf.engine.core.model.objects;

/**
 * A name of the font model, as a font's BaseFont or Subtype.
 */
public interface PdfName extends geo.layer.model.objects.PdfName
{
}
