package geo.layer.platform.internal.core.segments;

import geo.layer.platform.internal.core.buffers.ObjectTable;

/**
 * A run of count elements of a buffer, from offset.
 */
public class Segment
{
	public final ObjectTable buffer;
	public final int offset;
	public final int count;

	public Segment(ObjectTable buffer, int offset, int count)
	{
		this.buffer = buffer;
		this.offset = offset;
		this.count = count;
	}
}
