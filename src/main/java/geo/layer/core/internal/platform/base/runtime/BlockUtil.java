/*
 * Exposes the runtime BlockUtil under this package's name, adding no members.
 */
package geo.layer.core.internal.platform.base.runtime;

public class BlockUtil extends geo.layer.runtime.core.lang.types.BlockUtil
{
}
