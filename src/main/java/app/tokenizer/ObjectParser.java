/*
 * Reads PDF object syntax from a CharStreamParser by recursive descent. readObject chooses what to
 * read from the first character. Arrays and dictionaries read items until closes finds their
 * delimiter, and a dictionary may go on into a stream body. Bare words go to readKeyword, which
 * looks two words ahead to recognise references and indirect objects and seeks back when they do
 * not match. The static helpers decode literal-string escapes, hex strings and #xx escapes in
 * names.
 */
package app.tokenizer;

import app.pdf.core.document.objects.PdfObject;
import app.pdf.core.exceptions.InvalidFormatException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads PDF objects from a CharStreamParser: strings, names, numbers, booleans, null, arrays,
 * dictionaries, references "n g R", indirect objects "n g obj ... endobj" and streams. A strict
 * parser rejects an unterminated literal string; otherwise the text read so far is kept.
 */
public class ObjectParser
{
	private final CharStreamParser in;
	private final boolean strict;

	public ObjectParser(CharStreamParser in, boolean strict)
	{
		this.in = in;
		this.strict = strict;
	}

	public PdfObject readObject()
	{
		in.resetPosition();
		char c = in.peek();
		// The end is checked after peek, so the peeked character is never used once the input is
		// used up.
		if (in.isEnd())
			throw new InvalidFormatException("Unexpected end of data");
		switch (c)
		{
			case '%':
				while (!in.isEnd() && in.peek() != '\n' && in.peek() != '\r')
					in.readChar();
				// A comment runs to the end of its line and is skipped by reading the next object,
				// so a comment with nothing after it raises the end-of-data error.
				return readObject();
			case '(':
				String raw = in.readBracketed();
				// In non-strict mode "(abc" becomes "(abc)" and gives abc; the length test also
				// catches a lone "(", which becomes an empty string.
				if (!raw.endsWith(")") || raw.length() < 2)
				{
					if (strict)
						throw new InvalidFormatException("Unterminated string");
					raw += ")";
				}
				// The parentheses are removed before unescaping; the third argument is true only
				// for hex strings.
				return new PdfObject(PdfObject.STRING, unescape(raw.substring(1, raw.length() - 1)), false);
			case '<':
				// readString only looks ahead, and readDictionary consumes the "<<" itself;
				// anything else starting with '<' is a hex string.
				if ("<<".equals(in.readString(2)))
					return readDictionary();
				String hex = in.readBracketed();
				if (!hex.endsWith(">"))
					throw new InvalidFormatException("Unterminated hex string");
				// Whitespace is dropped, so "<48 65 6C>" gives the bytes 0x48 0x65 0x6C.
				return new PdfObject(PdfObject.STRING, decodeHex(hex.substring(1, hex.length() - 1)), true);
			case '/':
				in.readChar();
				return new PdfObject(PdfObject.NAME, decodeName(in.readName()), false);
			case '[':
				in.readChar();
				List<PdfObject> items = new ArrayList<PdfObject>();
				// Items are read until the next text is ']'; closes throws if the input ends
				// first.
				while (!closes("]"))
					items.add(readObject());
				return new PdfObject(PdfObject.ARRAY, items, false);
			default:
				return readKeyword();
		}
	}

	private boolean closes(String end)
	{
		in.resetPosition();
		if (in.isEnd())
			throw new InvalidFormatException("Missing " + end);
		// The delimiter is only looked at here and is consumed only when it matches.
		if (!end.equals(in.readString(end.length())))
			return false;
		in.readBytes(end.length());
		return true;
	}

	private PdfObject readDictionary()
	{
		in.readBytes(2);
		Map<String, PdfObject> entries = new LinkedHashMap<String, PdfObject>();
		while (!closes(">>"))
		{
			PdfObject key = readObject();
			// Keys must be names; the map keeps first-seen order, and a repeated key keeps its
			// position with the later value.
			if (key.getType() != PdfObject.NAME)
				throw new InvalidFormatException("Dictionary key is not a name: " + key);
			entries.put((String) key.getValue(), readObject());
		}
		PdfObject dict = new PdfObject(PdfObject.DICTIONARY, entries, false);
		long pos = in.getPosition();
		// getLabel reads the next word; when that word is not stream, the seek goes back to just
		// after ">>" so the word can be read again as the next object.
		if (!"stream".equals(in.getLabel()))
		{
			in.seek(pos, 0);
			return dict;
		}
		in.skipRest();
		PdfObject length = entries.get("Length");
		byte[] data;
		// Only a direct number gives the length; an indirect /Length such as "5 0 R" is a
		// reference, so the scan below is used instead.
		if (length != null && length.getType() == PdfObject.NUMBER)
		{
			data = in.readBytes(((Number) length.getValue()).intValue());
			in.resetPosition();
		}
		else
		{
			// Without a direct /Length the data runs to the endstream keyword.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// A byte is taken only after the nine-character look-ahead fails to match endstream,
			// so the data stops right before the keyword.
			while (!in.isEnd() && !"endstream".equals(in.readString(9)))
				out.write(in.readByte());
			data = out.toByteArray();
		}
		// With a /Length, the keyword must follow the counted bytes; a wrong length ends here with
		// this error.
		if (!"endstream".equals(in.getLabel()))
			throw new InvalidFormatException("Missing endstream");
		// The stream value pairs the dictionary with the raw bytes; no decoding is done here.
		return new PdfObject(PdfObject.STREAM, new Object[] { dict, data }, false);
	}

