package geo.layer.engine.fonts;

/**
 * The embedding licence of a font program; a program without licence bits may be embedded.
 */
public class ObjectRegistry
{
	public boolean isEmbeddingAllowed()
	{
		return true;
	}
}
