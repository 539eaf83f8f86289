package geo.layer.util.core.common;

import geo.layer.core.port.net.system.DefaultHolder;

/**
 * Told that its source changed.
 */
public interface ChangeListener
{
	void accept(Object source, DefaultHolder context);
}
