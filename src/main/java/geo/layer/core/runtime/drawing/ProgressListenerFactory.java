/*
 * A package-private Factory fixed to ProgressListener, adding nothing to its base.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.imaging.factories.Factory;
import geo.layer.imaging.internal.common.io.ProgressListener;

final class ProgressListenerFactory extends Factory<ProgressListener>
{
}
