package geo.layer.engine.runtime.platform.lang;

/**
 * An enumerator that can go back to its start.
 */
public interface Resettable
{
	void reset();
}
