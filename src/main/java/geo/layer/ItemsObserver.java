package geo.layer;

import geo.layer.util.core.collection.ObserverList;
import geo.layer.util.core.common.ChangeListener;

/**
 * The change listeners of a text feature; the feature raises its change event through this.
 */
final class ItemsObserver extends ObserverList<ChangeListener>
{
	ItemsObserver(TextFeature feature)
	{
		feature.observers_owner = (source, context) ->
		{
			for (ChangeListener listener : this)
				listener.accept(source, context);
		};
	}
}
