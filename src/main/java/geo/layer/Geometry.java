package geo.layer;

import geo.layer.runtime.core.lang.system.FormatProvider;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import pdf.objects.ArrayValue;
import pdf.objects.DoubleValue;
import pdf.objects.PdfArray;
import pdf.objects.PdfObject;

/**
 * A geometry backed by a PDF array: the reference (the CRS level), the kind, then the
 * coordinates.
 */
public abstract class Geometry
{
	/**
	 * Coordinates are written with invariant number formatting.
	 */
	protected static final FormatProvider locale = new NumberFormatInfo();

	private final PdfArray entity;

	protected Geometry(Crs crs, int kind, double... coordinates)
	{
		entity = new ArrayValue();
		entity.add(new DoubleValue(crs.getLevel()));
		entity.add(new DoubleValue(kind));
		for (double c : coordinates)
			entity.add(new DoubleValue(c));
	}

	protected Geometry(PdfArray entity)
	{
		this.entity = entity;
	}

	public final PdfArray getEntity()
	{
		return entity;
	}

	public final PdfObject getReference()
	{
		return entity.at(0);
	}
}
