package geo.layer.runtime.core.lang.system;

/**
 * An object that holds something to release (.NET IDisposable).
 */
public interface CloseableType
{
	void dispose();
}
