/*
 * A float list that holds exactly its elements in an array replaced on each change.
 */
package geo.layer.imaging.internal.core.collections;

import java.util.Arrays;

/**
 * A growable list of floats.
 */
public class FloatList
{
	private float[] items = new float[0];

	public void addAll(float[] values)
	{
		int size = items.length;
		// Each addAll reallocates to the exact new length, so every call copies all earlier
		// elements.
		items = Arrays.copyOf(items, size + values.length);
		System.arraycopy(values, 0, items, size, values.length);
	}

	public void clear()
	{
		items = new float[0];
	}

	public float[] toArray()
	{
		// Returns a copy, so callers cannot change the list through it.
		return items.clone();
	}
}
