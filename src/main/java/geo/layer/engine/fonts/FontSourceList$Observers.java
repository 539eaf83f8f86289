package geo.layer.engine.fonts;

import geo.layer.core.port.net.system.DefaultHolder;
import geo.layer.engine.system.base.SourceOwner;
import geo.layer.engine.system.runtime.ObserverList;

/**
 * The change event of a font source list: the list's owner tells every observer added here.
 */
final class FontSourceList$Observers extends ObserverList<SourceOwner>
{
	FontSourceList$Observers(FontSourceList list)
	{
		list.owner = new SourceOwner()
		{
			@Override
			public void onChange(Object source, DefaultHolder args)
			{
				for (SourceOwner observer : FontSourceList$Observers.this)
				{
					observer.onChange(source, args);
				}
			}
		};
	}
}
