/*
 * Message formatting helpers, all inherited from MessageFormatter; it adds no members.
 */
package geo.layer.imaging.internal.common.util;

public final class StringUtil extends geo.layer.runtime.core.lang.system.MessageFormatter
{
}
