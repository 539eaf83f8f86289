/*
 * Keeps a feature's attributes by name, in insertion order.
 */
package geo.layer;

import java.util.LinkedHashMap;

/**
 * A feature's named attributes.
 */
public class FeatureAttributes extends LinkedHashMap<String, Object>
{
	/**
	 * The values themselves are shared with the original map.
	 */
	public Object duplicate()
	{
		FeatureAttributes copy = new FeatureAttributes();
		copy.putAll(this);
		return copy;
	}
}
