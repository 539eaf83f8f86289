package geo.layer.text.fonts.core;

/**
 * Settings shared by the indexes of one document.
 */
public class LayerConfig
{
}
