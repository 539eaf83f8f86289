package geo.layer.core.runtime.drawing;

import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.imaging.internal.core.util.BlockUtil;
import geo.layer.imaging.meta.Annotation;

import java.util.Arrays;

/** Defining one or more tab settings in tab stop list. */
@Annotation
public final class TabStopList {
	/** Gets array of tab stops. */
	private Color2[] tabStops = (Color2[]) CollectionUtils2.unwrapArray(CollectionUtils2.newArray(BlockUtil.typeOf(Color2.class), 1));

	/** Gets tab positions. */
	private float[] tabPositions = new float[1];

	/** Sets array of tab stops. */
	public final void setTabStops(Color2[] value) {
		// Null is rejected and an empty array is accepted; the array is stored as passed, so later
		// changes by the caller show here.
		if (value == null) {
			throw new NullArgumentException("value");
		}
		tabStops = value;
	}

	/** Gets tab positions. */
	public final float[] getTabPositions() {
		return tabPositions;
	}

	/** Gets array of tab stops. */
	public final Color2[] getTabStops() {
		return tabStops;
	}

	/** Sets tab positions. */
	public final void setTabPositions(float[] value) {
		// Same rule as setTabStops: null is rejected, and the array is kept as passed.
		if (value == null) {
			throw new NullArgumentException("value");
		}
		tabPositions = value;
	}

	/**
	 * Determines whether the specified object is equal to the current object.
	 *
	 * @param obj The object to compare with the current object.
	 * @return A value indicating whether the specified object is equal to the current object
	 *         {@code true}, otherwise {@code false}.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		TabStopList list = obj instanceof TabStopList ? (TabStopList) obj : null;
		if (list == null) {
			return false;
		}
		// Compares contents element by element, so separate arrays holding equal values make the
		// lists equal.
		return Arrays.equals(list.tabStops, tabStops)
			&& Arrays.equals(list.tabPositions, tabPositions);
	}

	/**
	 * Gets a hash code for this object.
	 *
	 * @return The hash code.
	 */
	@Override
	public final int hashCode() {
		// Combines the hashes of both arrays with XOR, so a change in either one can change the
		// result.
		return CollectionUtils2.asList(tabStops).hashCode() ^ CollectionUtils2.asList(tabPositions).hashCode();
	}

}
