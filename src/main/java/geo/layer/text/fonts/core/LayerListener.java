package geo.layer.text.fonts.core;

/**
 * Told about the indexes built over a document.
 */
public interface LayerListener
{
}
