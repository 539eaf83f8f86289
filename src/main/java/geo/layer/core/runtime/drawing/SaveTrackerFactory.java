/*
 * A Factory of SaveTracker values that adds nothing to its base.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.imaging.core.api.Factory;
import geo.layer.imaging.core.internal.common.io.SaveTracker;

final class SaveTrackerFactory extends Factory<SaveTracker>
{
}
