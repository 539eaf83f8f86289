package pdf.objects;

import app.tokenizer.Source;
import com.app.pdf.core.model.Document;

/**
 * Parser of one ObjectType (11: the trailer) for a context, with the document it reads into. Its
 * dictionary stays null until a trailer has been read.
 */
public class ObjectParser
{
	private final Document document = new Document();
	private PdfDictionary dictionary;

	public ObjectParser(int type, PdfContext owner, Source source)
	{
	}

	public Document getDocument()
	{
		return document;
	}

	public PdfDictionary getDictionary()
	{
		return dictionary;
	}
}
