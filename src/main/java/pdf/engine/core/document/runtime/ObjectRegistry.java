package pdf.engine.core.document.runtime;

import pdf.engine.core.common.system.lang.Disposable;
import pdf.engine.core.common.system.lang.io.AbstractByteStream;
import pdf.engine.core.document.objects.PdfFile;
import pdf.library.core.engine.data.PdfContext;
import pdf.objects.BasePdfObject;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfNull;
import pdf.objects.PdfObject;
import platform.cache.ObjectCache;
import platform.lang.system.io.ByteArrayStream;

/**
 * The engine document behind a PDF document facade. Its objects live in one in-memory document,
 * numbered from 1; the file's cross-reference table numbers from it too. It is written through a
 * document2 document of the same version, which holds the header and trailer.
 */
public class ObjectRegistry implements Disposable
{
	private pdf.document2.PdfDocument output;

	private PdfContext objects = new PdfContext();

	private PdfFile file;

	private DocumentRoot root;

	/**
	 * A new document of PDF version 1.version (1 to 7) with a catalog and an empty page tree.
	 */
	public ObjectRegistry(int version)
	{
		output = new pdf.document2.PdfDocument(version);
		file = new PdfFile(objects, output.getState().getTrailer());
		root = new DocumentRoot(objects, output.getStructure(), file.getXref());
	}

	public DocumentRoot getDocumentRoot()
	{
		return root;
	}

	public PdfFile getFile()
	{
		return file;
	}

	/**
	 * Writes the whole document: each object goes to the writer under its own number (a freed
	 * number as null, which a reader takes as a free object), then the objects get back their
	 * delegates and parents.
	 */
	public void save(AbstractByteStream stream)
	{
		ObjectCache cache = output.getState().getCache();
		int count = objects.getNextObjectId() - 1;
		PdfObject[] values = new PdfObject[count];
		pdf.objects.PdfContext[] delegates = new pdf.objects.PdfContext[count];
		PdfIndirectRef[] parents = new PdfIndirectRef[count];
		for (int n = 1; n <= count; n++)
		{
			PdfObject value = objects.get(n) == null ? new PdfNull() : objects.get(n);
			values[n - 1] = value;
			delegates[n - 1] = value instanceof BasePdfObject ? ((BasePdfObject) value).getDelegate() : null;
			parents[n - 1] = (PdfIndirectRef) value.getParent();
			if (n <= cache.size())
				cache.set(n, value);
			else
				cache.add(value);
		}
		ByteArrayStream bytes = new ByteArrayStream();
		output.save(bytes);
		for (int i = 0; i < count; i++)
		{
			if (values[i] instanceof BasePdfObject)
				((BasePdfObject) values[i]).setDelegate(delegates[i]);
			values[i].setParentRef(parents[i]);
		}
		byte[] data = bytes.toByteArray();
		stream.write(data, 0, data.length);
		root.setModified(false);
	}

	@Override
	public void dispose()
	{
		output.dispose();
		output = null;
		objects = null;
		file = null;
		root = null;
	}
}
