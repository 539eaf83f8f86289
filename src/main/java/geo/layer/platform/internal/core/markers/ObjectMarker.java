/*
 * Adds no members; everything comes from CloneableIterator, parameterized with this class.
 */
package geo.layer.platform.internal.core.markers;

import geo.layer.platform.internal.core.base.CloneableIterator;

public class ObjectMarker extends CloneableIterator<ObjectMarker>
{


}
