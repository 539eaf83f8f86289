package geo.layer.core.internal.platform.base.lang;

import java.util.UUID;

/**
 * Makes XMP instance ids ("xmp.iid:" and a random UUID).
 */
public class IdGenerator
{
	public String nextId()
	{
		return "xmp.iid:" + UUID.randomUUID();
	}
}
