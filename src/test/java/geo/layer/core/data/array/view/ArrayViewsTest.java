/*
 * Tests typed views over Java arrays and buffer-backed views. wrap and createArray choose a view
 * class from the array's component type, and writes go through to the backing array. Buffer views
 * copy ranges to and from other views, boxing values where needed, and check that both ranges fit.
 * They also slice by copying or by sharing the buffer, and obey a read-only flag, a limit and
 * dispose.
 */
package geo.layer.core.data.array.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.NotSupportedException;
import geo.layer.engine.model.data.common.state.IntPair;
import geo.layer.engine.model.data.common.state.StateBlock;
import geo.layer.platform.internal.core.arrays.ByteArrayView;
import geo.layer.platform.internal.core.arrays.ObjectArrayView;
import geo.layer.platform.internal.core.segments.Segment;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

/**
 * Flat views over Java arrays and the buffer-backed views they copy to and from.
 */
public class ArrayViewsTest
{
	@Test
	public void wrapsADoubleArrayAndIteratesIt()
	{
		double[] values = { 1.5, 2.5, 3 };
		// A double[] gets a DoubleArrayView, and set writes into the same array, so values[2]
		// becomes 4.0.
		AbstractArrayView<Double> view = AbstractArrayView.wrap(values);
		assertTrue(view instanceof DoubleArrayView);
		List<Double> seen = new ArrayList<>();
		view.forEach(seen::add);
		assertEquals(List.of(1.5, 2.5, 3.0), seen);
		view.set(2, 4.0);
		assertEquals(4.0, values[2], 0);
		assertEquals("a", AbstractArrayView.wrap(new String[] { "a" }).get(0));
	}

	@Test
	public void createsViewsByComponentTypeAndIteratorsEnd()
	{
		// Length 3 with the source copied to the front, so the slot not filled keeps its default
		// 0.
		AbstractArrayView<Integer> ints = AbstractArrayView.createArrayWith(int.class, 3, new int[] { 7, 8 });
		assertArrayEquals(new int[] { 7, 8, 0 }, (int[]) ints.getArray());
		assertTrue(AbstractArrayView.createArray(char.class, 1) instanceof CharArrayView);
		java.util.Iterator<Integer> it = ints.iterator();
		it.next();
		it.next();
		it.next();
		assertThrows(NoSuchElementException.class, it::next);
		// Reading past the last element ends the iterator with NoSuchElementException, and this
		// int view refuses asFlatArray.
		assertThrows(RuntimeException.class, ints::asFlatArray);
		// Arrays of a value type (a subclass of the value-type base) hold default instances.
		for (Object pair : new StateBlock().getPairs())
			assertTrue(pair instanceof IntPair);
	}

	@Test
	public void bufferViewsCopyBoxingAndCheckRanges()
	{
		// All three slots start at 0.5; copyFrom puts source elements 0 and 1 (9 and 8) at slots 1
		// and 2.
		ObjectArrayView<Double> buffer = new ObjectArrayView<>(Double.class, 3, 0.5, null);
		buffer.copyFrom(1, AbstractArrayView.wrap(new double[] { 9, 8 }), 0, 2);
		double[] out = new double[3];
		buffer.copyTo(0, AbstractArrayView.wrap(out), 0, 3);
		assertArrayEquals(new double[] { 0.5, 9, 8 }, out, 0);
		// Starting at 2 with count 2 would need slots 2 and 3 of a 3-slot buffer, and the source
		// range 2..3 of out is likewise too long, so both throw.
		assertThrows(ArgumentException.class, () -> buffer.copyTo(2, AbstractArrayView.wrap(out), 0, 2));
		assertThrows(ArgumentException.class, () -> buffer.copyFrom(0, AbstractArrayView.wrap(out), 2, 2));

		ByteArrayView bytes = new ByteArrayView(4, (byte) 1);
		bytes.setByte(3, (byte) 5);
		ObjectArrayView<Byte> boxed = new ObjectArrayView<>(Byte.class, 4, null, null);
		// Each byte is boxed into the object view; slot 3 holds 5 from the setByte above.
		bytes.copyTo(0, boxed, 0, 4);
		assertEquals(Byte.valueOf((byte) 5), boxed.get(3));
		List<Byte> seen = new ArrayList<>();
		bytes.forEach(seen::add);
		assertEquals(List.of((byte) 1, (byte) 1, (byte) 1, (byte) 5), seen);

		// A copying slice keeps the old bytes 1, 1, 5 after slot 3 changes to 6. A sharing slice
		// records offset 1 into the same buffer. Start 2 with count 3 would run past the 4 bytes.
		Segment copy = bytes.slice(1, 3, true).get(0);
		bytes.setByte(3, (byte) 6);
		byte[] copied = new byte[3];
		copy.buffer.copyToArray(0, copied, 0, 3);
		assertArrayEquals(new byte[] { 1, 1, 5 }, copied);
		assertEquals(1, bytes.slice(1, 3, false).get(0).offset);
		assertThrows(ArgumentException.class, () -> bytes.slice(2, 3, false));
	}

	@Test
	public void readOnlyLimitAndDisposeApplyToTheBuffer()
	{
		ByteArrayView bytes = new ByteArrayView(4);
		bytes.setReadOnly(true);
		assertThrows(NotSupportedException.class, () -> bytes.setByte(0, (byte) 1));
		bytes.setReadOnly(false);
		// With limit 2, index 1 is writable and index 2 is rejected even though the buffer has 4
		// bytes.
		bytes.setLimit(2);
		bytes.setByte(1, (byte) 1);
		assertThrows(ArgumentException.class, () -> bytes.getByte(2));
		bytes.dispose();
		// After dispose the size is 0 and reads throw IllegalStateException.
		assertEquals(0, bytes.size());
		assertThrows(IllegalStateException.class, () -> bytes.getByte(0));
	}
}
