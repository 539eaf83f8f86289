package geo.layer.core.media.format.parser.PdfContext;

import java.util.ArrayList;

/**
 * A box whose body is a run of child boxes. Each child starts with the 4-character kind that
 * selects its type, so the child's constructor finds those 4 bytes already read.
 */
public class ContainerBox
		extends Box
{
	// Set by parseBody, which runs from Box's constructor, so it has no initializer.
	private ArrayList<Box> boxes;

	public ContainerBox(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
			Box parent,
			geo.layer.core.media.context.LoadContext context)
	{
		super(reader, parent, context);
	}

	public Box[] getBoxes()
	{
		return boxes == null ? new Box[0] : boxes.toArray(new Box[0]);
	}

	@Override
	protected void parseBody(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader)
	{
		boxes = new ArrayList<Box>();
		long end = reader.getPosition() + this.getSize();
		while (reader.getPosition() < end)
		{
			int type = Box.typeIdOf(reader.readString(4));
			boxes.add(Box.create(reader, this.getContext(), this, type));
		}
		if (reader.getPosition() != end)
			throw new IllegalArgumentException("A child box runs past the end of the box at offset " + this.getOffset() + ".");
	}

	@Override
	public int getBoxType()
	{
		return geo.layer.core.media.format.parser.tables.ObjectTable.FORM.intValue();
	}
}
