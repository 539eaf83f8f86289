package pdfcore.factory;

import app.common.system.base.io.ByteArrayStream;
import app.pdf.DictionaryValue;
import app.pdf.StreamValue;
import app.pdf.stream.BaseStream;
import pdf.catalog.PdfEncryptable;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfDictionaryBase;
import pdf.objects.PdfIndirectRef;
import pdf.objects.PdfObject;
import pdf.objects.PdfReference;
import pdf.objects.PdfStream;
import pdfcore.encoding.StreamEncodings;
import pdfcore.navigation.OutlineCollection;

/**
 * Makes the objects a catalog adds to its document.
 */
public class ObjectFactory
{
	/**
	 * A stream holding data stored by the encoding; an indirect one is put under a new number of
	 * the owner's document, and its parent is its reference.
	 */
	public static PdfStream createStream(PdfDictionaryBase owner, int encoding, byte[] data, boolean indirect)
	{
		StreamValue stream = new StreamValue(new BaseStream(StreamEncodings.of(encoding).newDecoder(), new DictionaryValue(), new ByteArrayStream(data)));
		if (indirect)
			stream.setParentRef(registerObject(owner, owner.getObjectStore().newRef(), 0, stream));
		return stream;
	}

	/**
	 * Puts value under number in the owner's document and returns its reference.
	 */
	public static PdfReference registerObject(PdfDictionaryBase owner, int number, int generation, PdfObject value)
	{
		owner.getObjectStore().put(number, value);
		return new PdfReference(owner.getObjectStore(), number, generation);
	}

	public static OutlineCollection createOutlines(PdfIndirectRef outlines)
	{
		return new OutlineCollection(outlines);
	}

	/**
	 * The name dictionary over the entries of names.
	 */
	public static PdfEncryptable createNameTree(PdfDictionary names)
	{
		return new PdfEncryptable(names);
	}

	/**
	 * An empty name dictionary of the owner's document.
	 */
	public static PdfEncryptable newNameTree(PdfDictionaryBase owner)
	{
		return new PdfEncryptable(owner.getObjectStore());
	}
}
