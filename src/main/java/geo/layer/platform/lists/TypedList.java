package geo.layer.platform.lists;

/**
 * A read-only indexed list of T.
 */
public interface TypedList<T> extends Iterable<T>
{
	T get(int index);

	int length();
}
