package geo.layer.text.fonts.core;

/**
 * Collects the glyphs a subset keeps: each code added to the edge set is kept.
 */
public interface FontSubsetter
{
	PdfDirectObject getEdgeSet();
}
