package geo.layer.engine.internal.ported.system.xml;

/**
 * A node told when it has been linked under a parent.
 */
public interface PdfDirectObject
{
	void onInserted();
}
