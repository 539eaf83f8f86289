package geo.layer.base.drawing.formats.cdr.registry;

import geo.layer.base.drawing.shapes.Container;
import geo.layer.base.drawing.shapes.Section;
import geo.layer.base.drawing.shapes.Shape;
import geo.layer.base.drawing.shapes.Transform;

/**
 * Makes the shape a record stands for, by its chunk id: "flgs" opens a layer, "trfd" is a
 * transform, "bbox" a container; other records are skipped.
 */
public class FilterRegistry
{
	public Shape find(int chunkId)
	{
		switch (chunkId)
		{
		case 0x73676C66: // flgs
			Section layer = new Section();
			layer.setOpen(true);
			return layer;
		case 0x64667274: // trfd
			return new Transform();
		case 0x786F6262: // bbox
			return new Container();
		default:
			return null;
		}
	}
}
