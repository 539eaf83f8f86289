/*
 * A tag factory that makes a new IntArrayTag for any tag id, so each call gives its own tag.
 */
package geo.layer.imaging.internal.common.factories;

import geo.layer.imaging.model.TiffTag;
import geo.layer.imaging.tagfactory.TagFactory;
import geo.layer.imaging.tags.IntArrayTag;

public class IntArrayTagFactory implements TagFactory
{
	@Override
	public TiffTag create(int tagId)
	{
		return new IntArrayTag(tagId);
	}
}
