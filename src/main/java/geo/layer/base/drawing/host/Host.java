package geo.layer.base.drawing.host;

import geo.layer.core.engine.config.Options;

/**
 * The settings a drawing is read under; the root layer takes them as its options.
 */
public class Host extends Options
{
}
