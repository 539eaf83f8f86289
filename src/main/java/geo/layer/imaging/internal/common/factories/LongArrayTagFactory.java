/*
 * A tag factory that makes a new LongArrayTag for any tag id, so each call gives its own tag.
 */
package geo.layer.imaging.internal.common.factories;

import geo.layer.imaging.model.TiffTag;
import geo.layer.imaging.tagfactory.TagFactory;
import geo.layer.imaging.tags.LongArrayTag;

public class LongArrayTagFactory implements TagFactory
{
	@Override
	public TiffTag create(int tagId)
	{
		return new LongArrayTag(tagId);
	}
}
