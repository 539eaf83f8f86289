/*
 * Adds no members to MessageFormatter; it only gives that type a name in this package.
 */
package geo.layer.imaging.core.internal.common.system;

public final class StringUtil extends geo.layer.runtime.core.lang.system.MessageFormatter
{
}
