package geo.layer.imaging.reader;

/**
 * The reader state a report header comes from.
 */
public class PdfReaderContext
{
}
