package geo.layer.imaging.tagfactory;

import geo.layer.imaging.model.TiffTag;

/**
 * Makes an empty tag of one field type.
 */
public interface TagFactory
{
	TiffTag create(int tagId);
}
