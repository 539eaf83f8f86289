/*
 * A contract for objects that expose both a progress tracker and a disk cache policy.
 */
package geo.layer.imaging.internal.common.contracts;

import geo.layer.core.runtime.drawing.DiskCachePolicy;
import geo.layer.imaging.progress.ProgressTracker;

public interface ProgressAware
{
	ProgressTracker getProgressTracker();

	DiskCachePolicy getDiskCachePolicy();
}
