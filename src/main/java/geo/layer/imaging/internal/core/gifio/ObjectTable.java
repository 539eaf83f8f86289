package geo.layer.imaging.internal.core.gifio;

import geo.layer.core.imaging.loading.Visitor;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the blocks of a GIF image in file order while it is built, frames adding themselves
 * on creation, so the image can be made from them at the end.
 */
public final class ObjectTable
{
	private final List<Visitor> blocks = new ArrayList<>();

	public void addBlock(Visitor block)
	{
		blocks.add(block);
	}

	public Visitor[] getBlocks()
	{
		return blocks.toArray(new Visitor[0]);
	}
}
