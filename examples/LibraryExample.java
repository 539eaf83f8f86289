import app.common.lib.port.compat.system.collections.IDictionaryEnumerator;
import app.common.lib.port.compat.system.collections.SortedList;
import app.pdf.core.runtime.port.system.collections.generic.Entry;
import app.pdf.objects.XmpMetadata;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.common.runtime.compat.system.collections.specialized.ListDictionary;
import geo.layer.common.runtime.compat.system.collections.specialized.NameValueCollection;
import geo.layer.common.runtime.compat.system.collections.specialized.StringCollection;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import geo.layer.PropertyValue;
import geo.layer.core.data.array.view.AbstractArrayView;
import geo.layer.core.dotnet.system.xml.io.InputSource;
import geo.layer.core.dotnet.system.xml.reader.XmlDocument;
import geo.layer.core.dotnet.system.xml.reader.XmlReader;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.ByteText;
import geo.layer.core.port.net.system.ShortText;
import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.engine.core.format.codec.binary.stream.impl.BinaryStream;
import geo.layer.imaging.internal.core.collections.LockedCache;
import geo.layer.platform.compat.system.core.io.BinaryWriter;
import geo.layer.platform.compat.system.core.io.GuardedStringWriter;
import geo.layer.engine.internal.ported.system.xml.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.IList;
import geo.layer.engine.internal.ported.system.xml.PdfReaderContext;
import geo.layer.engine.internal.ported.system.xml.PdfValueOwner;
import geo.layer.engine.internal.ported.system.xml.StreamDocument;
import geo.layer.platform.compat.system.core.primitives.UnsignedInt32;
import geo.layer.platform.internal.core.arrays.ObjectArrayView;
import geo.layer.port.runtime.system.collections.BitArray;
import geo.layer.port.runtime.system.collections.CultureComparer;
import geo.layer.port.runtime.system.collections.CultureHashCodeProvider;
import geo.layer.port.runtime.system.collections.DictionaryEntry2;
import geo.layer.port.runtime.system.collections.Queue;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.DateTime;
import geo.layer.runtime.core.lang.system.Decimal;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import lib.core.shared.runtime.support.common.collections.CircularList;
import lib.core.shared.runtime.support.common.collections.ObjectStack;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The document library's example: "LibraryExample JOB INPUT" runs one job on INPUT and prints the
 * result; with no arguments it runs every job on inputs of its own. Numbers are read and written
 * in the invariant culture.
 */
public class LibraryExample
{
	private static final NumberFormatInfo INVARIANT = new NumberFormatInfo();

	private static final Map<String, List<String>> SAMPLES = new LinkedHashMap<>();

