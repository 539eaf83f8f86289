package app.common.lib.port.compat.system.collections;

/**
 * An indexed collection (.NET IList).
 */
public interface IList extends ICollection
{
	Object getItem(int index);

	int add(Object value);

	void removeAt(int index);
}
