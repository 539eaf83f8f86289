/*
 * Message formatting helpers inherited from MessageFormatter; it adds no members.
 */
package geo.layer.imaging.internal.core.common;

import geo.layer.runtime.core.lang.system.MessageFormatter;

public class StringUtils extends MessageFormatter
{
}
