package system.factory;

import app.common.factory.PdfObjectFactory;
import app.pdf.engine.common.factory.ObjectTable;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import geo.layer.core.port.net.system.ArgumentException;
import parse.state.ParseException;
import pdf.objects.PdfContext;
import pdf.objects.PdfContextProvider;
import pdf.objects.PdfObject;
import pdf.parsing.state.ParseState;
import system.runtime.lang.io.ByteArrayStream;
import system.xref.XrefEntry;

/**
 * Makes the readers, writers and objects the object stream works with.
 */
public final class ObjectFactory
{
	/** ObjectType codes, in the order a reader tries them: "<<" before "<", "n g R" before a number. */
	private static final int[] READ_ORDER = { 7, 6, 3, 8, 2, 10, 5, 1 };

	private ObjectFactory()
	{
	}

	public static ReadSource openReader(app.common.system.base.io.AbstractByteStream data)
	{
		return ObjectTable.newSource(data);
	}

	public static ParseState createParseState()
	{
		return new ObjectCodec();
	}

	/**
	 * An empty object of the given ObjectType code, for a reader to fill.
	 */
	public static PdfObject createNumber(int code)
	{
		return ObjectTable.createObject(code, null);
	}

	/**
	 * A placeholder for an object of target's document, read in the given parse context.
	 */
	public static PdfObject createObject(Object context, PdfContextProvider target)
	{
		return ObjectTable.createObject(1, context instanceof PdfContext ? (PdfContext) context : (PdfContext) target);
	}

	/**
	 * A name (code 3) or an integer (code 10).
	 */
	public static PdfObject createObject(int code, Object value)
	{
		switch (code)
		{
			case 3:
				return PdfObjectFactory.createName((String) value);
			case 10:
				return PdfObjectFactory.createInteger(((Number) value).longValue());
			default:
				throw new IllegalArgumentException("object type " + code);
		}
	}

	/**
	 * Puts obj under an object number that target's cross-reference table holds.
	 */
	public static void writeObject(PdfContextProvider target, int number, int generation, PdfObject obj)
	{
		XrefEntry entry = target.getXref().getEntry(number, generation);
		if (entry == null)
			throw new ArgumentException("No object " + number + " " + generation + " in the cross-reference table.");
		target.getXref().resolveEntry(entry).setValue(obj);
	}

	public static Output createOutput(ByteArrayStream stream)
	{
		return ObjectTable.newOutputLeavingOpen(stream);
	}

	/**
	 * A placeholder that stands under an object number is replaced there by the object read,
	 * whatever its kind; any other is filled by its own encoder.
	 */
	private static final class ObjectCodec extends com.app.pdf.internal.factory.ObjectTable.ObjectCodec
	{
		@Override
		public void read(ReadSource source, PdfObject[] objs)
		{
			if (objs[0].getParent() == null)
			{
				encodeFrom(source, objs);
				return;
			}
			source.resetPosition();
			for (int code : READ_ORDER)
			{
				PdfObject[] read = { ObjectTable.createObject(code, ((PdfContext) objs[0]).getDelegate()) };
				if (((parse.state.ParseState) read[0]).tryParse(source))
				{
					encodeFrom(source, read);
					objs[0].getParent().setValue(read[0]);
					objs[0] = read[0];
					return;
				}
			}
			throw new ParseException("No object at " + source.getPosition());
		}
	}
}
