package geo.layer.base.drawing.formats.cdr.profiles;

import geo.layer.base.drawing.lists.ObjectTable;
import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * The colour profiles of a document by profile folder name.
 */
public class ProfileMap extends ObjectTable<String, OffsetStream>
{
}
