package pdf.objects;

import app.pdf.engine.document.source.DocumentSource;
import com.app.pdf.core.model.Document;

/**
 * What an object or parser knows of the document it belongs to. An object forwards the
 * document members to its delegate; a parser is its own delegate.
 */
public interface PdfContext extends PdfContextProvider
{
	default Document getDocument()
	{
		return getDelegate().getDocument();
	}

	DocumentSource getSource();

	@Override
	DocumentContext getContext();

	/**
	 * An object's cross-reference table is its document's object cache.
	 */
	@Override
	default system.xref.XrefTable getXref()
	{
		return getCache();
	}

	/**
	 * Only an indirect object has a number; 0 is no object's.
	 */
	default int getObjectNumber()
	{
		return 0;
	}

	default int getGeneration()
	{
		return 0;
	}

	default PdfContext getRootContext()
	{
		return getDelegate().getRootContext();
	}

	default PdfDictionary getDictionary()
	{
		return getDelegate().getDictionary();
	}

	default String getName()
	{
		return getDelegate().getName();
	}

	default PdfContext getDelegate()
	{
		return this;
	}

	/**
	 * A parser's trailer is the dictionary it read.
	 */
	default PdfDictionary getTrailer()
	{
		return getDictionary();
	}

	default String getPath()
	{
		return getName();
	}

	default app.pdf.engine.common.context.PdfReaderContext getReaderContext()
	{
		return getContext();
	}

	default PdfContext asState()
	{
		return getDelegate().asState();
	}

	default platform.cache.ObjectCache getCache()
	{
		return getDelegate().getCache();
	}

	default pdf.parsing.ParsedSection getFirstPage()
	{
		return getDelegate().getFirstPage();
	}

	default PdfDictionary getFirstTrailer()
	{
		return getDelegate().getFirstTrailer();
	}

	default String getHeaderText()
	{
		return getDelegate().getHeaderText();
	}
}
