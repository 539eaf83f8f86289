/*
 * Offers MessageFormatter's members under the name StringUtil, adding nothing of its own.
 */
package imaging.engine.core.sdk.internal.runtime.system;

import geo.layer.runtime.core.lang.system.MessageFormatter;

public class StringUtil extends MessageFormatter
{
}
