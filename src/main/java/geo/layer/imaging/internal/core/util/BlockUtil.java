package geo.layer.imaging.internal.core.util;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
}
