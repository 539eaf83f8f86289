/*
 * Callback that receives the source and the event of an edge-set change.
 */
package geo.layer.text.fonts.core;

public interface EdgeListener
{
	void onChange(Object source, EdgeEvent e);
}
