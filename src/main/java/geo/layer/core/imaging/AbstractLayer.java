package geo.layer.core.imaging;

import geo.layer.core.io.ByteSource;
import geo.layer.core.runtime.drawing.Disposable2;
import geo.layer.core.runtime.drawing.LayerSettings;

/**
 * Base of the layers of a multi-tile image: sized in inches, loaded on demand with the load
 * options given to it, and disposed once.
 */
public abstract class AbstractLayer extends Disposable2
{
	private LayerSettings loadOptions;

	public LayerSettings getLoadOptions()
	{
		return loadOptions;
	}

	public void setLoadOptions(LayerSettings loadOptions)
	{
		this.loadOptions = loadOptions;
	}

	public abstract boolean isLoaded();

	public abstract void load();

	public abstract void resize(int width, int height, int antialiasing);

	protected abstract void writeInternal(ByteSource byteSink);

	public abstract long getBufferSize();

	public abstract float getWidthInches();

	public abstract float getHeightInches();

	public abstract int getBitDepth();
}
