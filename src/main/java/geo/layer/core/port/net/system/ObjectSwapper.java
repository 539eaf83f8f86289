package geo.layer.core.port.net.system;

/**
 * Swaps two elements of an array backed by an Object[].
 */
final class ObjectSwapper implements ArrayView.IndexSwapper
{
	private final ArrayView array;

	ObjectSwapper(ArrayView array)
	{
		this.array = array;
	}

	@Override
	public void swap(int i, int j)
	{
		ArrayView.swapObjects(array, i, j);
	}
}
