/*
 * The runtime BlockUtil under this package, with nothing added.
 */
package geo.layer.core.runtime.internal.shared.types;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
}
