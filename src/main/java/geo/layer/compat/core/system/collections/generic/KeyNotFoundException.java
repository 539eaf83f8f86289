/*
 * Signals that a lookup asked for a key the dictionary does not hold, and always carries the same
 * message.
 */
package geo.layer.compat.core.system.collections.generic;

import geo.layer.compat.core.system.SystemException;

public class KeyNotFoundException extends SystemException
{
        public KeyNotFoundException()
    {
        super("The given key was not present in the dictionary.");
    }
}
