package geo.layer.core.media.format.parser.PdfContext;

/**
 * A box whose body is kept as an extent: its start is remembered and the reader skips it.
 */
public class MetadataBox
		extends OffsetBox
{
	public MetadataBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
			Box parent,
			geo.layer.core.media.context.LoadContext context)
	{
		super(reader, parent, context);
	}

	@Override
	public int getBoxType()
	{
		return geo.layer.core.media.format.parser.tables.ObjectTable.BGjp.intValue();
	}
}
