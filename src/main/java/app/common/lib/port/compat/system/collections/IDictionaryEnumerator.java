package app.common.lib.port.compat.system.collections;

/**
 * An enumerator over key/value entries (.NET IDictionaryEnumerator).
 */
public interface IDictionaryEnumerator extends IEnumerator
{
	Object getKey();

	Object getValue();

	DictionaryEntry getEntry();
}
