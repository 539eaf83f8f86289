/*
 * Checks non-generic collection classes: Queue order across wrap-around and growth, BitArray
 * packing into byte, int and boolean arrays, the culture-aware hash code provider and comparer,
 * and CollectionBase hooks. Iterators from Queue, BitArray and CollectionBase fail once their
 * collection changes.
 */
package geo.layer.port.runtime.system.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.ArgumentOutOfRangeException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.port.runtime.system.globalization.CultureHolder;
import geo.layer.runtime.core.lang.system.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

/**
 * Queue, BitArray, CollectionBase and the culture hash-code provider and comparer.
 */
public class NonGenericCollectionsTest
{
	@Test
	public void queuesAndPacksBits()
	{
		// Starting at capacity 2, the later enqueues make the queue grow while dequeue order is
		// kept.
		Queue queue = new Queue(2);
		queue.enqueue(1);
		queue.enqueue(2);
		assertEquals(1, queue.dequeue());
		queue.enqueue(3);
		queue.enqueue(4);
		assertArrayEquals(new Object[] { 2, 3, 4 }, queue.toArray(new Object[0]));

		// Bits are packed low bit first, so bit 0 sets byte 0 to 1 and bit 9 sets bit 1 of byte 1,
		// giving 2.
		BitArray bits = new BitArray(10);
		bits.setBit(0, true);
		bits.setBit(9, true);
		byte[] packed = new byte[2];
		bits.copyTo(ArrayView.wrapSingle(packed), 0);
		assertArrayEquals(new byte[] { 1, 2 }, packed);
	}

	@Test
	public void queueWrapsAroundGrowsInOrderAndGuardsItsEnumerators()
	{
		// With capacity 3, after two dequeues 3 and 4 wrap into the freed front slots and 5 forces
		// growth, yet copyTo still yields 2 3 4 5 in order.
		Queue queue = new Queue(3, 1.0f);
		for (int i = 0; i < 3; i++)
			queue.enqueue(i);
		queue.dequeue();
		queue.dequeue();
		queue.enqueue(3);
		queue.enqueue(4);
		queue.enqueue(5);
		Object[] into = new Object[5];
		// Copying starts at index 1, leaving slot 0 null.
		queue.copyTo(ArrayView.wrapSingle(into), 1);
		assertArrayEquals(new Object[] { null, 2, 3, 4, 5 }, into);
		ResettableIterator en = queue.resettableIterator();
		assertTrue(en.hasNext());
		assertEquals(2, en.next());
		// Changing the queue invalidates the iterator, so its next hasNext throws.
		queue.dequeue();
		assertThrows(InvalidOperationException.class, en::hasNext);
		// Four items do not fit in a two-slot array.
		assertThrows(ArgumentException.class, () -> queue.copyTo(ArrayView.wrapSingle(new Object[2]), 0));
		// A second argument of 11 is out of range.
		assertThrows(ArgumentOutOfRangeException.class, () -> new Queue(1, 11f));
		// A zero-capacity queue throws on peek while empty, yet still takes an item on its first
		// enqueue.
		Queue empty = new Queue(0);
		assertThrows(InvalidOperationException.class, empty::peek);
		empty.enqueue(7);
		assertEquals(7, empty.dequeue());
	}

	@Test
	public void bitArraysCheckLengthsAndIndexes()
	{
		// 33 bits need two 32-bit words, and bit 32 is bit 0 of the second word.
		BitArray bits = new BitArray(33);
		bits.setBit(32, true);
		int[] words = new int[2];
		bits.copyTo(ArrayView.wrapSingle(words), 0);
		assertArrayEquals(new int[] { 0, 1 }, words);
		boolean[] flags = new boolean[33];
		bits.copyTo(ArrayView.wrapSingle(flags), 0);
		assertTrue(flags[32]);
		// Four bytes hold only 32 bits, too few for 33, and a long array is refused as a target.
		assertThrows(ArgumentException.class, () -> bits.copyTo(ArrayView.wrapSingle(new byte[4]), 0));
		assertThrows(ArgumentException.class, () -> bits.copyTo(ArrayView.wrapSingle(new long[2]), 0));
		// Valid indexes run from 0 to 32.
		assertThrows(ArgumentOutOfRangeException.class, () -> bits.getBit(33));
		ResettableIterator en = bits.resettableIterator();
		// next without a prior hasNext throws, and setting bit 0 to the false it already held
		// still invalidates the iterator.
		assertThrows(InvalidOperationException.class, en::next);
		bits.setBit(0, false);
		assertThrows(InvalidOperationException.class, en::hasNext);
	}

	@Test
	public void cultureHashesIgnoreCaseAndComparersOrderNullsFirst()
	{
		CultureHashCodeProvider invariant = CultureHashCodeProvider.getInstance();
		// The invariant provider hashes without regard to case, so these two spellings differ only
		// in case and hash equally.
		assertEquals(invariant.getHashCode("Straße"), invariant.getHashCode("STRAßE"));
		CultureHashCodeProvider turkish = new CultureHashCodeProvider(new CultureHolder(new Locale("tr")));
		assertEquals(turkish.getHashCode("ı"), turkish.getHashCode("I"));
		// A non-string hashes with its own hashCode.
		assertEquals(Integer.valueOf(5).hashCode(), invariant.getHashCode(5));
		// null sorts before any string, and "a" before "B" shows that ordering is not by raw char
		// codes, where B would come first.
		assertTrue(CultureComparer.invariant.compare(null, "a") < 0);
		assertTrue(CultureComparer.invariant.compare("a", "B") < 0);
		// Comparing an Integer with a String throws.
		assertThrows(ArgumentException.class, () -> CultureComparer.invariant.compare(1, "a"));
	}

	/**
	 * Accepts only strings, and onRemove logs each removal.
	 */
	static final class Names extends CollectionBase
	{
		final List<String> log = new ArrayList<>();

		@Override
		protected void onValidate(Object value)
		{
			if (!(value instanceof String))
				throw new ArgumentException("names only");
		}

		@Override
		protected void onRemove(Object value)
		{
			log.add("remove " + value);
		}
	}

	@Test
	public void collectionBaseRunsItsHooksBeforeEachChange()
	{
		Names names = new Names();
		// add returns the new index; insert2 at 0 shifts "a" to 1, so "c" lands at 2.
		assertEquals(0, names.add("a"));
		names.insert2(0, "b");
		assertEquals(2, names.add("c"));
		assertEquals("b", names.get(0));
		// onRemove runs for the removed value.
		names.remove2("a");
		assertEquals(List.of("remove a"), names.log);
		assertThrows(ArgumentException.class, () -> names.add(1));
		// A null value is refused with ArgumentNullException.
		assertThrows(ArgumentNullException.class, () -> names.add(null));
		// Removing a value that is not present throws.
		assertThrows(ArgumentException.class, () -> names.remove2("z"));
		// set needs an existing index, and 2 is past the two items left.
		assertThrows(ArgumentOutOfRangeException.class, () -> names.set(2, "x"));
		ResettableIterator en = names.resettableIterator();
		// clear invalidates the iterator taken before it.
		names.clear();
		assertThrows(InvalidOperationException.class, en::hasNext);
	}
}
