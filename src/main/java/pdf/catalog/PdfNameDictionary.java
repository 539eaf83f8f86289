/*
 * Adapts a PDF dictionary as a name dictionary. Its JavaScript, EmbeddedFiles and Dests entries
 * become name trees on first request and are cached in fields, which stay null while the key is
 * absent.
 */
package pdf.catalog;

import pdf.library.core.engine.data.PdfContext;
import pdf.objects.PdfDictionary;
import pdf.library.core.engine.data.PdfDictionaryImpl;
import pdf.objects.PdfObject;
import pdf.library.core.internal.factory.ObjectFactory;

public class PdfNameDictionary extends PdfDictionaryImpl implements NameDictionary 
{
	public PdfNameDictionary( PdfDictionary dic)
	{
        super(dic);
	}

    public PdfNameDictionary( PdfContext context)
    {
        super(context);
    }

    private NameTree dests;

    private NameTree javaScript;

	@Override
	public NameTree getJavaScript()
	{
		if (javaScript == null && hasKey("JavaScript"))
		{
			PdfObject jsEntry = getEntry("JavaScript");
			// A stream-like entry uses its own indirect reference. Otherwise the entry is wrapped
			// in a new indirect object with the registrar's next object id and generation 0.
			// Caching keeps later calls from taking a fresh id.
			javaScript = ObjectFactory.createNameTree(jsEntry.isStreamLike() ? jsEntry.getIndirectRef() : ObjectFactory.createIndirectObject(this, getRegistrar().getNextObjectId(), 0, jsEntry));
		}
		return javaScript;
	}

    private NameTree embeddedFiles;
    
    @Override
    public NameTree getEmbeddedFiles()
    {
        if (embeddedFiles == null && hasKey("EmbeddedFiles"))
        {
            embeddedFiles = ObjectFactory.createNameTree(getEntry("EmbeddedFiles").getIndirectRef());
        }
        return embeddedFiles;
    }
    
	@Override
	public NameTree getDests()
	{
		if (dests == null && hasKey("Dests"))
		{
			dests = ObjectFactory.createNameTree(getEntry("Dests").getIndirectRef());
		}
		return dests;
	}
}
