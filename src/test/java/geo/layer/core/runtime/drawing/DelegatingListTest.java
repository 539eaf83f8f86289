/*
 * Wraps a GrowableList in DelegatingList and checks that appends, inserts, removals and array
 * copies act on the inner list, and that both share one lock object. It also checks the failures:
 * an iterator fails after a later change, and a too-short array and an out-of-range insert throw.
 */
package geo.layer.core.runtime.drawing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.port.net.system.ArgumentException2;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;
import imaging.engine.core.sdk.internal.runtime.system.ManagedArray;

import java.util.Iterator;

import org.junit.Test;

/**
 * DelegatingList: every change through the wrapper lands in the wrapped list.
 */
public class DelegatingListTest
{
	@Test
	public void forwardsChangesToTheWrappedList()
	{
		GrowableList<Object> inner = new GrowableList<>();
		DelegatingList list = new DelegatingList(inner);
		// append returns the size after each add, 1 and then 2.
		assertEquals(1, list.append("a"));
		assertEquals(2, list.append("c"));
		list.insertAt(1, "b");
		list.insert(0, "A");
		assertTrue(list.removeItem("c"));
		// The result A, b shows that insertAt(1, "b") shifted "c" along while insert(0, "A")
		// overwrote "a". Removing "c" then leaves A, b.
		assertArrayEquals(new Object[] { "A", "b" }, inner.toArray());
		Object[] copy = new Object[3];
		// setAt copies the items into the array starting at the given index, so slot 0 stays null.
		list.setAt(new ManagedArray(copy), 1);
		assertArrayEquals(new Object[] { null, "A", "b" }, copy);
		assertSame(inner.getLock(), list.getLock());
	}

	@Test
	public void rejectsMissingItemsModificationWhileEnumeratingAndShortArrays()
	{
		DelegatingList list = new DelegatingList(new GrowableList<Object>());
		list.append("a");
		assertFalse(list.removeItem("z"));
		Iterator<?> it = list.iterator();
		list.append("b");
		try
		{
			// The append after the iterator was created makes its next hasNext call throw.
			it.hasNext();
			fail();
		}
		catch (InvalidOperationException expected)
		{
		}
		try
		{
			// From index 1, a two-slot array leaves room for only one of the two items.
			list.setAt(new ManagedArray(new Object[2]), 1);
			fail();
		}
		catch (ArrayIndexOutOfBoundsException expected)
		{
		}
		try
		{
			list.insertAt(5, "x");
			fail();
		}
		catch (ArgumentException2 expected)
		{
			// The size is still 2, so the rejected insert left the list unchanged.
			assertEquals(2, list.size());
		}
	}
}