	static
	{
		SAMPLES.put("decimal", Arrays.asList("0.1 + 0.2", "10 / 3 N4", "2.675 F2", "-7.5 - 2.25 E2", "1 / 0", "1.2.3"));
		SAMPLES.put("timespan", Arrays.asList("1 2 30 0", "2 30 15", "-1.5d", "1.5ms", "36000000001t"));
		SAMPLES.put("uint32", Arrays.asList("4294967295 + 1", "0 - 1", "2147483648 << 1", "4294967295 >> 4"));
		SAMPLES.put("bytetext", Arrays.asList("200 X2", "FF/16 D3", "-1", "256"));
		SAMPLES.put("shorttext", Arrays.asList("-1 X4", "8000/16", "1234 N1", "40000"));
		SAMPLES.put("list", Arrays.asList("5 3 9 1", "4 4 2", "7"));
		SAMPLES.put("array", Arrays.asList("5 3 9 1", "1 2 3 / 4 5 6", "1 2 / 3"));
		SAMPLES.put("queue", Arrays.asList("1 2 - 3 4 5 - -", "-"));
		SAMPLES.put("bitarray", Arrays.asList("1010 0110", "1111000011 1100110011", "110 11"));
		SAMPLES.put("sortedlist", Arrays.asList("b=2 a=1 c=3", "pear=1 apple=2 fig=3 -apple", "b=2 b=5"));
		SAMPLES.put("listdictionary", Arrays.asList("b=2 a=1 c=3", "x=1 x=2"));
		SAMPLES.put("namevalues", Arrays.asList("a=1 a=2 b=3", "Accept=text accept=html q="));
		SAMPLES.put("strings", Arrays.asList("red green red"));
		SAMPLES.put("stack", Arrays.asList("1 2 3 - 4", "1 - -"));
		SAMPLES.put("circular", Arrays.asList("a b c", "a b c -b -z"));
		SAMPLES.put("cache", Arrays.asList("a=1 b=2 a=3 -b"));
		SAMPLES.put("arrayview", Arrays.asList("1.5 2.5 3", "7"));
		SAMPLES.put("binary", Arrays.asList("258 -1 h\u00e9", "-2147483648 hello world"));
		SAMPLES.put("stringwriter", Arrays.asList("one two three"));
		SAMPLES.put("xml", Arrays.asList("<a x='1'><b>hi</b><!--c--></a>",
			"<doc xml:lang='en'><item n='3'>one</item><item n='12' xml:lang='de-AT'><![CDATA[two & more]]></item><?pi x?></doc>"
				+ " | //*[lang('de')] | //item[@n > 5] | /doc/item[1]/following::node() | //@n",
			"<r a='&lt;&#65;&#x42;'>&amp;&quot;</r>", "<a><b></a>", "<p:a/>"));
		SAMPLES.put("xmlreader", Arrays.asList("<a x='1'>t<b/></a>",
			"<r xmlns:p='urn:p'><p:i p:n='2'>one &amp; two</p:i><!--note--><?pi data?><e xml:space='preserve'> </e></r>",
			"<a><b></a>", "<!DOCTYPE a><a/>"));
		SAMPLES.put("xmp", Arrays.asList("title=Hello date=2024-01-01T12:00:00",
			"title=Hello title@de=Hallo pdfaid:part=1 pdfaid:conformance=B date=2024-05-06T07:08:09+02:00", "my:key=1"));
	}

	public static void main(String[] args)
	{
		if (args.length == 0)
		{
			for (Map.Entry<String, List<String>> job : SAMPLES.entrySet())
				for (String input : job.getValue())
					System.out.println(job.getKey() + " \"" + input + "\": " + run(job.getKey(), input));
			return;
		}
		if (args.length < 2 || !SAMPLES.containsKey(args[0]))
		{
			System.err.println("usage: LibraryExample [" + String.join("|", SAMPLES.keySet()) + " INPUT]");
			System.exit(2);
		}
		System.out.println(run(args[0], String.join(" ", Arrays.copyOfRange(args, 1, args.length))));
	}

	static String run(String job, String input)
	{
		try
		{
			switch (job)
			{
				case "decimal":
					return decimal(input);
				case "timespan":
					return timeSpan(input.trim());
				case "uint32":
					return uint32(input);
				case "list":
					return list(numbers(input));
				case "array":
					return array(input);
				case "queue":
					return queue(input);
				case "bitarray":
					return bitArray(input);
				case "sortedlist":
					return sortedList(input);
				case "listdictionary":
					return listDictionary(input);
				case "namevalues":
					return nameValues(input);
				case "strings":
					return strings(input);
				case "stack":
					return stack(input);
				case "circular":
					return circular(input);
				case "cache":
					return cache(input);
				case "arrayview":
					return arrayView(input);
				case "binary":
					return binary(input);
				case "stringwriter":
					return stringWriter(input);
				case "xml":
					return xml(input);
				case "xmlreader":
					return xmlReader(input);
				case "xmp":
					return xmp(input);
				default:
					return text(job, input.trim());
			}
		}
		catch (RuntimeException e)
		{
			return e.getClass().getSimpleName() + ": " + e.getMessage();
		}
	}

