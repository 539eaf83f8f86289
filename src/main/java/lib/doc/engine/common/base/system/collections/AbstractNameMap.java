package lib.doc.engine.common.base.system.collections;

import java.util.HashMap;

/**
 * A map keyed by name.
 */
public abstract class AbstractNameMap extends HashMap<String, Object>
{
}
