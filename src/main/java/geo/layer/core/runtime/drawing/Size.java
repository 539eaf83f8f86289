/*
 * Size2 under another name: an integer width and height passed straight up.
 */
package geo.layer.core.runtime.drawing;

public class Size extends Size2
{
	public Size(int width, int height)
	{
		super(width, height);
	}
}
