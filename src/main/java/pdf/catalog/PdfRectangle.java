package pdf.catalog;

import pdf.objects.PdfArray;
import pdf.objects.ArrayValue;

/**
 * A rectangle [x1 y1 x2 y2] over the items of an array; either pair of corners may come first.
 */
public class PdfRectangle extends ArrayValue implements Rectangle
{
	public PdfRectangle(PdfArray array)
	{
		setDelegate(((pdf.objects.PdfContext) array).getDelegate());
		setValue(array.getValue());
	}

	private double coordinate(int index)
	{
		return get(index).asNumber().doubleValue();
	}

	@Override
	public double getLeft()
	{
		return Math.min(coordinate(0), coordinate(2));
	}

	@Override
	public double getRight()
	{
		return Math.max(coordinate(0), coordinate(2));
	}

	@Override
	public double getTop()
	{
		return Math.max(coordinate(1), coordinate(3));
	}

	@Override
	public double getBottom()
	{
		return Math.min(coordinate(1), coordinate(3));
	}
}
