package pdf.lib.internal.runtime.system.events;

import java.util.ArrayList;

/**
 * The observers subscribed to one event source.
 */
public class ObserverCollection<T> extends ArrayList<T>
{
}
