package geo.layer.core.media.format.parser.PdfContext;

/**
 * A box of a kind no type is registered for; its body is skipped like an OffsetBox's.
 */
public class FallbackBox
		extends OffsetBox
{
	public FallbackBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
			Box parent,
			geo.layer.core.media.context.LoadContext context)
	{
		super(reader, parent, context);
	}

	@Override
	public int getBoxType()
	{
		return geo.layer.core.media.format.parser.tables.ObjectTable.Unknown.intValue();
	}
}
