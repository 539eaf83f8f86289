package geo.layer.engine.internal.ported.system.xml;

/**
 * A reader that carries a parser context (whose DTD, if any, builds the document type).
 */
public interface DocumentTypeHolder
{
	ReaderContext getContext();
}
