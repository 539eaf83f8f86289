package geo.layer.core.sdk.internal.runtime.objects;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
}
