package geo.layer.core.media.format.parser.blocks;

/**
 * Type helpers as the container parser names them; the work is the canonical
 * geo.layer.runtime.core.lang.types.BlockUtil's.
 */
public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
}
