/*
 * Stores a fixed number of boolean flags packed 32 to an int word, with bit i in word i/32 at
 * position i%32. setBit and getBit check the index against the length given at construction, and
 * each setBit call bumps a modification counter. BitArrayEnumerator records that counter and
 * throws once it no longer matches, so an enumeration must not overlap writes. copyTo exports the
 * flags as one boolean per element, as packed bytes or as the raw words, depending on the
 * destination's element type.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentException2;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.port.runtime.system.CopyableCollection;
import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.port.runtime.system.UnsupportedException;

import java.util.Iterator;

public final class BitArray implements ListContract,
		CopyableCollection {
	private int[] bits;
	private int length;
	/**
	 * Incremented by every setBit call, even one that leaves the bit unchanged; enumerators
	 * compare against it.
	 */
	private int modCount = 0;

	public BitArray(int length) {
		if (length < 0) {
			throw new ArgumentException2("length");
		}
		this.length = length;
		// Rounds up to whole words, e.g. length 33 gives (33 + 31) / 32 = 2 words, and length 0
		// gives none.
		bits = new int[(length + (32 - 1)) / 32];
	}

	// Reads byte i of the packed 32-bit words.
	private byte getByte(int i) {
		// Byte i sits in word i/4, lowest byte first; e.g. i = 5 reads bits 8 to 15 of word 1, and
		// the cast to byte drops any sign bits the arithmetic shift carries in for the top byte.
		int sh = (i % 4) << 3;
		return (byte) ((bits[i / 4] & (0xff << sh)) >> sh);
	}

	@Override
	public final Object getSyncRoot() {
		return this;
	}

	public final boolean getBit(int index) {
		if (index < 0 || index >= length) {
			throw new ArgumentException2();
		}
		// The low five bits select the position within the word and index >> 5 selects the word;
		// e.g. index 37 is bit 5 of word 1.
		int offset = index & ((1 << 5) - 1);
		return ((bits[index >> 5] & (1 << offset)) != 0);
	}

	@Override
	public final ResettableIterator resettableIterator() {
		return new BitArrayEnumerator(this);
	}

	@Override
	public final Iterator iterator() {
		return resettableIterator();
	}

	@Override
	public final void copyTo(ArrayView array, int index) {
		if (array == null) {
			throw new ArgumentNullException("array");
		}
		if (index < 0) {
			throw new ArgumentException2("index");
		}
		if (array.getRank() != 1) {
			throw new ArgumentException("array", "Array rank must be 1");
		}
		// An empty bit array may be copied at any non-negative index, even past the end, since
		// nothing is written.
		if (index >= array.getLength() && length > 0) {
			throw new ArgumentException("index", "index is greater than array.Length");
		}
		Object a = ArrayView.getRawArray(array);
		if (a instanceof Boolean[]) {
			if (array.getLength() - index < length) {
				throw new ArgumentException();
			}
			Boolean[] dst = (Boolean[]) a;
			int i = 0;
			while (i < length) {
				dst[index + i] = isSet(i++);
			}
		} else if (a instanceof boolean[]) {
			if (array.getLength() - index < length) {
				throw new ArgumentException();
			}
			boolean[] dst = (boolean[]) a;
			int i = 0;
			while (i < length) {
				dst[index + i] = isSet(i++);
			}
		} else if (a instanceof Byte[]) {
			// One byte per eight flags, rounded up, e.g. 10 flags need 2 bytes; the unused high
			// bits of the last byte are zero because setBit rejects indexes at or past length.
			final int len = (length + 7) / 8;
			if (array.getLength() - index < len) {
				throw new ArgumentException();
			}
			Byte[] dst = (Byte[]) a;
			int i = 0;
			while (i < len) {
				dst[index + i] = getByte(i++);
			}
		} else if (a instanceof byte[]) {
			final int len = (length + 7) / 8;
			if (array.getLength() - index < len) {
				throw new ArgumentException();
			}
			byte[] dst = (byte[]) a;
			int i = 0;
			while (i < len) {
				dst[index + i] = getByte(i++);
			}
		} else if (a instanceof Integer[]) {
			// Integer destinations receive the raw words, ceil(length / 32) of them, starting at
			// index.
			ArrayView src = ArrayView.wrapSingle(bits);
			ArrayView.copyRange(src, 0, array, index, (length + (32 - 1)) / 32);
		} else {
			if (a instanceof int[]) {
				ArrayView src = ArrayView.wrapSingle(bits);
				ArrayView.copyRange(src, 0, array, index, (length + (32 - 1)) / 32);
			} else {
				throw new ArgumentException("array", "Unsupported type");
			}
		}
	}

	public final boolean isSet(int i) {
		return getBit(i);
	}

	@Override
	public final int size() {
		return length;
	}

	public final void setBit(int index, boolean val) {
		if (index < 0 || index >= length) {
			throw new ArgumentException2();
		}
		if (val) {
			// Sets or clears only the addressed bit, leaving the other 31 bits of the word intact.
			bits[index >> 5] |= (1 << (index & ((1 << 5) - 1)));
		} else {
			bits[index >> 5] &= ~(1 << (index & ((1 << 5) - 1)));
		}
		++modCount;
	}

	static final class BitArrayEnumerator implements ResettableIterator,
			CopyableCollection, Cloneable {
		/**
		 * Value of the bit that the last successful hasNext moved to; next returns it without
		 * advancing.
		 */
		private boolean current;
		private int index;
		private BitArray outer;
		private int version;

		private BitArrayEnumerator() {
		}

		public BitArrayEnumerator(BitArray outerInstance) {
			// -1 means before the first bit, so next throws until hasNext has been called.
			index = -1;
			outer = outerInstance;
			version = outerInstance.modCount;
		}

		// Fails if the bit array changed since this enumerator was created.
		private void checkVersion() {
			if (version != outer.modCount) {
				throw new PageTreeException();
			}
		}

		@Override
		protected final Object clone() throws CloneNotSupportedException {
			// The private constructor leaves fields unset so they can be copied, giving an
			// independent cursor over the same bit array.
			BitArrayEnumerator clon = new BitArrayEnumerator();
			clon.outer = outer;
			clon.current = current;
			clon.index = index;
			clon.version = version;
			return clon;
		}

		@Override
		public final boolean hasNext() {
			checkVersion();
			// Each call advances one bit, so exactly one hasNext must precede each next or bits
			// are skipped; at the end index is pinned to size so next reports the enumeration as
			// ended.
			if (index < outer.size() - 1) {
				current = outer.isSet(++index);
				return true;
			} else {
				index = outer.size();
				return false;
			}
		}

		@Override
		public final Object next() {
			if (index == -1) {
				throw new PageTreeException("Enum not started");
			}
			if (index >= outer.size())  {
				throw new PageTreeException("Enum Ended");
			}
			return current;
		}

		@Override
		public final void remove() {
			throw new UnsupportedException();
		}

		@Override
		public final void reset() {
			// Rewinds to before the first bit but keeps the recorded version, so a reset
			// enumerator still fails if the array has changed.
			checkVersion();
			index = -1;
		}
	}
}
