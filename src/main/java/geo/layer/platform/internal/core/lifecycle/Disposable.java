package geo.layer.platform.internal.core.lifecycle;

import geo.layer.runtime.core.lang.system.CloseableType;

/**
 * Something that holds storage to release (.NET IDisposable) under this package's name.
 */
public interface Disposable extends CloseableType
{
}
