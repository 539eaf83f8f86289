package geo.layer.imaging.image.internal.common.lang;

/**
 * Type tests as the TIFF image code names them; a thin subclass of the canonical BlockUtil.
 */
public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
}
