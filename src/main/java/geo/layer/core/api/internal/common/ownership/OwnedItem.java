package geo.layer.core.api.internal.common.ownership;

import geo.layer.core.runtime.drawing.Owner;

/**
 * Something that belongs to an owner.
 */
public interface OwnedItem
{
	Owner getOwner();
}
