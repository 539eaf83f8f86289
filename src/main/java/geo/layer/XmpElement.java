package geo.layer;

/**
 * Root element of a PDF/A extension provider's XMP.
 */
public class XmpElement
{
}
