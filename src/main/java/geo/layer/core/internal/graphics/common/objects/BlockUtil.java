/*
 * The runtime BlockUtil under this package's name, adding nothing of its own.
 */
package geo.layer.core.internal.graphics.common.objects;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
}
