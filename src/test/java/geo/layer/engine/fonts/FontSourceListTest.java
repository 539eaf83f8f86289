/*
 * Tests a list of font sources that keeps each source once and notifies registered SourceOwner
 * observers. Sources added through addSource are stored in insertion order. The list's resettable
 * iterator advances on hasNext and can be reset to before the first source. copyTo fills a typed
 * array view from an offset.
 */
package geo.layer.engine.fonts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import geo.layer.FontSource;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.DefaultHolder;
import geo.layer.engine.system.base.SourceOwner;
import geo.layer.port.runtime.system.collections.ResettableIterator;
import org.junit.Test;

public class FontSourceListTest
{
	@Test
	public void keepsSourcesOnceAndTellsObservers()
	{
		FontSourceList list = new FontSourceList();
		// A one-element array lets the anonymous observer change the count while the variable
		// itself stays effectively final.
		int[] changes = { 0 };
		list.observers.add(new SourceOwner()
		{
			@Override
			public void onChange(Object source, DefaultHolder args)
			{
				changes[0]++;
			}
		});
		FontSource a = new FontSource(), b = new FontSource();
		list.addSource(a);
		list.addSource(b);
		// Adding a second time is ignored: the size stays 2 and no third change is reported.
		list.addSource(a);
		assertEquals(2, list.size());
		assertEquals(2, changes[0]);
		// hasNext moves to the next source, reset goes back before the first
		ResettableIterator it = list.resettableIterator();
		it.hasNext();
		it.hasNext();
		it.reset();
		it.hasNext();
		assertEquals(a, it.next());
		FontSource[] target = new FontSource[3];
		// Copying from offset 1 fills slots 1 and 2 and leaves slot 0 null. The test expects this
		// to count as one more change.
		list.copyTo(ArrayView.wrapSingle(target), 1);
		assertArrayEquals(new FontSource[] { null, a, b }, target);
		assertEquals(3, changes[0]);
		try
		{
			// An array whose element type is not FontSource is refused with ArgumentException.
			list.copyTo(ArrayView.wrapSingle(new String[2]), 0);
			fail();
		}
		catch (ArgumentException expected)
		{
		}
	}
}
