package geo.layer.engine.internal.ported.system.xml;

import java.util.HashMap;

/**
 * Names a reader has already looked up.
 */
public class SymbolCache extends HashMap<String, String>
{
}
