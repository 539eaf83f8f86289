package pdf.objects;

import app.pdf.engine.document.source.DocumentSource;
import com.app.pdf.core.model.Document;

/**
 * What an object or parser knows of the document it belongs to. An object forwards the
 * document members to its delegate; a parser is its own delegate.
 */
public interface PdfContext
{
	default Document getDocument()
	{
		return getDelegate().getDocument();
	}

	DocumentSource getSource();

	DocumentContext getContext();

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
