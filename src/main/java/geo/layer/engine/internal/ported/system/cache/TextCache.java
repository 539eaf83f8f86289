package geo.layer.engine.internal.ported.system.cache;

import java.util.HashMap;

/**
 * Text computed for a node, kept by key.
 */
public class TextCache extends HashMap<String, String>
{
}
