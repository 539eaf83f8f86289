package geo.layer.imaging.image.page;

import java.awt.RenderingHints;

/**
 * A rendering hint key of the page renderer; any value goes with it.
 */
class HintKey extends RenderingHints.Key
{
	private final String name;

	HintKey(int key, String name)
	{
		super(key);
		this.name = name;
	}

	@Override
	public boolean isCompatibleValue(Object value)
	{
		return true;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
