package pdf.objects;

import app.tokenizer.Source;
import com.app.pdf.core.model.Document;

/**
 * Parser of one ObjectType (11: the trailer) for a context; it builds the document it reads into.
 */
public class ObjectParser
{
	private final int type;
	private final PdfContext owner;
	private final Source source;
	private final Document document = new Document();
	private PdfDictionary dictionary;

	public ObjectParser(int type, PdfContext owner, Source source)
	{
		this.type = type;
		this.owner = owner;
		this.source = source;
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
