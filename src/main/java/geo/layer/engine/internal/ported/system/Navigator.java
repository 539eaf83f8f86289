package geo.layer.engine.internal.ported.system;

import geo.layer.runtime.core.lang.system.CloseableType;

/**
 * .NET IDisposable, as the XML readers see it.
 */
public interface Navigator extends CloseableType
{
}
