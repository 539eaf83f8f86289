package app.common.lib.port.compat.system.collections;

/**
 * The key/value entry of the port's collections under this package's name.
 */
public class DictionaryEntry extends geo.layer.port.runtime.system.collections.DictionaryEntry
{
	public DictionaryEntry(Object key, Object value)
	{
		super(key, value);
	}
}
