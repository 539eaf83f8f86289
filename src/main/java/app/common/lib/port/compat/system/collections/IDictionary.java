package app.common.lib.port.compat.system.collections;

/**
 * A collection of key/value entries (.NET IDictionary, with ICloneable's clone3).
 */
public interface IDictionary extends ICollection
{
	Object get(Object key);

	void set(Object key, Object value);

	void add(Object key, Object value);

	void remove3(Object key);

	boolean containsKey(Object key);

	ICollection getKeys();

	@Override
	IDictionaryEnumerator getEnumerator();

	Object clone3();
}
