package geo.layer.imaging.core.internal.common.io;

/**
 * Told after each save.
 */
public abstract class SaveTracker
{
	public abstract void onSaved();
}
