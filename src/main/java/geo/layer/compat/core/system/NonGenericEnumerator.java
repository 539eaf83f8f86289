package geo.layer.compat.core.system;

/**
 * The non-generic side of an enumerator: the current element as an Object, and disposal.
 */
public interface NonGenericEnumerator
{
	Object next();

	void dispose();
}
