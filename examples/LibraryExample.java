import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.ByteText;
import geo.layer.core.port.net.system.ShortText;
import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.engine.internal.ported.system.xml.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.IList;
import geo.layer.engine.internal.ported.system.xml.PdfReaderContext;
import geo.layer.engine.internal.ported.system.xml.PdfValueOwner;
import geo.layer.engine.internal.ported.system.xml.StreamDocument;
import geo.layer.platform.compat.system.core.primitives.UnsignedInt32;
import geo.layer.port.runtime.system.collections.BitArray;
import geo.layer.port.runtime.system.collections.CultureComparer;
import geo.layer.port.runtime.system.collections.CultureHashCodeProvider;
import geo.layer.port.runtime.system.collections.DictionaryEntry2;
import geo.layer.port.runtime.system.collections.Queue;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.Decimal;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
		SAMPLES.put("xml", Arrays.asList("<a x='1'><b>hi</b><!--c--></a>",
			"<doc xml:lang='en'><item n='3'>one</item><item n='12' xml:lang='de-AT'><![CDATA[two & more]]></item><?pi x?></doc>"
				+ " | //*[lang('de')] | //item[@n > 5] | /doc/item[1]/following::node() | //@n",
			"<r a='&lt;&#65;&#x42;'>&amp;&quot;</r>", "<a><b></a>", "<p:a/>"));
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
				case "xml":
					return xml(input);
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

	private static BitArray bits(String text)
	{
		BitArray bits = new BitArray(text.length());
		for (int i = 0; i < text.length(); i++)
			bits.setBit(i, text.charAt(i) == '1');
		return bits;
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
