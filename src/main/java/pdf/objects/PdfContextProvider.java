package pdf.objects;

import geo.layer.core.port.net.system.NotSupportedException;
import system.xref.XrefTable;

public interface PdfContextProvider
{
	/**
	 * Containers answer the PdfContext of their document, contexts the DocumentContext they read
	 * in, indirect objects their reader context: each narrows this.
	 */
	Object getContext();

	/**
	 * Only an array holds items by position.
	 */
	default void insert(pdf.library.core.engine.data.PdfObject item, int index)
	{
		throw new NotSupportedException("Only an array inserts by position.");
	}

	/**
	 * The cross-reference table of the document the provider belongs to.
	 */
	default XrefTable getXref()
	{
		return ((PdfContext) getContext()).getXref();
	}
}
