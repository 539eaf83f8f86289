package geo.layer.text.fonts.common.base.collections.generic;

import java.util.LinkedHashMap;

/**
 * Map that keeps its keys in insertion order.
 */
public class OrderedMap<K, V> extends LinkedHashMap<K, V>
{
}
