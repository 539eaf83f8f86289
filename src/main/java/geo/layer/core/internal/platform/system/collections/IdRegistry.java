package geo.layer.core.internal.platform.system.collections;

import java.util.HashMap;

/**
 * Id-to-node table (.NET Hashtable keyed by id strings).
 */
public class IdRegistry extends HashMap<String, Object>
{
}
