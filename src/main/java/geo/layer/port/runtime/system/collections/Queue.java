/*
 * First-in first-out queue held in a circular array, where head indexes the oldest element, tail
 * the next free slot and count the number in use. When enqueue finds the array full it grows it by
 * the growth factor, linearizes the contents through copyTo and restarts head at 0. Enqueue,
 * dequeue and clear bump a version number, and QueueEnumerator throws once the version differs
 * from the one it captured. Iteration, copyTo and toArray all visit elements from head onward,
 * wrapping at the array end.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentException2;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.port.runtime.system.CopyableCollection;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.port.runtime.system.UnsupportedException;

import java.util.Arrays;
import java.util.Iterator;

public class Queue implements ListContract,
		ResettableIterable,
		CopyableCollection {
	private int version= 0;
	private Object[] buffer;

	private int count= 0;

	/**
	 * Growth factor scaled by 100 so capacity can grow with integer math, e.g. 2.0 becomes 200.
	 */
	private int growthPercent;
	private int tail= 0;
	private int head= 0;

	public Queue() {
		this(32, (float) 2.0);
	}

	public Queue(int capacity) {
		this(capacity, (float) 2.0);
	}

	public Queue(int capacity, float growFactor) {
		if (capacity < 0) {
			throw new ArgumentException2("capacity", "Needs a non-negative number");
		}
		// Written as negated comparisons so that a NaN factor is rejected too.
		if (!(growFactor >= 1.0) || !(growFactor <= 10.0)) {
			throw new ArgumentException2("growFactor",
				"Queue growth factor must be between 1.0 and 10.0, inclusive");
		}
		buffer = new Object[capacity];
		growthPercent = (int) (growFactor * 100);
	}

	@Override
	public Object getSyncRoot() {
		return this;
	}

	public void clear() {
		version++;
		head = 0;
		count = 0;
		tail = 0;
		// Nulls every slot so the queue keeps no removed objects reachable.
		for (int i = buffer.length - 1; i >= 0; i--) {
			buffer[i] = null;
		}
	}

	public Object dequeue() {
		++version;
		if (count <= 0) {
			throw new PageTreeException();
		}
		Object value = buffer[head];
		// Clearing the slot drops the queue's reference to the dequeued object.
		buffer[head] = null;
		head = (head + 1) % buffer.length;
		--count;
		return value;
	}

	@Override
	public ResettableIterator resettableIterator() {
		return new QueueEnumerator(this);
	}

	@Override
	public Iterator iterator() {
		return resettableIterator();
	}

	@Override
	public void copyTo(ArrayView a, int index) {
		if (a == null) {
			throw new ArgumentNullException("array");
		}
		if (index < 0) {
			throw new ArgumentException2("index");
		}
		// An index equal to the array length passes only when it is 0, so an empty queue can copy
		// into an empty array.
		if (a.getRank() > 1 || (index != 0 && index >= a.getLength())
			|| count > a.getLength() - index) {
			throw new ArgumentException();
		}
		// The elements may wrap around the end of the circular buffer.
		int high = buffer.length - head;
		// E.g. with capacity 8, head 6 and count 4, high is 2: slots 6 and 7 are copied first,
		// then slots 0 and 1 land at index + 2.
		ArrayView.copyRange(ArrayView.wrapSingle(buffer), head, a,
			index, Math.min(count, high));
		if (count > high) {
			ArrayView.copyRange(ArrayView.wrapSingle(buffer), 0, a,
				index + high, count - high);
		}
	}

	public void enqueue(Object value) {
		++version;
		if (count == buffer.length) {
			// E.g. capacity 32 with factor 2.0 grows to 32 * 200 / 100 = 64; the floor of one
			// extra slot lets a zero-capacity queue, or a factor near 1.0, still grow.
			int newCapacity = buffer.length * growthPercent / 100;
			if (newCapacity < buffer.length + 1) {
				newCapacity = buffer.length + 1;
			}
			Object[] newBuff = new Object[newCapacity];
			copyTo(ArrayView.wrapSingle(newBuff), 0);
			buffer = newBuff;
			head = 0;
			// After copyTo the elements sit at 0 to count - 1, so the next free slot is count.
			tail = 0 + count;
		}
		buffer[tail]= value;
		tail = (tail + 1) % buffer.length;
		++count;
	}

	public Object peek() {
		if (count <= 0) {
			throw new PageTreeException();
		}
		return buffer[head];
	}

	@Override
	public int size() {
		return count;
	}

	public <T> T[] toArray(T[] dst) {
		Object[] ordered = new Object[count];
		for (int i = 0; i < count; i++) {
			ordered[i] = buffer[(head + i) % buffer.length];
		}
		// A too-small destination yields a new array of the same runtime type; otherwise the
		// elements fill dst from 0, and the slot after them is set to null.
		if (dst.length < count) {
			return Arrays.copyOf(ordered, count, (Class<? extends T[]>)dst.getClass());
		} else {
			System.arraycopy(ordered, 0, dst, 0, count);
			if (dst.length > count) {
				dst[count] = null;
			}
			return dst;
		}
	}

	static final class QueueEnumerator implements ResettableIterator, CopyableCollection
	{
		private Queue queue;

		private int index;

		private int version;

		QueueEnumerator(Queue queue)
		{
			this.queue = queue;
			version = queue.version;
			index= -1;
		}

		@Override
		public final boolean hasNext() {
			if (version != queue.version) {
				throw new PageTreeException();
			}
			// As in BitArray's enumerator, hasNext advances, so it must be called once per next;
			// past the end index becomes Integer.MAX_VALUE so next throws.
			if (index < queue.count - 1) {
				++index;
				return true;
			} else {
				index = Integer.MAX_VALUE;
				return false;
			}
		}

		@Override
		public final Object next() {
			// Reads relative to the current head, so position index maps to the index-th oldest
			// element.
			if (version == queue.version && index >= 0 && index < queue.count) {
				return queue.buffer[(queue.head + index) % queue.buffer.length];
			}
			throw new PageTreeException();
		}

		@Override
		public final void remove() {
			throw new UnsupportedException();
		}

		@Override
		public final void reset() {
			if(version != queue.version) {
				throw new PageTreeException();
			}
			index = -1;
		}
	}
}
