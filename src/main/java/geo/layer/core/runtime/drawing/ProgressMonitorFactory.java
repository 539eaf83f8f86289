/*
 * A package-private Factory fixed to ProgressMonitor, adding nothing to its base.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.imaging.factories.Factory;
import geo.layer.imaging.internal.common.io.ProgressMonitor;

final class ProgressMonitorFactory extends Factory<ProgressMonitor>
{
}
