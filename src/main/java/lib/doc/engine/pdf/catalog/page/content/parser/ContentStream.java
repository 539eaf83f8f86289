package lib.doc.engine.pdf.catalog.page.content.parser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.pdf.core.document.objects.PdfObject;
import app.pdf.core.exceptions.InvalidFormatException;
import app.tokenizer.ReadSource;
import lib.doc.engine.common.base.system.collections.ObjectTable;
import lib.doc.engine.common.base.system.io.AbstractByteStream;
import lib.doc.engine.common.base.system.io.ByteArrayStream;
import lib.doc.engine.common.tokenizer.TokenizerFactory;
import lib.doc.engine.pdf.catalog.page.content.ContentMarker;

/**
 * The bytes of a page's content, read as a sequence of operators with their operands.
 */
public class ContentStream
{
	/**
	 * One command of each DefaultRegistry operator, by name; parsed operators are copies of them.
	 */
	private static ContentStreamParser.CommandMap commands;

	private final AbstractByteStream data;

	public ContentStream()
	{
		this(new ByteArrayStream());
	}

	public ContentStream(AbstractByteStream data)
	{
		this.data = data;
	}

	/**
	 * The operator text of a marker.
	 */
	public static byte[] toBytes(ContentMarker marker)
	{
		return marker.getOperator().getBytes(StandardCharsets.ISO_8859_1);
	}

	private static synchronized ContentStreamParser.CommandMap commands()
	{
		if (commands == null)
		{
			ContentStreamParser.CommandMap map = new ContentStreamParser.CommandMap();
			Iterator items = DefaultRegistry.defaultItems().elements();
			while (items.hasNext())
			{
				map.addCommand((NamedCommand) items.next());
			}
			commands = map;
		}
		return commands;
	}

	/**
	 * The operators in order, each holding the operands written before it. Comments are skipped,
	 * and so are unknown operators with their operands between BX and EX. The data of an inline
	 * image (after ID, up to its EI) is the one operand of that EI.
	 *
	 * @throws InvalidFormatException for an unknown operator, an operator given a number of operands
	 * it does not take, operands left without an operator, or bad operand syntax
	 */
	public List<NamedCommand> getCommands()
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		data.seek(0, 0);
		for (int n; (n = data.read(buffer, 0, buffer.length)) != 0; )
		{
			bytes.write(buffer, 0, n);
		}
		ReadSource source = TokenizerFactory.create(new ByteArrayStream(bytes.toByteArray()));
		try
		{
			List<NamedCommand> result = new ArrayList<NamedCommand>();
			ObjectTable operands = new ObjectTable();
			int compatibility = 0;
			for (source.resetPosition(); !source.isEnd(); source.resetPosition())
			{
				char c = source.peek();
				long start = source.getPosition();
				String label = c == '%' || Character.isLetter(c) || c == '\'' || c == '"' ? source.getLabel() : "";
				if (c == '%')
				{
					while (!source.isEnd() && source.peek() != '\n' && source.peek() != '\r')
					{
						source.readByte();
					}
				}
				else if (label.isEmpty() || label.equals("true") || label.equals("false") || label.equals("null"))
				{
					source.seek(start, 0);
					operands.add(source.withFilter(null));
				}
				else if (compatibility > 0 && commands().get(label) == null)
				{
					operands = new ObjectTable();
				}
				else
				{
					compatibility += label.equals("BX") ? 1 : label.equals("EX") && compatibility > 0 ? -1 : 0;
					result.add(command(label, operands));
					operands = new ObjectTable();
					if (label.equals("ID"))
					{
						result.add(command("EI", imageData(source)));
					}
				}
			}
			if (!operands.isEmpty())
			{
				throw new InvalidFormatException("Operands without an operator: " + operands);
			}
			return result;
		}
		finally
		{
			source.dispose();
		}
	}

	private static NamedCommand command(String name, ObjectTable operands)
	{
		NamedCommand registered = (NamedCommand) commands().get(name);
		if (registered == null)
		{
			throw new InvalidFormatException("Unknown operator " + name);
		}
		NamedCommand command = (NamedCommand) registered.copy();
		command.attachTo(operands);
		return command;
	}

	/**
	 * Reads inline image data from after ID up to its EI, which is consumed. The one whitespace
	 * byte after ID and one before EI are not data.
	 */
	private static ObjectTable imageData(ReadSource source)
	{
		ContentStreamParser.skipWhitespace(source);
		ByteArrayOutputStream image = new ByteArrayOutputStream();
		while (!("EI".equals(source.readString(2)) && ContentStreamParser.isInlineImageEnd(source)))
		{
			if (source.isEnd())
			{
				throw new InvalidFormatException("Inline image data without EI");
			}
			image.write(source.readByte());
		}
		source.seek(2, 1);
		byte[] bytes = image.toByteArray();
		int length = bytes.length > 0 && lib.doc.engine.pdf.tokenizer.TokenChars.isWhitespaceByte(bytes[bytes.length - 1] & 255) ? bytes.length - 1 : bytes.length;
		ObjectTable operands = new ObjectTable();
		operands.add(new PdfObject(PdfObject.STRING, java.util.Arrays.copyOf(bytes, length), true));
		return operands;
	}
}
