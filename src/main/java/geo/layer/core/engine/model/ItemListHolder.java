/*
 * Entity wrapping one growable list of transformers. The getter exposes that list itself, so
 * callers can change it in place.
 */
package geo.layer.core.engine.model;

import geo.layer.core.engine.internal.common.transform.Transformer;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;

public class ItemListHolder extends Entity {
    private GrowableList<Transformer> items;

	public final void setItems(GrowableList<Transformer> value) {
		items = value;
	}

	public final GrowableList<Transformer> getItems() {
		return items;
	}
}
