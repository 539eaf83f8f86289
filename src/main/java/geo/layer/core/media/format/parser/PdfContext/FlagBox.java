package geo.layer.core.media.format.parser.PdfContext;

/**
 * A sizeless box: its type name is all it holds.
 */
public class FlagBox
		extends EmptyBox
{
	public FlagBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
			Box parent,
			geo.layer.core.media.context.LoadContext context)
	{
		super(reader, parent, context);
	}

	@Override
	public int getBoxType()
	{
		return geo.layer.core.media.format.parser.tables.ObjectTable.form_DJVI.intValue();
	}
}
