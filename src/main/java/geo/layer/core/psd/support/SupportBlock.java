package geo.layer.core.psd.support;

import geo.layer.core.runtime.drawing.LayerSettings;

/**
 * Load options of a PSD image; a thin subclass of LayerSettings.
 */
public class SupportBlock extends LayerSettings
{
}
