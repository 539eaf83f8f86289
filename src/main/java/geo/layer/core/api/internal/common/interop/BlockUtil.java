package geo.layer.core.api.internal.common.interop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Objects attached to other objects, found again by type.
 */
public final class BlockUtil
{
	private static final Map<Object, List<Object>> ATTACHED = new WeakHashMap<>();

	private BlockUtil()
	{
	}

	public static synchronized void attach(Object target, Object value)
	{
		ATTACHED.computeIfAbsent(target, k -> new ArrayList<>()).add(value);
	}

	/**
	 * The first object of the type attached to target, or null.
	 */
	public static synchronized <T> T getAttached(Object target, Class<T> type)
	{
		List<Object> values = ATTACHED.get(target);
		if (values != null)
			for (Object v : values)
				if (type.isInstance(v))
					return type.cast(v);
		return null;
	}
}