	/**
	 * "A [+|-|/ B] [FORMAT]": the result in G format, trailing zeros dropped, and in FORMAT.
	 */
	static String decimal(String input)
	{
		Matcher m = match("(-?\\d[\\d.]*)\\s*(?:([-+/])\\s*(-?\\d[\\d.]*))?\\s*([A-Za-z]\\d*)?", input);
		Decimal result = Decimal.parse(m.group(1), INVARIANT);
		if (m.group(2) != null)
		{
			Decimal b = Decimal.parse(m.group(3), INVARIANT);
			switch (m.group(2))
			{
				case "+":
					result = Decimal.add(result, b);
					break;
				case "-":
					result = Decimal.add(result, Decimal.negate(b));
					break;
				default:
					result = Decimal.divide(result, b);
			}
		}
		String out = result.format("G", INVARIANT) + " (normalized " + Decimal.normalize(result).format("G", INVARIANT) + ")";
		return m.group(4) == null ? out : out + ", " + m.group(4) + ": " + result.format(m.group(4), INVARIANT);
	}

	/**
	 * "D H M S" or "H M S", or a number with d (days), ms (milliseconds) or t (ticks).
	 */
	static String timeSpan(String input)
	{
		TimeSpan span;
		String[] parts = input.split("\\s+");
		if (parts.length == 4)
			span = new TimeSpan(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
		else if (parts.length == 3)
			span = new TimeSpan(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		else if (input.endsWith("ms"))
			span = TimeSpan.fromMilliseconds(Double.parseDouble(input.substring(0, input.length() - 2)));
		else if (input.endsWith("d"))
			span = TimeSpan.fromDays(Double.parseDouble(input.substring(0, input.length() - 1)));
		else if (input.endsWith("t"))
			span = TimeSpan.fromTicks(Long.parseLong(input.substring(0, input.length() - 1)));
		else
			throw new IllegalArgumentException("expected D H M S, H M S, or a number ending in d, ms or t");
		return span + " (ticks " + span.getTicks() + ", days " + span.getTotalDays() + ", seconds " + span.getTotalSeconds() + ")";
	}

	/**
	 * "A +|-|<<|>> B" in 32-bit unsigned arithmetic.
	 */
	static String uint32(String input)
	{
		Matcher m = match("(\\d+)\\s*(\\+|-|<<|>>)\\s*(\\d+)", input);
		UnsignedInt32 a = UnsignedInt32.fromInt((int) Long.parseLong(m.group(1)));
		long b = Long.parseLong(m.group(3));
		UnsignedInt32 result;
		switch (m.group(2))
		{
			case "+":
				result = UnsignedInt32.add(a, UnsignedInt32.fromInt((int) b));
				break;
			case "-":
				result = UnsignedInt32.subtract(a, UnsignedInt32.fromInt((int) b));
				break;
			case "<<":
				result = UnsignedInt32.shiftLeft(a, (int) b);
				break;
			default:
				result = UnsignedInt32.shiftRight(a, (int) b);
		}
		return Long.toString(UnsignedInt32.toLong(result));
	}

	/**
	 * "TEXT[/RADIX] [FORMAT]": parses a byte (unsigned) or a short and formats it back.
	 */
	static String text(String job, String input)
	{
		Matcher m = match("(\\S+?)(?:/(\\d+))?(?:\\s+(\\S+))?", input);
		int radix = m.group(2) == null ? 10 : Integer.parseInt(m.group(2));
		String format = m.group(3);
		if (job.equals("bytetext"))
		{
			byte b = ByteText.parseByteAt(m.group(1), radix, INVARIANT);
			return ByteText.formatByteWith(b, INVARIANT) + (format == null ? "" : ", " + format + ": " + ByteText.formatByteNamed(b, format, INVARIANT));
		}
		short s = ShortText.parseShort(m.group(1), radix, INVARIANT);
		return ShortText.formatShort(s, null, INVARIANT) + (format == null ? "" : ", " + format + ": " + ShortText.formatShort(s, format, INVARIANT));
	}

	/**
	 * "N...": GrowableList adds them, inserts 0 at the front, sorts, binary-searches the first N
	 * and the smallest missing number (~index when missing), removes the first N and enumerates;
	 * ArrayBackedList sorts them descending and drops the even ones.
	 */
	static String list(int[] input)
	{
		GrowableList<Integer> list = new GrowableList<>();
		for (int n : input)
			list.add(n);
		StringBuilder out = new StringBuilder(Arrays.toString(list.toArray()));
		list.set2(0, 0);
		out.append("; insert 0 at 0: ").append(Arrays.toString(list.toArray()));
		list.sortInPlace();
		out.append("; sorted: ").append(Arrays.toString(list.toArray()));
		int missing = 0;
		while (list.contains(missing))
			missing++;
		CollectionUtils2 sorted = CollectionUtils2.asArray(list.toArray());
		int found = CollectionUtils2.binarySearch(sorted, 0, list.size(), input[0], null);
		int notFound = CollectionUtils2.binarySearch(sorted, 0, list.size(), missing, null);
		out.append("; search ").append(input[0]).append(": ").append(found).append(", search ").append(missing).append(": ").append(notFound).append(" (~").append(~notFound).append(')');
		list.removeItem(input[0]);
		out.append("; remove ").append(input[0]).append(", enumerated:");
		Iterator<Integer> cursor = list.cursor();
		while (cursor.hasNext())
			out.append(' ').append(cursor.next());
		ArrayBackedList<Integer> other = new ArrayBackedList<>();
		for (int n : input)
			other.appendElement(n);
		other.sort(Comparator.reverseOrder());
		other.removeWhere(n -> n % 2 == 0);
		out.append("; ArrayBackedList descending, odd only:");
		Enumerator<Integer> en = other.listEnumerator();
		while (en.hasNext())
			out.append(' ').append(en.next());
		return out.toString();
	}

	/**
	 * "N..." sorts the numbers through the array view, reverses them, looks the first one up and
	 * copies them, widened, into a long[]; rows split by "/" make a 2-D array, read by index and
	 * enumerated in row-major order.
	 */
	static String array(String input)
	{
		String[] rows = input.split("/");
		if (rows.length > 1)
		{
			int[][] grid = new int[rows.length][];
			for (int r = 0; r < rows.length; r++)
				grid[r] = numbers(rows[r]);
			ArrayView view = ArrayView.wrapRank(grid, 2);
			int last0 = view.getUpperBound(0), last1 = view.getUpperBound(1);
			StringBuilder out = new StringBuilder("rank ").append(view.getRank()).append(", ").append(view.getDimensionLength(0)).append('x').append(view.getDimensionLength(1));
			out.append(", [").append(last0).append(',').append(last1).append("] = ").append(view.getValueAt(last0, last1)).append(", row-major:");
			for (Object o : view)
				out.append(' ').append(o);
			return out.toString();
		}
		int[] values = numbers(input);
		CollectionUtils2.sortAll(CollectionUtils2.wrapVector(values), null);
		StringBuilder out = new StringBuilder("sorted ").append(Arrays.toString(values));
		ArrayView view = ArrayView.wrapSingle(values);
		ArrayView.reverse(view);
		out.append(", reversed ").append(Arrays.toString(values));
		int first = numbers(input)[0];
		out.append(", index of ").append(first).append(": ").append(CollectionUtils2.indexOfValue(CollectionUtils2.wrapVector(values), first));
		long[] copy = new long[values.length + 1];
		ArrayView.copyRange(view, 0, ArrayView.wrapSingle(copy), 1, values.length);
		return out.append(", copied to long[] at 1: ").append(Arrays.toString(copy)).toString();
	}

	/**
	 * "N" enqueues N and "-" dequeues, in a queue that starts with room for 2.
	 */
	static String queue(String input)
	{
		Queue queue = new Queue(2);
		StringBuilder out = new StringBuilder("dequeued:");
		for (String token : input.trim().split("\\s+"))
		{
			if (token.equals("-"))
				out.append(' ').append(queue.dequeue());
			else
				queue.enqueue(Integer.parseInt(token));
		}
		return out.append("; left ").append(Arrays.toString(queue.toArray(new Object[0]))).toString();
	}

	/**
	 * "BITS BITS": two bit arrays (first bit first), combined bit by bit, and the first packed
	 * into bytes low bit first.
	 */
	static String bitArray(String input)
	{
		String[] parts = input.trim().split("\\s+");
		BitArray a = bits(parts[0]), b = bits(parts[1]);
		StringBuilder and = new StringBuilder(), or = new StringBuilder(), xor = new StringBuilder(), not = new StringBuilder();
		for (int i = 0; i < a.size(); i++)
		{
			boolean x = a.getBit(i), y = b.getBit(i);
			and.append(x && y ? 1 : 0);
			or.append(x || y ? 1 : 0);
			xor.append(x ^ y ? 1 : 0);
			not.append(x ? 0 : 1);
		}
		byte[] packed = new byte[(a.size() + 7) / 8];
		a.copyTo(ArrayView.wrapSingle(packed), 0);
		return "and " + and + ", or " + or + ", xor " + xor + ", not " + not + ", bytes " + Arrays.toString(packed);
	}

	/**
	 * "KEY=VALUE..." added to a SortedList (a key given twice is an error), "-KEY" removed: the
	 * entries in key order, the capacity and where the first key stands.
	 */
	static String sortedList(String input)
	{
		SortedList list = new SortedList();
		String first = null;
		for (String token : tokens(input))
		{
			if (token.startsWith("-"))
				list.remove3(token.substring(1));
			else
			{
				String[] pair = pair(token);
				first = first == null ? pair[0] : first;
				list.add(pair[0], pair[1]);
			}
		}
		StringBuilder out = new StringBuilder();
		IDictionaryEnumerator entries = list.getEnumerator();
		while (entries.hasNext())
			out.append(entries.getKey()).append('=').append(entries.getValue()).append(' ');
		return out.append("(capacity ").append(list.capacity()).append(", index of ").append(first).append(": ").append(list.indexOf(first)).append(')').toString();
	}

	/**
	 * "KEY=VALUE..." put into a ListDictionary (a key given twice is an error): the entries in the
	 * order they were put, its values view and a lookup of the first key.
	 */
	static String listDictionary(String input)
	{
		ListDictionary dictionary = new ListDictionary();
		String first = null;
		for (String token : tokens(input))
		{
			String[] pair = pair(token);
			first = first == null ? pair[0] : first;
			dictionary.put(pair[0], pair[1]);
		}
		StringBuilder out = new StringBuilder("entries:");
		DictionaryEntry2 entries = dictionary.enumerator();
		while (entries.hasNext())
			out.append(' ').append(entries.getKey()).append('=').append(entries.getValue());
		out.append("; values:");
		for (Object value : dictionary.asReadOnly())
			out.append(' ').append(value);
		return out.append("; get ").append(first).append(": ").append(dictionary.get(first)).toString();
	}

	/**
	 * "NAME=VALUE..." added to a NameValueCollection: each name (names match ignoring case) with
	 * its values joined by commas and as an array.
	 */
	static String nameValues(String input)
	{
		NameValueCollection values = new NameValueCollection();
		for (String token : tokens(input))
		{
			String[] pair = pair(token);
			values.addValue(pair[0], pair[1].isEmpty() ? null : pair[1]);
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < values.size(); i++)
		{
			String name = values.getKeyAt(i);
			out.append(i == 0 ? "" : "; ").append(name).append(": ").append(values.getValue(name)).append(' ').append(Arrays.toString(values.getValues(name)));
		}
		return out.toString();
	}

	/**
	 * "WORD...": each word goes into a StringCollection through indexOf, which adds it and returns
	 * its index; then the collection enumerated and copied into a String[].
	 */
	static String strings(String input)
	{
		StringCollection strings = new StringCollection();
		StringBuilder out = new StringBuilder("indexes:");
		for (String word : tokens(input))
			out.append(' ').append(strings.indexOf(word));
		out.append("; enumerated:");
		for (Object word : strings)
			out.append(' ').append(word);
		String[] copy = new String[strings.size()];
		strings.copyTo(ArrayView.wrapSingle(copy), 0);
		return out.append("; copied ").append(Arrays.toString(copy)).toString();
	}

	/**
	 * "ITEM" pushes, "-" pops, on an ObjectStack: what was popped and what is left, top first.
	 */
	static String stack(String input)
	{
		ObjectStack<String> stack = new ObjectStack<>();
		StringBuilder out = new StringBuilder("popped:");
		for (String token : tokens(input))
		{
			if (token.equals("-"))
				out.append(' ').append(stack.pop());
			else
				stack.push(token);
		}
		out.append("; left, top first:");
		for (String item : stack)
			out.append(' ').append(item);
		return out.toString();
	}

	/**
	 * "ITEM" appended to a CircularList (it becomes the head), "-ITEM" removed: the list from its
	 * head round, and its last node.
	 */
	static String circular(String input)
	{
		CircularList<String> list = new CircularList<>();
		StringBuilder out = new StringBuilder();
		for (String token : tokens(input))
		{
			if (token.startsWith("-"))
				out.append("remove ").append(token.substring(1)).append(": ").append(list.removeItem(token.substring(1))).append("; ");
			else
				list.append(token);
		}
		out.append("from the head:");
		for (String item : list)
			out.append(' ').append(item);
		return out.append("; last ").append(list.last() == null ? null : list.last().getValue()).toString();
	}

	/**
	 * "KEY=VALUE..." put into a LockedCache, "-KEY" removed: each key's value.
	 */
	static String cache(String input)
	{
		LockedCache<String, String> cache = new LockedCache<>();
		Set<String> keys = new LinkedHashSet<>();
		for (String token : tokens(input))
		{
			String key = token.startsWith("-") ? token.substring(1) : pair(token)[0];
			keys.add(key);
			if (token.startsWith("-"))
				cache.remove(key);
			else
				cache.put(key, pair(token)[1]);
		}
		StringBuilder out = new StringBuilder("size ").append(cache.size()).append(':');
		for (String key : keys)
			out.append(' ').append(key).append('=').append(cache.get(key));
		return out.toString();
	}

	/**
	 * "N...": a double[] wrapped in a flat view, iterated and written through; copied into a
	 * buffer-backed view, which is then made read-only, and back out into a new flat view.
	 */
	static String arrayView(String input)
	{
		double[] values = Arrays.stream(tokens(input)).mapToDouble(Double::parseDouble).toArray();
		AbstractArrayView<Double> view = AbstractArrayView.wrap(values);
		StringBuilder out = new StringBuilder(view.getClass().getSimpleName()).append(" of ").append(view.length()).append(':');
		for (double value : view)
			out.append(' ').append(value);
		view.set(0, -values[0]);
		out.append("; set [0]: ").append(Arrays.toString(values));
		ObjectArrayView<Double> buffer = new ObjectArrayView<>(Double.class, values.length, null, null);
		buffer.copyFrom(0, view, 0, values.length);
		buffer.setReadOnly(true);
		out.append("; in a buffer (flat ").append(buffer.isFlat()).append("):");
		for (Double value : buffer)
			out.append(' ').append(value);
		AbstractArrayView<Double> copy = AbstractArrayView.createArray(double.class, values.length + 1);
		buffer.copyTo(0, copy, 1, values.length);
		out.append("; copied out at 1: ").append(Arrays.toString((double[]) copy.getArray()));
		try
		{
			buffer.set(0, 0.0);
		}
		catch (RuntimeException e)
		{
			out.append("; write to the read-only buffer: ").append(e.getMessage());
		}
		return out.toString();
	}

	/**
	 * "TOKEN...": a BinaryWriter writes whole numbers as 4 bytes, low byte first, and other tokens
	 * as .NET strings (a 7-bit length, then UTF-8) into a BinaryStream; the bytes, then each token
	 * read back through a read-only BinaryStream over them.
	 */
	static String binary(String input)
	{
		String[] tokens = tokens(input);
		BinaryStream target = new BinaryStream();
		BinaryWriter writer = new BinaryWriter(target);
		for (String token : tokens)
		{
			if (token.matches("-?\\d+"))
				writer.writeInt(Integer.parseInt(token));
			else
				writer.writeString(token);
		}
		byte[] bytes = target.toByteArray();
		StringBuilder out = new StringBuilder(bytes.length + " bytes:");
		for (byte b : bytes)
			out.append(String.format(" %02x", b));
		out.append("; read back:");
		BinaryStream source = new BinaryStream(bytes);
		for (String token : tokens)
		{
			if (token.matches("-?\\d+"))
			{
				byte[] b = source.readBytes(4);
				out.append(' ').append((b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | b[3] << 24);
				continue;
			}
			int length = 0;
			for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7)
				length |= ((b = source.readByte()) & 0x7F) << shift;
			out.append(" \"").append(new String(source.readBytes(length), StandardCharsets.UTF_8)).append('"');
		}
		return out.append("; at end ").append(source.isAtEnd()).toString();
	}

	/**
	 * "WORD...": a GuardedStringWriter writes the words joined by ", " and a final '.'; closing it
	 * keeps the text and refuses further writes.
	 */
	static String stringWriter(String input)
	{
		GuardedStringWriter writer = new GuardedStringWriter();
		String[] words = tokens(input);
		for (int i = 0; i < words.length; i++)
		{
			if (i > 0)
				writer.writeChars(", ".toCharArray(), 0, 2);
			writer.writeString(words[i]);
		}
		writer.writeChar('.');
		writer.close();
		String out = "\"" + writer + "\" (" + writer.getBuffer().toString().length() + " chars); write after close: ";
		try
		{
			writer.writeString("more");
			return out + "accepted";
		}
		catch (RuntimeException e)
		{
			return out + e.getClass().getSimpleName();
		}
	}

	/**
	 * "XML [| XPATH...]": parses XML, lists its nodes depth-first as paths, writes it back, upper-cases
	 * the text nodes and writes it again, then lists what each XPath selects.
	 */
	static String xml(String input)
	{
		String[] parts = input.split("\\s+\\|\\s+");
		StreamDocument doc = new StreamDocument();
		doc.parseString(parts[0].trim());
		StringBuilder out = new StringBuilder("nodes:");
		walk(doc, "", out);
		out.append("; xml: ").append(doc.getOuterXml()).append("; upper-cased: ").append(upperCaseText(doc).getOuterXml());
		for (int i = 1; i < parts.length; i++)
		{
			PdfValueOwner navigator = doc.createNavigator();
			IList selected = navigator.select(navigator.compile(parts[i]));
			out.append("; ").append(parts[i]).append(" ->");
			while (selected.moveNext())
				out.append(' ').append(describe(((PdfReaderContext) selected.getCurrent()).getNode()));
		}
		return out.toString();
	}

	private static void walk(AbstractNode parent, String path, StringBuilder out)
	{
		for (AbstractNode node = parent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			String step = path + "/" + (node.getNodeType() == 1 ? node.getName() : node.getName().replace("#", "") + "()");
			out.append(' ').append(step).append(node.getValue() == null ? "" : "='" + node.getValue() + "'").append(attributes(node));
			walk(node, step, out);
		}
	}

	private static String attributes(AbstractNode node)
	{
		StringBuilder out = new StringBuilder();
		for (int i = 0; node.getAttributes() != null && i < node.getAttributes().size(); i++)
			out.append(" @").append(node.getAttributes().get(i).getName()).append("='").append(node.getAttributes().get(i).getValue()).append('\'');
		return out.toString();
	}

	private static AbstractNode upperCaseText(AbstractNode parent)
	{
		for (AbstractNode node = parent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node.getNodeType() == 3 || node.getNodeType() == 4)
				node.setValue(node.getValue().toUpperCase());
			upperCaseText(node);
		}
		return parent;
	}

	private static String describe(AbstractNode node)
	{
		switch (node.getNodeType())
		{
			case 1:
				return node.getName() + (node.getAttributes().size() == 0 ? "" : "[" + attributes(node).trim() + "]");
			case 2:
				return "@" + node.getName() + "=" + node.getValue();
			default:
				return node.getName() + "'" + node.getValue() + "'";
		}
	}

	private static final String[] NODE_TYPES = { "None", "Element", "Attribute", "Text", "CDATA", "EntityReference", "Entity",
		"ProcessingInstruction", "Comment", "Document", "DocumentType", "DocumentFragment", "Notation", "Whitespace",
		"SignificantWhitespace", "EndElement" };

	/**
	 * "XML": pulls the nodes with XmlReader (depth, type, name, value, attributes), then loads the
	 * text into an XmlDocument and writes its tree and inner text.
	 */
	static String xmlReader(String input)
	{
		XmlReader reader = XmlReader.createFromSource(new InputSource(input));
		StringBuilder out = new StringBuilder("events:");
		while (reader.readNextNode())
		{
			out.append(out.length() > 7 ? "; " : " ").append(reader.getDepth()).append(' ').append(NODE_TYPES[reader.getNodeType()]);
			out.append(reader.getQualifiedName().isEmpty() ? "" : " " + reader.getQualifiedName());
			out.append(reader.getText().isEmpty() ? "" : " '" + reader.getText() + "'").append(reader.hasMoreChildren() ? " (empty)" : "");
			for (boolean more = reader.readStartOfDocument(); more; more = reader.readNode())
				out.append(" @").append(reader.getQualifiedName()).append("=").append(reader.getText());
			reader.prepareRead();
		}
		XmlDocument document = new XmlDocument();
		document.load(XmlReader.createFromSource(new InputSource(input)));
		return out.append(" | tree: ").append(document.toXmlString()).append(" | text: '").append(document.getTextContent()).append('\'').toString();
	}

	/**
	 * "KEY=VALUE...": builds XMP metadata (title[@LANG]: an item of dc:title, an rdf:Alt by
	 * language; date: xmp:CreateDate, ISO with or without offset; PREFIX:NAME: a text property),
	 * prints the packet and what reading it back gives.
	 */
	static String xmp(String input)
	{
		XmpMetadata metadata = new XmpMetadata();
		List<PropertyValue> titles = new ArrayList<>();
		for (String token : tokens(input))
		{
			String[] kv = pair(token);
			if (kv[0].startsWith("title"))
				titles.add(new PropertyValue(kv[1]).withLang(kv[0].contains("@") ? kv[0].substring(6) : "x-default"));
			else if (kv[0].equals("date"))
				metadata.put("xmp:CreateDate", new PropertyValue(kv[1].matches(".*([+-]\\d\\d:\\d\\d|Z)$")
					? new DateTime(OffsetDateTime.parse(kv[1]).toLocalDateTime(), OffsetDateTime.parse(kv[1]).getOffset())
					: new DateTime(LocalDateTime.parse(kv[1]), null)));
			else
				metadata.put(kv[0], new PropertyValue(kv[1]));
		}
		if (!titles.isEmpty())
			metadata.put("dc:title", PropertyValue.array("Alt", titles));
		app.pdf.core.runtime.port.system.io.AbstractByteStream packet = new app.pdf.core.runtime.port.system.io.AbstractByteStream();
		metadata.serialize(packet, 0);
		XmpMetadata read = new XmpMetadata(new app.pdf.core.runtime.port.system.io.AbstractByteStream(packet.toByteArray()));
		StringBuilder out = new StringBuilder(new String(packet.toByteArray(), StandardCharsets.UTF_8)).append("\nread back:");
		for (Enumerator<Entry<String, PropertyValue>> entries = read.enumerator(); entries.hasNext(); )
		{
			Entry<String, PropertyValue> entry = entries.next();
			out.append(' ').append(entry.getKey()).append("=").append(entry.getValue()).append(';');
		}
		return out.toString();
	}

	private static BitArray bits(String text)
	{
		BitArray bits = new BitArray(text.length());
		for (int i = 0; i < text.length(); i++)
			bits.setBit(i, text.charAt(i) == '1');
		return bits;
	}

	private static String[] tokens(String input)
	{
		return input.trim().split("\\s+");
	}

	/**
	 * "KEY=VALUE" as key and value.
	 */
	private static String[] pair(String token)
	{
		int at = token.indexOf('=');
		if (at < 1)
			throw new IllegalArgumentException("expected KEY=VALUE, not \"" + token + "\"");
		return new String[] { token.substring(0, at), token.substring(at + 1) };
	}

	private static int[] numbers(String input)
	{
		return Arrays.stream(input.trim().split("\\s+")).mapToInt(Integer::parseInt).toArray();
	}

	private static Matcher match(String regex, String input)
	{
		Matcher m = Pattern.compile(regex).matcher(input.trim());
		if (!m.matches())
			throw new IllegalArgumentException("cannot read \"" + input + "\"");
		return m;
	}
}
