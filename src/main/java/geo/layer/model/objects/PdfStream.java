package geo.layer.model.objects;

/**
 * A stream object, as a font file.
 */
public interface PdfStream
{
}
