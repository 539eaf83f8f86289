package geo.layer.engine.system.base;

import geo.layer.core.port.net.system.DefaultHolder;

/**
 * Told when a list of font sources changes.
 */
public abstract class SourceOwner
{
	public abstract void onChange(Object source, DefaultHolder args);
}
