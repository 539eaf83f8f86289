/*
 * A package-private Factory fixed to CacheListener, adding nothing to its base.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.imaging.core.api.Factory;
import geo.layer.imaging.core.internal.common.io.CacheListener;

final class CacheListenerFactory extends Factory<CacheListener>
{
}
