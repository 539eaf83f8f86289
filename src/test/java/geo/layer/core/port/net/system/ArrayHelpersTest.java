/*
 * Exercises two array-helper families, ArrayView and CollectionUtils2, side by side. Both wrap
 * plain Java arrays in place, so each sort, reverse, clear and copy is checked by reading the
 * wrapped array afterwards. The tests cover searching, rank-2 access and row-major iteration,
 * widening and overlapping copies, keyed sorts, resizing through a holder array, typed creation
 * and byte copies through ByteCopy. They also check the exception that each kind of bad argument
 * raises.
 */
package geo.layer.core.port.net.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.interop.system.types.ByteOps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

/**
 * The System.Array helpers of both array ports, ArrayView and CollectionUtils2.
 */
public class ArrayHelpersTest
{
	@Test
	public void sortsReversesFindsAndReadsTwoDimensions()
	{
		int[] values = { 5, 3, 9, 1 };
		// A null comparer falls back to natural order, which here sorts the ints ascending.
		CollectionUtils2.sortAll(CollectionUtils2.wrapVector(values), null);
		assertArrayEquals(new int[] { 1, 3, 5, 9 }, values);
		ArrayView.reverse(ArrayView.wrapSingle(values));
		assertArrayEquals(new int[] { 9, 5, 3, 1 }, values);
		// After the reversal the array is 9, 5, 3, 1, so the value 3 sits at index 2.
		assertEquals(2, CollectionUtils2.indexOfValue(CollectionUtils2.wrapVector(values), 3));
		assertEquals(1, ArrayView.indexOf(new String[] { "a", "b" }, "b"));

		ArrayView grid = ArrayView.wrapRank(new int[][] { { 1, 2, 3 }, { 4, 5, 6 } }, 2);
		assertEquals(6, grid.getValueAt(1, 2));
		assertEquals(3, grid.getDimensionLength(1));
		List<Object> order = new ArrayList<>();
		for (Object o : grid)
			order.add(o);
		// Iteration over a rank-2 view runs row by row: the first row, then the second.
		assertEquals(List.of(1, 2, 3, 4, 5, 6), order);
		// A rank-2 view needs one index per dimension, so a single index to getValueAt or to the
		// list-style get throws ArgumentException.
		assertThrows(ArgumentException.class, () -> grid.getValueAt(1));
		assertThrows(ArgumentException.class, () -> grid.get(0));
	}

	@Test
	public void copiesWidenHandleOverlapAndRejectBadTargets()
	{
		long[] wide = new long[4];
		// The ints widen into the long array, and the target index 1 leaves slot 0 at zero.
		ArrayView.copyRange(ArrayView.wrapSingle(new int[] { 1, 2, 3 }), 0, ArrayView.wrapSingle(wide), 1, 3);
		assertArrayEquals(new long[] { 0, 1, 2, 3 }, wide);
		Object[] items = { 1, 2, 3, 4, 5 };
		ArrayView view = ArrayView.wrapSingle(items);
		// The source and target ranges overlap in the same array. The result 1, 1, 2, 3, 5 shows
		// the three values were read before being written; a forward element-by-element copy would
		// have smeared the 1 into 1, 1, 1, 1.
		ArrayView.copyRange(view, 0, view, 1, 3);
		assertArrayEquals(new Object[] { 1, 1, 2, 3, 5 }, items);
		assertThrows(ArrayTypeMismatchException.class, () -> ArrayView.copy(ArrayView.wrapSingle(new int[] { 1 }), ArrayView.wrapSingle(new String[1]), 1));
		// Three elements cannot fit into a two-element target.
		assertThrows(ArgumentException.class, () -> ArrayView.copyRange(view, 0, ArrayView.wrapSingle(new Object[2]), 0, 3));
		// A rank-2 target is rejected for a rank-1 source even though the element type matches.
		assertThrows(RankException.class, () -> ArrayView.copyRange(view, 0, ArrayView.wrapRank(new Object[2][2], 2), 0, 1));
		// Storing an Integer through a view over a String array raises InvalidCastException.
		assertThrows(InvalidCastException.class, () -> ArrayView.wrapSingle(new String[1]).set(0, 1));
	}

	@Test
	public void sortsWithAComparerAndKeepsItemsWithTheirKeys()
	{
		String[] keys = { "b", "c", "a" };
		Integer[] items = { 2, 3, 1 };
		// sortPair moves each item together with its key, so reversing the keys to c, b, a carries
		// the items to 3, 2, 1.
		CollectionUtils2.sortPair(CollectionUtils2.wrapVector(keys), CollectionUtils2.wrapVector(items), 0, 3, Comparator.reverseOrder());
		assertArrayEquals(new String[] { "c", "b", "a" }, keys);
		assertArrayEquals(new Integer[] { 3, 2, 1 }, items);
		String[] mixed = { "b", "B", "a", "A" };
		CollectionUtils2.sortAll(CollectionUtils2.wrapVector(mixed), null);
		// The default string order puts each lowercase letter just before its uppercase form: a,
		// A, b, B.
		assertArrayEquals(new String[] { "a", "A", "b", "B" }, mixed);
		// A range that starts at 2 and runs for 2 elements passes the end of the three keys.
		assertThrows(ArgumentException.class, () -> CollectionUtils2.sortRange(CollectionUtils2.wrapVector(keys), 2, 2, null));
	}

