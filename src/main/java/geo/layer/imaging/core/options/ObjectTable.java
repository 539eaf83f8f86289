package geo.layer.imaging.core.options;

import geo.layer.base.drawing.host.Host;

/**
 * The settings a paged (CDR) document is read under; load settings of another kind give none,
 * and the document then reads with default settings.
 */
public class ObjectTable extends Host
{
}