	private PdfObject readKeyword()
	{
		String label = in.getLabel();
		// An empty word means nothing that can be read as a keyword starts here.
		if (label.isEmpty())
			throw new InvalidFormatException("Unexpected character '" + in.peek() + "'");
		if (label.equals("true") || label.equals("false"))
			return new PdfObject(PdfObject.BOOLEAN, Boolean.valueOf(label), false);
		if (label.equals("null"))
			return new PdfObject(PdfObject.NULL, null, false);
		Number number;
		try
		{
			// Signed digit strings become Long and anything else Double, so "12" gives 12L and
			// "1.5" or ".5" give Doubles; a digit string too large for long throws and is reported
			// as an unknown token.
			number = label.matches("[+-]?\\d+") ? (Number) Long.valueOf(label) : (Number) Double.valueOf(label);
		}
		catch (NumberFormatException e)
		{
			throw new InvalidFormatException("Unknown token " + label);
		}
		if (number instanceof Long)
		{
			// "n g R" and "n g obj" start with two integers.
			long pos = in.getPosition();
			String gen = in.getLabel();
			// The generation must be unsigned digits; a sign or a decimal point makes it a plain
			// number.
			if (gen.matches("\\d+"))
			{
				String word = in.getLabel();
				int[] ref = { number.intValue(), Integer.parseInt(gen) };
				if (word.equals("R"))
					return new PdfObject(PdfObject.REFERENCE, ref, false);
				if (word.equals("obj"))
				{
					PdfObject inner = readObject();
					if (!"endobj".equals(in.getLabel()))
						throw new InvalidFormatException("Missing endobj");
					// The object number and generation are dropped; only the inner object is
					// returned.
					return inner;
				}
			}
			in.seek(pos, 0);
		}
		return new PdfObject(PdfObject.NUMBER, number, false);
	}

	/** Literal string escapes: \n \r \t \b \f \( \) \\ and one to three octal digits. */
	private static byte[] unescape(String text)
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			// A backslash at the very end is written as it is; each char is written through
			// write(int), so a char above 0xFF keeps only its low byte.
			if (c != '\\' || i + 1 == text.length())
			{
				out.write(c);
				continue;
			}
			c = text.charAt(++i);
			int k = "nrtbf".indexOf(c);
			// n, r, t, b and f map to control characters; any other escaped char, such as (, ) or
			// \, is written without the backslash.
			if (k >= 0)
				out.write("\n\r\t\b\f".charAt(k));
			else if (c >= '0' && c <= '7')
			{
				int v = 0, n = 0;
				// Up to three octal digits are read starting at the first: "\101" gives 65 ('A'),
				// "\0a" reads only the 0, and "\777" (511) keeps its low byte 0xFF. The loop stops
				// one past the last digit, hence i--.
				for (; n < 3 && i < text.length() && text.charAt(i) >= '0' && text.charAt(i) <= '7'; n++, i++)
					v = v * 8 + text.charAt(i) - '0';
				i--;
				out.write(v);
			}
			else
				out.write(c);
		}
		return out.toByteArray();
	}

	private static byte[] decodeHex(String text)
	{
		String digits = text.replaceAll("\\s", "");
		// Whitespace is removed before the check; any other character that is not a hex digit
		// throws.
		if (!digits.matches("[0-9A-Fa-f]*"))
			throw new InvalidFormatException("Bad hex string <" + text + ">");
		if (digits.length() % 2 == 1)
			digits += "0";
		byte[] bytes = new byte[digits.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	/** Names write other bytes as #xx. */
	private static String decodeName(String name)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			// Only a # followed by two hex digits is decoded, so "A#20B" becomes "A B"; a #
			// without them stays literal.
			if (c == '#' && i + 2 < name.length() && name.substring(i + 1, i + 3).matches("[0-9A-Fa-f]{2}"))
			{
				sb.append((char) Integer.parseInt(name.substring(i + 1, i + 3), 16));
				i += 2;
			}
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
