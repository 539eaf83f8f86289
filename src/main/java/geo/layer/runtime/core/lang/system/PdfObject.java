package geo.layer.runtime.core.lang.system;

/**
 * Swaps two elements of an array backed by an Object[].
 */
final class PdfObject implements CollectionUtils2.Swapper
{
	private final CollectionUtils2 array;

	PdfObject(CollectionUtils2 array)
	{
		this.array = array;
	}

	@Override
	public void swap(int i, int j)
	{
		CollectionUtils2.swapInBacking(array, i, j);
	}
}
