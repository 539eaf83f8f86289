package geo.layer.engine.internal.ported.system.xml;

/**
 * A writer told that the open element has content even when nothing follows, so it ends with a
 * full end tag.
 */
public interface ContentWriter
{
	void markContent();
}
