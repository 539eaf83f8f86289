package pdf.lib.internal.runtime.tables;

import java.util.HashMap;

/**
 * A table of values by key.
 */
public class ObjectTable<K, V> extends HashMap<K, V>
{
}
