package geo.layer.runtime.core.lang.system;

/**
 * The same double tests as DoubleUtil.
 */
public class DoubleHelper extends geo.layer.core.port.net.system.DoubleUtil
{
}
