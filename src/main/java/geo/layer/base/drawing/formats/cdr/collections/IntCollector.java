package geo.layer.base.drawing.formats.cdr.collections;

import java.util.Arrays;

/**
 * Ints gathered in order into a growing array.
 */
public class IntCollector
{
	private int[] items = new int[16];
	private int count;

	public void add(int value)
	{
		if (count == items.length)
			items = Arrays.copyOf(items, count * 2);
		items[count++] = value;
	}

	public int[] toArray()
	{
		return Arrays.copyOf(items, count);
	}
}
