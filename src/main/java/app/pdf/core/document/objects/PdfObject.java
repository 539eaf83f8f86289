/*
 * Holds a parsed PDF object as a type code and an untyped value, and writes it back as PDF syntax
 * through a recursive write. Arrays, dictionaries and streams recurse into the PdfObject items
 * they contain. The hex flag matters only for strings, where it picks the <...> form over (...).
 */
package app.pdf.core.document.objects;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * A parsed PDF object: its ObjectType code and value (byte[] for strings, String for names,
 * Boolean, Number, List for arrays, Map for dictionaries, int[] {number, generation} for
 * references, Object[] {dictionary, byte[]} for streams). toString writes it back in PDF syntax.
 */
public class PdfObject extends pdf.lib.core.doc.objects.PdfObject
{
	public static final int NULL = 1, STRING = 2, NAME = 3, BOOLEAN = 5, ARRAY = 6, DICTIONARY = 7,
			REFERENCE = 8, STREAM = 9, NUMBER = 10;

	private final int type;
	private final Object value;
	private final boolean hex;

	public PdfObject(int type, Object value, boolean hex)
	{
		this.type = type;
		this.value = value;
		this.hex = hex;
	}

	public int getType()
	{
		return type;
	}

	public Object getValue()
	{
		return value;
	}

	/**
	 * This object if it is a string, else null.
	 */
	public PdfObject asString()
	{
		return type == STRING ? this : null;
	}

	/**
	 * A string's bytes as text, one character per byte.
	 */
	public String getString()
	{
		// ISO-8859-1 maps each byte 0–255 to the char of the same value, so every byte survives as
		// exactly one character.
		return new String((byte[]) value, java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		write(sb);
		return sb.toString();
	}

	private void write(StringBuilder sb)
	{
		switch (type)
		{
			case NULL:
				sb.append("null");
				break;
			case STRING:
				writeString(sb, (byte[]) value, hex);
				break;
			case NAME:
				writeName(sb, (String) value);
				break;
			case NUMBER:
				// A Double goes through BigDecimal so it never prints in exponent form. For
				// example, 1.0E-7 gives 0.0000001, 3.0 gives 3, and 2.50 gives 2.5.
				sb.append(value instanceof Double
						? BigDecimal.valueOf((Double) value).stripTrailingZeros().toPlainString()
						: value.toString());
				break;
			case ARRAY:
				sb.append('[');
				String sep = "";
				for (Object item : (List<?>) value)
				{
					sb.append(sep);
					((PdfObject) item).write(sb);
					sep = " ";
				}
				sb.append(']');
				break;
			case DICTIONARY:
				sb.append("<<");
				// Writes each entry as " /Key value" and closes with " >>", so an empty map prints
				// as "<< >>".
				for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
				{
					sb.append(' ');
					writeName(sb, (String) e.getKey());
					sb.append(' ');
					((PdfObject) e.getValue()).write(sb);
				}
				sb.append(" >>");
				break;
			case REFERENCE:
				int[] ref = (int[]) value;
				sb.append(ref[0]).append(' ').append(ref[1]).append(" R");
				break;
			case STREAM:
				Object[] parts = (Object[]) value;
				((PdfObject) parts[0]).write(sb);
				// The stream data is decoded as ISO-8859-1, so each byte appears as one character
				// between the stream and endstream keywords.
				sb.append("\nstream\n").append(new String((byte[]) parts[1], java.nio.charset.StandardCharsets.ISO_8859_1))
						.append("\nendstream");
				break;
			default:
				sb.append(value);
		}
	}

	private static void writeString(StringBuilder sb, byte[] bytes, boolean hex)
	{
		if (hex)
		{
			sb.append('<');
			// Each byte becomes two uppercase hex digits. The & 0xFF keeps negative bytes
			// positive, so byte -1 prints as FF.
			for (byte b : bytes)
				sb.append(String.format("%02X", b & 0xFF));
			sb.append('>');
			return;
		}
		sb.append('(');
		for (byte b : bytes)
		{
			int c = b & 0xFF;
			// A parenthesis or backslash gets a backslash before it. A byte outside space..'~' is
			// written as a three-digit octal escape, so a newline (10) becomes \012.
			if (c == '(' || c == ')' || c == '\\')
				sb.append('\\').append((char) c);
			else if (c < ' ' || c > '~')
				sb.append(String.format("\\%03o", c));
			else
				sb.append((char) c);
		}
		sb.append(')');
	}

	private static void writeName(StringBuilder sb, String name)
	{
		sb.append('/');
		for (char c : name.toCharArray())
		{
			// A character outside '!'..'~', a '#', or a delimiter is written as # plus two hex
			// digits of its low byte, so a space becomes #20.
			if (c < '!' || c > '~' || c == '#' || "()<>[]{}/%".indexOf(c) >= 0)
				sb.append(String.format("#%02X", c & 0xFF));
			else
				sb.append(c);
		}
	}
}
