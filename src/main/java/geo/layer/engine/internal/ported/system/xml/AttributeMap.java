package geo.layer.engine.internal.ported.system.xml;

import java.util.LinkedHashMap;

/**
 * A parsed node's attributes, name to value, in the order given.
 */
public class AttributeMap extends LinkedHashMap<String, String>
{
}
