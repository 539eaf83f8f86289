package geo.layer.core.media.format.parser.PdfContext;

/**
 * A box whose body is kept as an extent: its start is remembered and the reader skips it.
 */
public class AttributeBox
		extends OffsetBox
{
	public AttributeBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
			Box parent,
			geo.layer.core.media.context.LoadContext context)
	{
		super(reader, parent, context);
	}

	@Override
	public int getBoxType()
	{
		return geo.layer.core.media.format.parser.tables.ObjectTable.TH44.intValue();
	}
}
