/*
 * Callback that is told the source when an edge set is cleared.
 */
package geo.layer.text.fonts.core;

public interface EdgeRemoveListener
{
	void onClear(Object source);
}
