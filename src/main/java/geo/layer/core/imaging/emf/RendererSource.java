package geo.layer.core.imaging.emf;

import geo.layer.core.runtime.drawing.OffsetStream;

/**
 * The stream a renderer's records are read from.
 */
public interface RendererSource
{
	OffsetStream getInput();
}