	@Test
	public void clearsResizesAndCreatesArrays()
	{
		int[] values = { 1, 2, 3, 4 };
		ArrayView.clearRange(ArrayView.wrapSingle(values), 1, 2);
		assertArrayEquals(new int[] { 1, 0, 0, 4 }, values);
		CollectionUtils2.reverse(CollectionUtils2.wrapVector(values));
		assertArrayEquals(new int[] { 4, 0, 0, 1 }, values);
		// Clearing from 3 for 2 elements would reach index 4 of a four-element array. For the same
		// range, clearRange raises IndexOutOfRangeException while reverseRange raises
		// ArgumentException.
		assertThrows(IndexOutOfRangeException.class, () -> ArrayView.clearRange(ArrayView.wrapSingle(values), 3, 2));
		assertThrows(ArgumentException.class, () -> ArrayView.reverseRange(ArrayView.wrapSingle(values), 3, 2));
		int[][] grid = { { 1, 2, 3 }, { 4, 5, 6 } };
		// On rank-2 data the index is flat and row-major. Index 2 is grid[0][2] here, and index 4
		// in the next call is grid[1][1].
		CollectionUtils2.clearRange(CollectionUtils2.wrap(grid, 2), 2, 1);
		assertArrayEquals(new int[] { 1, 2, 0 }, grid[0]);
		ArrayView.clearRange(ArrayView.wrapRank(grid, 2), 4, 1);
		assertArrayEquals(new int[] { 4, 0, 6 }, grid[1]);

		Integer[][] holder = { { 1, 2, 3 } };
		// resize stores a new array in holder[0]. Shrinking to 2 drops the 3, and growing to 3
		// pads with null.
		ArrayView.resize(holder, 2);
		assertArrayEquals(new Integer[] { 1, 2 }, holder[0]);
		ArrayView.resize(holder, 3);
		assertArrayEquals(new Integer[] { 1, 2, null }, holder[0]);

		// A new 2x3 double array starts filled with 0.0.
		ArrayView made = ArrayView.newInstance(ByteOps.typeOf(double.class), 2, 3);
		assertEquals(2, made.getRank());
		assertEquals(0.0, made.getValueAt(1, 2));
		assertThrows(NotSupportedException.class, () -> ArrayView.newInstance(ByteOps.typeOf(void.class), 1));
		// Removing an element from an array view is not supported.
		assertThrows(NotSupportedException.class, () -> made.removeAt(0));
	}

	@Test
	public void blockCopyMovesLittleEndianBytes()
	{
		byte[] bytes = new byte[6];
		// Bytes come out little-endian, so 0x01020304 gives 4, 3, 2, 1. The remaining 2 of the 6
		// bytes are the first two 0xFF bytes of -1.
		ByteCopy.copyBytes(ArrayView.wrapSingle(new int[] { 0x01020304, -1 }), 0, ArrayView.wrapSingle(bytes), 0, 6);
		assertArrayEquals(new byte[] { 4, 3, 2, 1, -1, -1 }, bytes);
		short[] shorts = { 0, 0 };
		// The source offset 1 skips the 9. Bytes 1 and 2 land at target bytes 1 and 2, which makes
		// shorts[0] the bytes 0, 1, or 0x100, and shorts[1] the bytes 2, 0, or 2.
		ByteCopy.copyBytes(ArrayView.wrapSingle(new byte[] { 9, 1, 2 }), 1, ArrayView.wrapSingle(shorts), 1, 2);
		assertArrayEquals(new short[] { 0x100, 2 }, shorts);
		int[] ints = new int[2];
		// Offsets and counts are in bytes, so source offset 4 starts at the second int and copies
		// 8 into ints[0].
		ByteCopy.copyBytes(ArrayView.wrapSingle(new int[] { 7, 8 }), 4, ArrayView.wrapSingle(ints), 0, 4);
		assertArrayEquals(new int[] { 8, 0 }, ints);
		// Four bytes rewrite ints[0] as 7. Only the low bytes 04 and 03 of 0x01020304 reach
		// ints[1], whose upper bytes keep their 0, giving 0x0304.
		ByteCopy.copyBytes(ArrayView.wrapSingle(new int[] { 7, 0x01020304 }), 0, ArrayView.wrapSingle(ints), 0, 6);
		assertArrayEquals(new int[] { 7, 0x0304 }, ints);
		// Five bytes exceed the four held by one int.
		assertThrows(ArgumentException.class, () -> ByteCopy.copyBytes(ArrayView.wrapSingle(new int[1]), 0, ArrayView.wrapSingle(bytes), 0, 5));
		// A String array has no byte layout, so a byte copy from it is rejected.
		assertThrows(ArgumentException.class, () -> ByteCopy.copyBytes(ArrayView.wrapSingle(new String[1]), 0, ArrayView.wrapSingle(bytes), 0, 1));
	}
}
