/*
 * Drives the library from text. The static initializer pairs each job name with a function from
 * one input string to a result string, and with sample inputs. Every call goes through run, which
 * trims the input and hands the job to attempt, so a runtime exception becomes the returned text
 * instead of ending the program. This covers an unknown name, a bad number and an unreadable file
 * alike. The jobs share small parsers for whitespace tokens, KEY=VALUE pairs, integers and hex,
 * and formatters for hex bytes and ARGB pixels. No job keeps state between calls; the only shared
 * fields are the two job tables and one number-format instance.
 */
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import app.common.lib.port.compat.system.collections.IDictionaryEnumerator;
import app.common.lib.port.compat.system.collections.SortedList;
import app.lib.core.style.css.engine.values.BaseValue;
import app.lib.core.style.css.engine.values.ColorValue;
import app.lib.core.style.css.engine.values.CounterValue;
import app.lib.core.style.css.engine.values.CountersValue;
import app.lib.core.style.css.engine.values.NumberValue;
import app.lib.core.style.css.engine.values.PairValue;
import app.lib.core.style.css.engine.values.StringValue;
import app.lib.core.style.css.engine.values.UrlValue;
import app.media.core.graphics.eps.DosEpsImage;
import app.media.core.graphics.eps.EpsPreviewImage;
import app.pdf.core.runtime.port.system.collections.generic.Entry;
import app.pdf.objects.XmpMetadata;
import geo.layer.Bounds;
import geo.layer.PropertyValue;
import geo.layer.TextFeature;
import geo.layer.TextRun;
import geo.layer.base.drawing.formats.cdr.document.Document;
import geo.layer.base.drawing.host.Host;
import geo.layer.base.drawing.shapes.Layer;
import geo.layer.base.drawing.shapes.Section;
import geo.layer.base.drawing.shapes.Shape;
import geo.layer.common.runtime.compat.system.collections.specialized.ListDictionary;
import geo.layer.common.runtime.compat.system.collections.specialized.NameValueCollection;
import geo.layer.common.runtime.compat.system.collections.specialized.StringCollection;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.data.array.view.AbstractArrayView;
import geo.layer.core.dotnet.system.xml.io.InputSource;
import geo.layer.core.dotnet.system.xml.reader.XmlDocument;
import geo.layer.core.dotnet.system.xml.reader.XmlReader;
import geo.layer.core.engine.internal.model.registry.ObjectRegistry;
import geo.layer.core.engine.model.BinaryPayload;
import geo.layer.core.engine.model.ImageFrame;
import geo.layer.core.engine.model.ImageTile;
import geo.layer.core.engine.model.IndexedItem;
import geo.layer.core.engine.model.NamedRecord;
import geo.layer.core.engine.model.ResourceRegistry;
import geo.layer.core.engine.objects.GroupObject;
import geo.layer.core.engine.objects.LayerObject;
import geo.layer.core.engine.objects.ShapeObject;
import geo.layer.core.imaging.emf.EmfRenderer;
import geo.layer.core.imaging.layers.ChannelInformation;
import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.core.imaging.loading.GifImage;
import geo.layer.core.imaging.loading.Visitor;
import geo.layer.core.internal.common.drawing.CmykColor;
import geo.layer.core.internal.common.drawing.ColorConverter;
import geo.layer.core.internal.common.geometry.ArcMath;
import geo.layer.core.internal.graphics.common.drawing.ArgbColor;
import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.media.context.LoadContext;
import geo.layer.core.media.format.parser.PdfContext.Box;
import geo.layer.core.media.format.parser.PdfContext.ContainerBox;
import geo.layer.core.media.format.parser.PdfContext.RangeBox;
import geo.layer.core.media.format.parser.PdfContext.StringBox;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.ByteText;
import geo.layer.core.port.net.system.ShortText;
import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.core.psd.image.PsdImage;
import geo.layer.core.psd.internal.impl.sections.PsdHeader;
import geo.layer.core.render.drawing.imaging.binary.BinaryReader;
import geo.layer.core.render.drawing.imaging.format.MetafileTypeDetector;
import geo.layer.core.render.drawing.imaging.metafile.MetafileImage;
import geo.layer.core.render.drawing.imaging.metafile.MetafileRecord;
import geo.layer.core.render.drawing.imaging.metafile.PlaceableHeader;
import geo.layer.core.render.drawing.imaging.metafile.WmfDecoder;
import geo.layer.core.runtime.drawing.AffineTransform2;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.DelegatingList;
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.runtime.drawing.Palette;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.core.runtime.drawing.TabStopList;
import geo.layer.core.script.ScriptLayer;
import geo.layer.core.shapes.PixelPoint;
import geo.layer.engine.core.format.codec.binary.stream.impl.BinaryStream;
import geo.layer.engine.internal.ported.system.xml.AbstractNode;
import geo.layer.engine.internal.ported.system.xml.IList;
import geo.layer.engine.internal.ported.system.xml.PdfReaderContext;
import geo.layer.engine.internal.ported.system.xml.PdfValueOwner;
import geo.layer.engine.internal.ported.system.xml.StreamDocument;
import geo.layer.graphics.drawing.FloatPoint;
import geo.layer.graphics.paint.MultiColorGradient;
import geo.layer.graphics.paint.TwoPointGradient;
import geo.layer.imaging.core.document.MultiPageImage;
import geo.layer.imaging.exceptions.ImageLoadException;
import geo.layer.imaging.formats.ImageFormat;
import geo.layer.imaging.gif.ApplicationExtension;
import geo.layer.imaging.gif.GifFrame;
import geo.layer.imaging.gif.GraphicControlBlock;
import geo.layer.imaging.image.tiff.TiffImage;
import geo.layer.imaging.image.tiff.TiffReader;
import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.imaging.internal.core.collections.LockedCache;
import geo.layer.imaging.internal.core.decoders.Indexed1Decoder;
import geo.layer.imaging.internal.core.decoders.Indexed4Decoder;
import geo.layer.imaging.internal.core.decoders.Indexed8Decoder;
import geo.layer.imaging.internal.core.decoders.Rgb32Decoder;
import geo.layer.imaging.internal.core.decoders.Rgb565Decoder;
import geo.layer.imaging.internal.core.decoders.Rgb888Decoder;
import geo.layer.imaging.model.Rational;
import geo.layer.imaging.model.TiffTag;
import geo.layer.imaging.multiframe.TiledImage;
import geo.layer.imaging.options.LegacyNode;
import geo.layer.imaging.options.PngHeader;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.imaging.tags.IntArrayTag;
import geo.layer.imaging.tags.LongArrayTag;
import geo.layer.imaging.tags.RationalArrayTag;
import geo.layer.imaging.tags.StringTag;
import geo.layer.platform.compat.system.core.io.BinaryWriter;
import geo.layer.platform.compat.system.core.io.GuardedStringWriter;
import geo.layer.platform.compat.system.core.primitives.UnsignedInt32;
import geo.layer.platform.internal.core.arrays.ObjectArrayView;
import geo.layer.port.runtime.system.collections.BitArray;
import geo.layer.port.runtime.system.collections.DictionaryEntry2;
import geo.layer.port.runtime.system.collections.Queue;
import geo.layer.raster.io.chunk.reader.ChunkDecoder;
import geo.layer.raster.io.chunk.sink.ChunkSink;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.runtime.core.lang.system.DateTime;
import geo.layer.runtime.core.lang.system.Decimal;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.text.fonts.core.CharacterMap;
import geo.layer.text.fonts.core.FontFile;
import geo.layer.text.fonts.core.Glyph;
import geo.layer.text.fonts.core.GlyphId;
import geo.layer.text.fonts.core.GlyphKey;
import geo.layer.text.fonts.core.SynchronizedWeightedGraph;
import geo.layer.text.fonts.core.TrueTypeFont;
import imaging.engine.core.sdk.internal.runtime.system.ManagedArray;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import lib.core.shared.runtime.support.common.collections.CircularList;
import lib.core.shared.runtime.support.common.collections.ObjectStack;
import lib.doc.engine.common.base.system.io.ByteArrayStream;
import lib.doc.engine.pdf.catalog.page.content.parser.ContentStream;
import lib.doc.engine.pdf.catalog.page.content.parser.NamedCommand;
import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;

/**
 * The document library's example: "LibraryExample JOB INPUT" runs one job on INPUT and prints what
 * the library returns; with no arguments it runs every job on inputs of its own. Jobs that read a
 * format take a file (samples in src/test/resources/library). Numbers use the invariant culture.
 */
public class LibraryExample
{
	/**
	 * One NumberFormatInfo built by the default constructor and passed to every Decimal, ByteText
	 * and ShortText parse and format call, so all of those jobs read and write numbers by the same
	 * rules.
	 */
	private static final NumberFormatInfo INVARIANT = new NumberFormatInfo();
	/**
	 * Relative prefix for the sample files registered below; Paths.get resolves it against the
	 * current working directory, so the no-argument run finds those files only when started from
	 * the directory that holds src.
	 */
	private static final String LIB = "src/test/resources/library/";
	/**
	 * Job name to job function. The LinkedHashMap keeps insertion order, so the usage message
	 * lists the names in the order the static block registers them.
	 */
	private static final Map<String, Function<String, String>> JOBS = new LinkedHashMap<>();
	/**
	 * Job name to its sample inputs, kept in the same insertion order as the jobs; main with no
	 * arguments replays this map, so the output follows registration order and each job's samples
	 * in the order given.
	 */
	private static final Map<String, String[]> SAMPLES = new LinkedHashMap<>();

	/**
	 * Runs once, when the class is loaded and before main, filling both tables through job(). The
	 * byte and short text jobs share one method and differ only in the boolean each lambda passes.
	 */
	static
	{
		// Covers addition, division with a format, subtraction with a format, and a division by
		// zero; whatever Decimal.divide does with a zero divisor, a returned value or a runtime
		// exception, run reports as text.
		job("decimal", LibraryExample::decimal, "0.1 + 0.2", "10 / 3 N4", "-7.5 - 2.25 E2", "1 / 0");
		// The first two samples take the integer constructors, with four and three numbers. The
		// others take the suffix factories: days, milliseconds and ticks. The tick count is too
		// large for an int, which is why timeSpan parses ticks as a long.
		job("timespan", LibraryExample::timeSpan, "1 2 30 0", "2 30 15", "1.5d", "90ms", "36000000001t");
		// The operands sit at the 32-bit edges: the largest unsigned value plus one, zero minus
		// one, the top bit shifted left, and the largest value shifted right.
		job("uint32", LibraryExample::uint32, "4294967295 + 1", "0 - 1", "2147483648 << 1", "4294967295 >> 4");
		// "FF/16 D3" reads FF in radix 16 and formats it with D3; "256" is out of byte range, and
		// the parser's outcome is reported through attempt.
		job("bytetext", in -> text(true, in), "200 X2", "FF/16 D3", "256");
		job("shorttext", in -> text(false, in), "-1 X4", "8000/16", "40000");
		job("list", LibraryExample::list, "5 3 9 1");
		job("array", LibraryExample::array, "5 3 9 1", "1 2 3 / 4 5 6");
		// The first sample enqueues more than the initial capacity of 2 before draining; "-" alone
		// dequeues from an empty queue.
		job("queue", LibraryExample::queue, "1 2 - 3 4 5 - -", "-");
		job("bitarray", LibraryExample::bitArray, "1010", "1111000011");
		// The second sample removes a key again; the third adds the same key twice, so the output
		// shows how add treats a duplicate.
		job("sortedlist", LibraryExample::sortedList, "b=2 a=1 c=3", "pear=1 apple=2 -apple", "b=2 b=5");
		job("listdictionary", LibraryExample::listDictionary, "b=2 a=1 c=3", "x=1 x=2");
		// The second sample adds names that differ only in case, plus an empty value that
		// nameValues turns into null.
		job("namevalues", LibraryExample::nameValues, "a=1 a=2 b=3", "Accept=text accept=html q=");
		job("strings", LibraryExample::strings, "red green red");
		job("stack", LibraryExample::stack, "1 2 3 - 4", "1 - -");
		job("circular", LibraryExample::circular, "a b c -b -z");
		job("cache", LibraryExample::cache, "a=1 b=2 a=3 -b");
		job("arrayview", LibraryExample::arrayView, "1.5 2.5 3");
		job("binary", LibraryExample::binary, "258 -1 h\u00e9");
		job("stringwriter", LibraryExample::stringWriter, "one two three");
		// XPath expressions follow the XML after " | " separators, which xml() splits on; the
		// third sample has mismatched tags.
		job("xml", LibraryExample::xml, "<a x='1'><b>hi</b><!--c--></a>",
			"<doc xml:lang='en'><item n='3'>one</item><item n='12' xml:lang='de-AT'><![CDATA[two]]></item></doc> | //*[lang('de')] | //item[@n > 5]",
			"<a><b></a>");
		job("rect", LibraryExample::rect, "0 0 10 10 | 5 5 10 10", "0 0 4 4 | 6 6 2 2");
		job("color", LibraryExample::color, "#80FF0000", "#804020", "CornflowerBlue", "nosuch");
		job("gradient", LibraryExample::gradient, "0 0 100 0 red blue", "0 0 4 0 2 6 red blue", "5 5 5 5 red blue");
		job("css", LibraryExample::css, "12px 1.5em url(a.png) #fff", "50% counter(item) counters(item, '.', upper-roman) 'x y' bold 1px/2pt");
		job("textfeature", LibraryExample::textFeature, "Hello| world|!");
		job("xmlreader", LibraryExample::xmlReader, "<a x='1'>t<b/></a>", "<r xmlns:p='urn:p'><p:i p:n='2'>one &amp; two</p:i><!--note--></r>", "<a><b></a>");
		job("xmp", LibraryExample::xmp, "title=Hello title@de=Hallo pdfaid:part=1 date=2024-05-06T07:08:09+02:00");
		// "@3" is the start position in the byte source and "png 3" the colour type given to the
		// PNG header; a sample with fewer than four tokens stops after the stream part.
		job("image", LibraryExample::image, "0102030405060708 @3 png 3", "0102 @1 png 5");
		job("resources", LibraryExample::resources, "frame:1:AABB tile:2:CCDD payload:3:EE record:4:logo");
		job("pdfobj", LibraryExample::pdfObjects, "(Hello\\051) <48656C6C6F> /Na#20me [1 2.5 true null] << /K 1 0 R >>",
			"<< /Length 5 >> stream\nab)cd\nendstream 3 0 obj [/x] endobj", "(open", "<< 1 2 >>");
		job("pdfstring", LibraryExample::pdfStrings, "(Hello\\051) <48656C6C6F> (a\\(b\\)\\101\\012) <FEFF004803A9>", "utf16 Hi \u03A9", "<4G>");
		job("pdfdict", LibraryExample::pdfDictionary, "<< /Type /Page /N 2.7 /C [0.2] >>", "<< /N 7 /C [1 0.5 0] /Type 3 >>", "[1 2]");
		job("pdfstream", LibraryExample::pdfStream, "flate Hello, stream!", "hex+flate two filters", "none plain", "lzw data");
		job("pdfdoc", LibraryExample::pdfDocument, "4", "7 update");
		job("pdfinfo", LibraryExample::pdfInfo, "Writer|A subject|My title");
		job("ttf", LibraryExample::ttf, "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf Hi W\u00f6rld", "pom.xml x");
		job("content", LibraryExample::content, "BT /F1 12 Tf 72 700 Td (Hi) Tj ET", "q 0.5 g 0 0 10 10 re f* Q % done", "1 2 Td");
		job("objstm", LibraryExample::objectStream, "(a) [1 2] << /K 5 >>", "[1");
		// Each item is TAG=TYPE:VALUES with comma-separated values. The third sample leaves out
		// several tags the first one has, which tests the directory's check.
		job("tiffdir", LibraryExample::tiffDirectory, "256=SHORT:4 257=SHORT:2 259=SHORT:1 262=SHORT:2 273=LONG:8 277=SHORT:3",
			"256=LONG:70000 257=SHORT:5 258=SHORT:8,8,8 277=SHORT:3 262=SHORT:2 273=LONG:8 282=RATIONAL:300/1 333=ASCII:cyan,black",
			"256=SHORT:4 257=SHORT:2 259=SHORT:5 273=LONG:8");
		// From here on most samples are file paths built on LIB; the files are read when the
		// sample runs, not at registration.
		job("boxes", LibraryExample::boxes, LIB + "sample.djvu");
		job("metafile", LibraryExample::metafile, LIB + "sample.wmf", LIB + "sample.emf", LIB + "anim.gif");
		// Four PDF date strings in one input, split on "|"; the last has a month field of 13, and
		// each one is handled in its own attempt.
		job("dates", LibraryExample::dates, "D:20240101120000+01'00' | D:2024 | D:19991231235959Z | D:20241399");
		// Five objects in "n g obj ... endobj" form with a nested Pages node, followed after "|"
		// by page insert and remove operations.
		job("pagetree", LibraryExample::pageTree, "1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 3 /MediaBox [0 0 612 792] /Resources << >> >> endobj"
			+ " 2 0 obj << /Type /Page /Parent 1 0 R >> endobj 3 0 obj << /Type /Pages /Parent 1 0 R /Kids [4 0 R 5 0 R] /Count 2 >> endobj"
			+ " 4 0 obj << /Type /Page /Parent 3 0 R >> endobj 5 0 obj << /Type /Page /Parent 3 0 R >> endobj | +2 -4 +9");
		job("nametree", LibraryExample::nameTree, "1 0 obj << /Kids [2 0 R 3 0 R] >> endobj 2 0 obj << /Limits [(a) (f)] /Names [(a) 1 (f) [2]] >> endobj"
			+ " 3 0 obj << /Limits [(g) (z)] /Names [(g) /G (z) 4 0 R] >> endobj 4 0 obj << /D 26 >> endobj");
		job("font", LibraryExample::font, "1 0 obj << /Type /Font /Subtype /TrueType /BaseFont /ABCDEF+Arial,Bold /FontDescriptor 2 0 R >> endobj"
			+ " 2 0 obj << /Type /FontDescriptor /Flags 262176 /FontBBox [2000 1056 -628 -376] /ItalicAngle -12 /Ascent 905 /Descent -212"
			+ " /CapHeight 716 /StemV 165 /CharSet (/space/A/B) >> endobj");
		job("pdffont", LibraryExample::pdfFont, "<< /Type /Font /Subtype /TrueType /BaseFont /Arial >> AB",
			"1 0 obj << /Type /Font /Subtype /Type1 /BaseFont /KLMNOP+Helvetica /Encoding << /Differences [33 /a /uni00E9] >>"
				+ " /FontDescriptor 2 0 R >> endobj 2 0 obj << /Type /FontDescriptor /Ascent 718 /Descent -207 >> endobj a\u00e9 x",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >> \u20ac");
		job("catalog", LibraryExample::catalog, "1 0 obj << /Type /Catalog /Pages 2 0 R /Outlines 3 0 R /Names << /Dests 6 0 R >> >> endobj"
			+ " 2 0 obj << /Type /Pages /Kids [] /Count 0 >> endobj 3 0 obj << /First 4 0 R >> endobj 4 0 obj << /Title (Intro) /Next 5 0 R >> endobj"
			+ " 5 0 obj << /Title (End) >> endobj 6 0 obj << /Names [(a) 1] >> endobj | 1.7");
		job("chunks", LibraryExample::chunks, LIB + "pages.tif", LIB + "predictor.tif", "pom.xml");
		job("tiff", LibraryExample::tiff, LIB + "pages.tif");
		job("tiled", LibraryExample::tiled, LIB + "tiled.tif");
		job("psd", LibraryExample::psd, LIB + "layers.psd", LIB + "gray.psb");
		job("emf", LibraryExample::emf, LIB + "shapes.emf", LIB + "shapes.emf 200x100");
		job("wmf", LibraryExample::wmf, LIB + "sample.wmf");
		job("cdr", LibraryExample::cdr, LIB + "pages.cdr", LIB + "zip.cdr", LIB + "sample.cdr", "pom.xml");
		job("eps", LibraryExample::eps, LIB + "sample.eps", "dos ps=%!PS-Adobe-3.0 EPSF-3.0; wmf=" + LIB + "sample.wmf");
		job("pages", LibraryExample::pages, LIB + "pages.cdr", LIB + "sample.cdr");
		job("objects", LibraryExample::objects, "shape:1 layer:2 group:3 | shape:1 layer:2 empty:-1 group:3", "shape:1 | layer:1 empty:1");
		job("decode", LibraryExample::decode, "rgb565 00F8 E007 1F00", "indexed1 palette=000000,FFFFFF A5", "indexed4 palette=FF0000,00FF00,0000FF 0120",
			"indexed8 palette=000000,FFFFFF 0102", "rgb888 0000FF 808080", "rgb32 01020380", "bgra32 01020380");
		job("delegating", LibraryExample::delegating, "a b c 1:x -0 ~c", "a ~z 5:x");
		job("imageload", LibraryExample::imageLoad, "47494638396101000100800000000000FFFFFF2C00000000010001000002024401003B", "89504E470D0A1A0A");
		job("gif", LibraryExample::gif, LIB + "anim.gif", LIB + "control.gif");
	}

	/**
	 * Puts the same name into both maps. Registering a name twice replaces its function and
	 * samples, but LinkedHashMap keeps the name in its first position.
	 */
	private static void job(String name, Function<String, String> run, String... samples)
	{
		JOBS.put(name, run);
		SAMPLES.put(name, samples);
	}

	/**
	 * Without arguments it replays the samples; otherwise the first argument names the job and the
	 * rest make up its input.
	 */
	public static void main(String[] args)
	{
		if (args.length == 0)
		{
			// Each line shows the job name, the sample in quotes, and the result or exception
			// text.
			for (Map.Entry<String, String[]> job : SAMPLES.entrySet())
				for (String input : job.getValue())
					System.out.println(job.getKey() + " \"" + input + "\": " + run(job.getKey(), input));
			return;
		}
		// At least two arguments are needed, so a known job name with no input is rejected too;
		// the usage text goes to stderr and the process exits with status 2.
		if (args.length < 2 || !JOBS.containsKey(args[0]))
		{
			System.err.println("usage: LibraryExample [" + String.join("|", JOBS.keySet()) + " INPUT]");
			System.exit(2);
		}
		// The shell has already split the input into words; joining them with single spaces
		// rebuilds it, so "0.1 + 0.2" works unquoted, though any run of whitespace inside it
		// shrinks to one space.
		System.out.println(run(args[0], String.join(" ", Arrays.copyOfRange(args, 1, args.length))));
	}

	/**
	 * An unknown name makes JOBS.get return null, and the NullPointerException from apply is
	 * raised inside the supplier, so attempt returns it as text. Because attempt wraps the whole
	 * job, a failure anywhere drops the partial output the job had built.
	 */
	static String run(String job, String input)
	{
		return attempt(() -> JOBS.get(job).apply(input.trim()));
	}

	// Helpers: what a call returns or throws, input tokens, KEY=VALUE pairs, numbers, hex, files, joined items.

	private static String attempt(Supplier<Object> call)
	{
		// String.valueOf turns a null result into "null" rather than throwing. Only
		// RuntimeException is caught, so errors still propagate. A match() failure, for example,
		// returns "IllegalArgumentException: cannot read ..." as the job's text.
		try
		{
			return String.valueOf(call.get());
		}
		catch (RuntimeException e)
		{
			// a failed cast's message names the class loader
			return e.getClass().getSimpleName() + (e instanceof ClassCastException ? "" : ": " + e.getMessage());
		}
	}

	private static String[] tokens(String input)
	{
		// Trimming first keeps leading whitespace from producing an empty first token; an empty
		// input still gives a single token, the empty string, which later parsers reject.
		return input.trim().split("\\s+");
	}

	private static String[] pair(String token)
	{
		// indexOf below 1 rejects both a missing '=' (-1) and an empty key (0). The limit of 2
		// keeps later '=' signs in the value and keeps an empty value: "a=b=c" gives "a" and
		// "b=c", and "q=" gives "q" and "".
		if (token.indexOf('=') < 1)
			throw new IllegalArgumentException("expected KEY=VALUE, not \"" + token + "\"");
		return token.split("=", 2);
	}

	private static int[] numbers(String input)
	{
		// Integer.parseInt throws NumberFormatException, a RuntimeException, for any token that is
		// not a whole int, such as "1.5" or "-", and attempt reports it.
		return Arrays.stream(tokens(input)).mapToInt(Integer::parseInt).toArray();
	}

	private static Matcher match(String regex, String input)
	{
		// matches() demands that the whole trimmed input fits the pattern, so the groups are ready
		// to read on return; an optional group that took no part is null.
		Matcher m = Pattern.compile(regex).matcher(input.trim());
		if (!m.matches())
			throw new IllegalArgumentException("cannot read \"" + input + "\"");
		return m;
	}

	private static byte[] hexBytes(String hex)
	{
		// Takes two hex digits per byte and ignores an odd trailing digit: "ABC" gives the single
		// byte 0xAB. "FF" parses to 255 and narrows to -1; a non-hex digit throws
		// NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	private static String hex(byte[] bytes)
	{
		StringBuilder out = new StringBuilder();
		for (byte b : bytes)
			out.append(String.format("%02X", b));
		return out.toString();
	}

	private static String pixels(int[] argb)
	{
		StringBuilder out = new StringBuilder();
		for (int p : argb)
			out.append(out.length() > 0 ? " " : "").append(String.format("%08X", p));
		return out.toString();
	}

	private static String join(Iterable<?> items)
	{
		StringBuilder out = new StringBuilder();
		for (Object item : items)
			out.append(out.length() > 0 ? " " : "").append(item);
		return out.toString();
	}

	private static String latin(byte[] bytes)
	{
		// ISO-8859-1 maps each byte to the character with the same value, 0 to 255, so the output
		// shows raw PDF and file bytes one to one and turns back into the same bytes through
		// getBytes with that charset.
		return new String(bytes, StandardCharsets.ISO_8859_1);
	}

	private static byte[] file(String path)
	{
		try
		{
			// Reads the whole file into memory; the caller gets the bytes or an exception, never a
			// partial array.
			return Files.readAllBytes(Paths.get(path));
		}
		catch (IOException e)
		{
			// Wrapping the checked IOException lets file() be called inside the Function-typed
			// jobs, and makes a missing file a RuntimeException that attempt reports.
			throw new UncheckedIOException(e);
		}
	}

	/** A file loaded through the format registry. */
	private static BaseImage load(String path)
	{
		return BaseImage.load(new MemoryByteSource(file(path)));
	}

	/** "A [+|-|/ B] [FORMAT]": the result in G format, normalized, and in FORMAT. */
	static String decimal(String input)
	{
		// The groups are the first number, an optional operator and second number, and an optional
		// format letter with digits. "10 / 3 N4" gives "10", "/", "3" and "N4". The operator set
		// has no '*', so a product is rejected as unreadable.
		Matcher m = match("(-?\\d[\\d.]*)\\s*(?:([-+/])\\s*(-?\\d[\\d.]*))?\\s*([A-Za-z]\\d*)?", input);
		Decimal result = Decimal.parse(m.group(1), INVARIANT);
		if (m.group(2) != null)
		{
			Decimal b = Decimal.parse(m.group(3), INVARIANT);
			// Subtraction is done as addition of the negated second operand: "-7.5 - 2.25 E2" adds
			// -7.5 and Decimal.negate(2.25).
			result = m.group(2).equals("/") ? Decimal.divide(result, b) : Decimal.add(result, m.group(2).equals("-") ? Decimal.negate(b) : b);
		}
		// The value appears in G format and again after Decimal.normalize, then, when a format was
		// given, in that format with the same INVARIANT rules.
		return result.format("G", INVARIANT) + " (normalized " + Decimal.normalize(result).format("G", INVARIANT) + ")"
			+ (m.group(4) == null ? "" : ", " + m.group(4) + ": " + result.format(m.group(4), INVARIANT));
	}

	/** "D H M S", "H M S", or a number ending in d (days), ms or t (ticks). */
	static String timeSpan(String input)
	{
		// Only input made of digits, '-' and whitespace goes to the integer constructors. "1.5d"
		// contains '.' and 'd', so it leaves n null and falls through to the suffix branches.
		int[] n = input.matches("[-\\d\\s]+") ? numbers(input) : null;
		// Strips one trailing suffix, "ms", "d" or "t", leaving the number text: "90ms" becomes
		// "90" and "36000000001t" becomes "36000000001".
		String number = input.replaceAll("(ms|d|t)$", "");
		// Exactly four numbers take the days, hours, minutes, seconds constructor. Any other count
		// takes the three-argument one, which reads n[0] to n[2]: extra numbers are ignored and
		// fewer than three throw ArrayIndexOutOfBoundsException. Without "ms" or "d" the rest is
		// parsed as a long tick count.
		TimeSpan span = n != null && n.length == 4 ? new TimeSpan(n[0], n[1], n[2], n[3]) : n != null ? new TimeSpan(n[0], n[1], n[2])
			: input.endsWith("ms") ? TimeSpan.fromMilliseconds(Double.parseDouble(number))
			: input.endsWith("d") ? TimeSpan.fromDays(Double.parseDouble(number)) : TimeSpan.fromTicks(Long.parseLong(number));
		return span + " (ticks " + span.getTicks() + ", days " + span.getTotalDays() + ", seconds " + span.getTotalSeconds() + ")";
	}

	/** "A +|-|<<|>> B" in 32-bit unsigned arithmetic. */
	static String uint32(String input)
	{
		// Both operands must be unsigned decimal literals; a minus sign on a number makes match()
		// fail.
		Matcher m = match("(\\d+)\\s*(\\+|-|<<|>>)\\s*(\\d+)", input);
		// Parsing as a long and narrowing to int keeps the low 32 bits. 4294967295 becomes the int
		// -1, whose bit pattern is the largest unsigned value, and anything at or above 2^32 wraps
		// silently.
		UnsignedInt32 a = UnsignedInt32.fromInt((int) Long.parseLong(m.group(1)));
		// The second operand is narrowed the same way; for "<<" and ">>" it is the shift count,
		// passed as a plain int.
		int b = (int) Long.parseLong(m.group(3));
		// toLong turns the unsigned result back into a non-negative long, so it prints in decimal
		// without a sign.
		return Long.toString(UnsignedInt32.toLong(switch (m.group(2))
		{
			case "+" -> UnsignedInt32.add(a, UnsignedInt32.fromInt(b));
			case "-" -> UnsignedInt32.subtract(a, UnsignedInt32.fromInt(b));
			case "<<" -> UnsignedInt32.shiftLeft(a, b);
			default -> UnsignedInt32.shiftRight(a, b);
		}));
	}

	/** "TEXT[/RADIX] [FORMAT]": parses a byte (unsigned) or a short and formats it back. */
	static String text(boolean isByte, String input)
	{
		// The reluctant \S+? stops before an optional "/RADIX", which a greedy \S+ would swallow:
		// "FF/16 D3" gives "FF", "16" and "D3". "200 X2" leaves the radix group null, which means
		// base 10.
		Matcher m = match("(\\S+?)(?:/(\\d+))?(?:\\s+(\\S+))?", input);
		int radix = m.group(2) == null ? 10 : Integer.parseInt(m.group(2));
		String format = m.group(3);
		if (isByte)
		{
			byte b = ByteText.parseByteAt(m.group(1), radix, INVARIANT);
			// Without a format, only the default rendering is returned; with one, the formatted
			// form follows.
			return ByteText.formatByteWith(b, INVARIANT) + (format == null ? "" : ", " + format + ": " + ByteText.formatByteNamed(b, format, INVARIANT));
		}
		short s = ShortText.parseShort(m.group(1), radix, INVARIANT);
		// The short branch passes a null format for the plain form and the given format for the
		// second form.
		return ShortText.formatShort(s, null, INVARIANT) + (format == null ? "" : ", " + format + ": " + ShortText.formatShort(s, format, INVARIANT));
	}

	/** "N...": a GrowableList adds them, inserts 0 at 0, sorts, binary-searches the first N and -1, removes the first N, enumerates. */
	static String list(String input)
	{
		// n[0] is reused below as the value to search for and then remove; the list itself holds
		// boxed Integers.
		int[] n = numbers(input);
		GrowableList<Integer> list = new GrowableList<>();
		for (int v : n)
			list.add(v);
		String out = Arrays.toString(list.toArray());
		list.set2(0, 0);
		out += "; insert 0 at 0: " + Arrays.toString(list.toArray());
		list.sortInPlace();
		// The binary searches run on an array snapshot taken after sortInPlace, over the range 0
		// to size, with a null comparer argument.
		CollectionUtils2 sorted = CollectionUtils2.asArray(list.toArray());
		// The first search looks for a value the list holds. The second looks for -1, which no
		// sample contains, so the output shows the miss result.
		out += "; sorted: " + Arrays.toString(list.toArray()) + "; search " + n[0] + ": " + CollectionUtils2.binarySearch(sorted, 0, list.size(), n[0], null)
			+ ", search -1: " + CollectionUtils2.binarySearch(sorted, 0, list.size(), -1, null);
		list.removeItem(n[0]);
		out += "; remove " + n[0] + ", enumerated:";
		// The final listing walks the list through its cursor iterator, not toArray, after the
		// removal.
		for (Iterator<Integer> cursor = list.cursor(); cursor.hasNext(); )
			out += " " + cursor.next();
		return out;
	}

	/** "N...": sorted, reversed through an array view, the first N looked up, copied into a long[]; rows split by "/" make a 2-D array. */
	static String array(String input)
	{
		// Input without "/" yields a single row and takes the one-dimensional path below.
		String[] rows = input.split("/");
		if (rows.length > 1)
		{
			// Each "/"-separated row is parsed on its own into a jagged int[][], which wrapRank
			// views as a rank-2 array.
			int[][] grid = new int[rows.length][];
			for (int r = 0; r < rows.length; r++)
				grid[r] = numbers(rows[r]);
			ArrayView view = ArrayView.wrapRank(grid, 2);
			// The element at both upper bounds is read through getValueAt, and join then walks the
			// whole view in the order its iterator gives.
			int last0 = view.getUpperBound(0), last1 = view.getUpperBound(1);
			return "rank " + view.getRank() + ", " + view.getDimensionLength(0) + "x" + view.getDimensionLength(1) + ", [" + last0 + "," + last1
				+ "] = " + view.getValueAt(last0, last1) + ", row-major: " + join(view);
		}
		int[] values = numbers(input);
		// sortAll runs on a wrapper around values; the result is read back by printing values
		// itself.
		CollectionUtils2.sortAll(CollectionUtils2.wrapVector(values), null);
		String out = "sorted " + Arrays.toString(values);
		ArrayView view = ArrayView.wrapSingle(values);
		ArrayView.reverse(view);
		// One slot longer than values, so that copyRange can write from index 1 and leave copy[0]
		// at its default 0: for "5 3 9 1" that is a long[5].
		long[] copy = new long[values.length + 1];
		ArrayView.copyRange(view, 0, ArrayView.wrapSingle(copy), 1, values.length);
		// The search value is parsed again from the input rather than taken from values, because
		// the sort and reverse steps have worked on that array since.
		return out + ", reversed " + Arrays.toString(values) + ", index of " + numbers(input)[0] + ": "
			+ CollectionUtils2.indexOfValue(CollectionUtils2.wrapVector(values), numbers(input)[0]) + ", copied to long[] at 1: " + Arrays.toString(copy);
	}

	/** "N" enqueues N and "-" dequeues, in a queue that starts with room for 2. */
	static String queue(String input)
	{
		// The initial capacity of 2 is smaller than the four items the first sample holds at once,
		// after "1 2 -" and "3 4 5", so the queue has to grow.
		Queue queue = new Queue(2);
		String out = "dequeued:";
		for (String token : tokens(input))
		{
			// "-" dequeues and prints the item; any other token must be an int and is enqueued.
			if (token.equals("-"))
				out += " " + queue.dequeue();
			else
				queue.enqueue(Integer.parseInt(token));
		}
		return out + "; left " + Arrays.toString(queue.toArray(new Object[0]));
	}

	/** "BITS": a BitArray set bit by bit (first bit first): its size, its enumeration and its bytes. */
	static String bitArray(String input)
	{
		// The bit count equals the input length. Any character other than '1' sets false, so "1x1"
		// reads as 101.
		BitArray bits = new BitArray(input.length());
		for (int i = 0; i < input.length(); i++)
			bits.setBit(i, input.charAt(i) == '1');
		// (size + 7) / 8 rounds up to whole bytes: 10 bits need 2 bytes and 4 bits need 1.
		byte[] packed = new byte[(bits.size() + 7) / 8];
		bits.copyTo(ArrayView.wrapSingle(packed), 0);
		return "size " + bits.size() + ", enumerated: " + join(bits) + ", bytes " + Arrays.toString(packed);
	}

	/** "KEY=VALUE..." added to a SortedList, "-KEY" removed: entries in key order, capacity, index of the first key. */
	static String sortedList(String input)
	{
		SortedList list = new SortedList();
		String first = null, out = "";
		for (String token : tokens(input))
		{
			// A '-' token removes by the key after it; every other token must be KEY=VALUE.
			if (token.startsWith("-"))
				list.remove3(token.substring(1));
			else
			{
				// Remembers the first key ever added, even if a later token removes it. "pear=1
				// apple=2 -apple" keeps "pear"; with only removals, first stays null and
				// indexOf(null) is called.
				first = first == null ? pair(token)[0] : first;
				list.add(pair(token)[0], pair(token)[1]);
			}
		}
		// The enumerator supplies the entries with their keys and values; the trailing capacity
		// shows how far the list's storage has grown.
		for (IDictionaryEnumerator entries = list.getEnumerator(); entries.hasNext(); )
			out += entries.getKey() + "=" + entries.getValue() + " ";
		return out + "(capacity " + list.capacity() + ", index of " + first + ": " + list.indexOf(first) + ")";
	}

	/** "KEY=VALUE..." put into a ListDictionary: its entries, its values view and the first key's value. */
	static String listDictionary(String input)
	{
		ListDictionary dictionary = new ListDictionary();
		for (String token : tokens(input))
			dictionary.put(pair(token)[0], pair(token)[1]);
		String out = "entries:";
		for (DictionaryEntry2 entries = dictionary.enumerator(); entries.hasNext(); )
			out += " " + entries.getKey() + "=" + entries.getValue();
		// The first token is parsed again for its key, so for "x=1 x=2" the lookup shows which
		// value the dictionary kept.
		String first = pair(tokens(input)[0])[0];
		return out + "; values: " + join(dictionary.asReadOnly()) + "; get " + first + ": " + dictionary.get(first);
	}

	/** "NAME=VALUE..." added to a NameValueCollection: each name with its values joined and as an array. */
	static String nameValues(String input)
	{
		NameValueCollection values = new NameValueCollection();
		for (String token : tokens(input))
			values.addValue(pair(token)[0], pair(token)[1].isEmpty() ? null : pair(token)[1]);
		String out = "";
		// Walks by index up to size(), printing each key with its value string from getValue and
		// its value array from getValues; for "Accept" and "accept" this shows whether the
		// collection treats them as one name.
		for (int i = 0; i < values.size(); i++)
			out += (i == 0 ? "" : "; ") + values.getKeyAt(i) + ": " + values.getValue(values.getKeyAt(i)) + " " + Arrays.toString(values.getValues(values.getKeyAt(i)));
		return out;
	}

	/** "WORD...": each added to a StringCollection through indexOf, then enumerated and copied into a String[]. */
	static String strings(String input)
	{
		StringCollection strings = new StringCollection();
		String out = "indexes:";
		// Each word's indexOf result is recorded in input order. The copy below is sized from
		// size() after this loop, so it holds whatever the collection contains by then.
		for (String word : tokens(input))
			out += " " + strings.indexOf(word);
		String[] copy = new String[strings.size()];
		strings.copyTo(ArrayView.wrapSingle(copy), 0);
		return out + "; enumerated: " + join(strings) + "; copied " + Arrays.toString(copy);
	}

	/** "ITEM" pushes, "-" pops, on an ObjectStack: what was popped and what is left, top first. */
	static String stack(String input)
	{
		ObjectStack<String> stack = new ObjectStack<>();
		String out = "popped:";
		for (String token : tokens(input))
		{
			// "-" pops and prints the item; any other token is pushed. A pop on an empty stack, as
			// in "1 - -", ends the job through attempt with no partial output.
			if (token.equals("-"))
				out += " " + stack.pop();
			else
				stack.push(token);
		}
		// join walks the stack with its iterator, which the label reads as top first.
		return out + "; left, top first: " + join(stack);
	}

	/** "ITEM" appended to a CircularList, "-ITEM" removed: the list from its head round, and its last node. */
	static String circular(String input)
	{
		CircularList<String> list = new CircularList<>();
		String out = "";
		for (String token : tokens(input))
		{
			// A '-' token removes the item after it and prints removeItem's result, which covers
			// absent items such as "-z"; any other token is appended.
			if (token.startsWith("-"))
				out += "remove " + token.substring(1) + ": " + list.removeItem(token.substring(1)) + "; ";
			else
				list.append(token);
		}
		// last() is null-checked because every item may have been removed; an empty list prints
		// "last null".
		return out + "from the head: " + join(list) + "; last " + (list.last() == null ? null : list.last().getValue());
	}

	/** "KEY=VALUE..." put into a LockedCache, "-KEY" removed: its size and each key's value. */
	static String cache(String input)
	{
		LockedCache<String, String> cache = new LockedCache<>();
		// Records every key mentioned, in first-mention order and including removed ones, so the
		// report below also looks up removed keys and shows what get returns for them.
		Set<String> keys = new LinkedHashSet<>();
		for (String token : tokens(input))
		{
			// For removals the key is the text after '-', and pair() is never called, so "-b"
			// needs no '='.
			String key = token.startsWith("-") ? token.substring(1) : pair(token)[0];
			keys.add(key);
			if (token.startsWith("-"))
				cache.remove(key);
			else
				cache.put(key, pair(token)[1]);
		}
		String out = "size " + cache.size() + ":";
		for (String key : keys)
			out += " " + key + "=" + cache.get(key);
		return out;
	}

	/** "N...": a double[] in a flat view, iterated and written through; copied into a read-only buffer view and back out. */
	static String arrayView(String input)
	{
		double[] values = Arrays.stream(tokens(input)).mapToDouble(Double::parseDouble).toArray();
		AbstractArrayView<Double> view = AbstractArrayView.wrap(values);
		// The view's simple class name shows which implementation wrap chose for a double[].
		String out = view.getClass().getSimpleName() + " of " + view.length() + ": " + join(view);
		// The write goes through the view; Arrays.toString(values) later shows whether the backing
		// array saw it.
		view.set(0, -values[0]);
		ObjectArrayView<Double> buffer = new ObjectArrayView<>(Double.class, values.length, null, null);
		buffer.copyFrom(0, view, 0, values.length);
		// Read-only is set only after copyFrom has filled the buffer, since the fill itself writes
		// into it.
		buffer.setReadOnly(true);
		// One element longer, so copyTo can start at index 1 and leave index 0 untouched.
		AbstractArrayView<Double> copy = AbstractArrayView.createArray(double.class, values.length + 1);
		buffer.copyTo(0, copy, 1, values.length);
		// The write to the read-only buffer gets its own attempt, so a refusal prints as text and
		// the rest of the output survives; "accepted" means nothing was thrown.
		return out + "; set [0]: " + Arrays.toString(values) + "; in a buffer (flat " + buffer.isFlat() + "): " + join(buffer) + "; copied out at 1: "
			+ Arrays.toString((double[]) copy.getArray()) + "; write to the read-only buffer: " + attempt(() -> { buffer.set(0, 0.0); return "accepted"; });
	}

	/** "TOKEN...": whole numbers written as Int32, others as .NET strings, by a BinaryWriter into a BinaryStream, then read back. */
	static String binary(String input)
	{
		BinaryStream target = new BinaryStream();
		BinaryWriter writer = new BinaryWriter(target);
		for (String token : tokens(input))
		{
			if (token.matches("-?\\d+"))
				writer.writeInt(Integer.parseInt(token));
			else
				writer.writeString(token);
		}
		byte[] bytes = target.toByteArray();
		BinaryStream source = new BinaryStream(bytes);
		// Reads back exactly as many bytes as were written, so isAtEnd shows whether the read
		// stream ends where the writer stopped.
		return bytes.length + " bytes: " + hex(bytes) + "; read back " + hex(source.readBytes(bytes.length)) + ", at end " + source.isAtEnd();
	}

	/** "WORD...": a GuardedStringWriter writes the words joined by ", " and a '.'; once closed it refuses writes. */
	static String stringWriter(String input)
	{
		GuardedStringWriter writer = new GuardedStringWriter();
		String[] words = tokens(input);
		for (int i = 0; i < words.length; i++)
		{
			// The ", " separator goes before every word but the first, written as two chars from
			// offset 0 through writeChars.
			if (i > 0)
				writer.writeChars(", ".toCharArray(), 0, 2);
			writer.writeString(words[i]);
		}
		writer.writeChar('.');
		// The writer is closed before it is printed, and the write after close is wrapped in
		// attempt, so a refusal is reported rather than ending the job.
		writer.close();
		return "\"" + writer + "\" (" + writer.getBuffer().toString().length() + " chars); write after close: "
			+ attempt(() -> { writer.writeString("more"); return "accepted"; });
	}

	/** "XML [| XPATH...]": the nodes depth-first as paths, the XML written back, then what each XPath selects. */
	static String xml(String input)
	{
		// The separator needs whitespace on both sides of "|", so a '|' inside the XML with no
		// spaces around it stays part of the XML.
		String[] parts = input.split("\\s+\\|\\s+");
		StreamDocument doc = new StreamDocument();
		doc.parseString(parts[0]);
		StringBuilder out = new StringBuilder("nodes:");
		walk(doc, "", out);
		out.append("; xml: ").append(doc.getOuterXml());
		for (int i = 1; i < parts.length; i++)
		{
			// Each XPath gets a new navigator from the same parsed document; the expression is
			// compiled, selected, and the result walked with moveNext.
			PdfValueOwner navigator = doc.createNavigator();
			IList selected = navigator.select(navigator.compile(parts[i]));
			out.append("; ").append(parts[i]).append(" ->");
			while (selected.moveNext())
				out.append(' ').append(node(((PdfReaderContext) selected.getCurrent()).getNode(), null));
		}
		return out.toString();
	}

	private static void walk(AbstractNode parent, String path, StringBuilder out)
	{
		// Pre-order walk by first child and next sibling: each node is printed before its
		// children, and its step is passed down as their path prefix.
		for (AbstractNode node = parent.getFirstChild(); node != null; node = node.getNextSibling())
		{
			// Type 1 nodes add their name as the step. Every other type adds its name with '#'
			// removed plus "()", so a name such as "#comment" becomes "comment()".
			String step = path + "/" + (node.getNodeType() == 1 ? node.getName() : node.getName().replace("#", "") + "()");
			out.append(' ').append(node(node, step));
			walk(node, step, out);
		}
	}

	/** A node's name (or path), value and attributes. */
	private static String node(AbstractNode node, String path)
	{
		// Starts from the path if one was given, otherwise the node's name; the value is added in
		// quotes only when non-null.
		StringBuilder out = new StringBuilder(path == null ? node.getName() : path).append(node.getValue() == null ? "" : "='" + node.getValue() + "'");
		// The attribute collection is checked for null on every pass, so nodes without attributes
		// add nothing.
		for (int i = 0; node.getAttributes() != null && i < node.getAttributes().size(); i++)
			out.append(" @").append(node.getAttributes().get(i).getName()).append("='").append(node.getAttributes().get(i).getValue()).append('\'');
		return out.toString();
	}

	/** "X Y W H | X Y W H": intersection, union, containment, the first inflated by 1, both as Rect2s, a quarter arc in the first. */
	static String rect(String input)
	{
		// Each half is parsed by rectangle(), which trims through tokens(), so spaces around "|"
		// do no harm.
		String[] parts = input.split("\\|");
		Rectangle a = rectangle(parts[0]), b = rectangle(parts[1]);
		Rect2 ia = Rect2.fromBounds(a), ib = Rect2.fromBounds(b);
		// One-element arrays act as out parameters that arcEndpoints fills with the start and end
		// points of the 0-to-90 arc.
		PixelPoint[] start = new PixelPoint[1], end = new PixelPoint[1];
		ArcMath.arcEndpoints(ia, 0, 90, start, end);
		// containsPoint is tested with the second rectangle's X and Y. For the disjoint sample "0
		// 0 4 4 | 6 6 2 2" every test reads a separated pair.
		return "intersection " + Rectangle.intersection(a, b) + ", union " + Rectangle.union(a, b) + ", first contains second: "
			+ a.containsRect(b) + ", contains its corner: " + a.containsPoint(b.getX(), b.getY()) + ", first inflated by 1: "
			+ FloatRect.inflated(new FloatRect(a.getX(), a.getY(), a.getWidth(), a.getHeight()), 1, 1) + "; as Rect2 "
			+ ia + " and " + ib + ", intersect: " + ia.intersects(ib) + " " + Rect2.intersect(ia, ib) + "; quarter arc " + start[0] + " to " + end[0];
	}

	private static Rectangle rectangle(String text)
	{
		String[] n = tokens(text);
		// Reads X, Y, W and H from the first four tokens; extra tokens are ignored and fewer throw
		// ArrayIndexOutOfBoundsException.
		return new Rectangle(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]));
	}

	/** "#AARRGGBB", "#RRGGBB" (opaque) or a colour name. */
	private static ArgbColor argb(String text)
	{
		// Text without '#' is looked up by name through ArgbColor.parse; an unknown name such as
		// "nosuch" yields whatever parse returns or throws.
		if (!text.startsWith("#"))
			return ArgbColor.parse(text);
		// Parsed as a long so that eight hex digits above 7FFFFFFF still fit, then ORed with
		// 0xFF000000 only for 7-character "#RRGGBB" text: "#804020" becomes 0xFF804020, while
		// "#80FF0000" keeps its alpha of 0x80. The narrowing cast then keeps the 32 bits.
		return ArgbColor.fromArgbInt((int) (Long.parseLong(text.substring(1), 16) | (text.length() == 7 ? 0xFF000000L : 0)));
	}

	/** A colour: its name, ARGB value, CMYK (ColorConverter) and the same colour as Color2. */
	static String color(String input)
	{
		ArgbColor c = argb(input);
		CmykColor k = ColorConverter.fromRgb(c.getArgb());
		// Each CMYK component is masked to its low 8 bits, so it prints in the range 0 to 255; the
		// ARGB value uses lowercase %08x.
		return c + ", ARGB " + String.format("%08x", c.getArgb()) + ", CMYK " + (k.getCyan() & 0xff) + " " + (k.getMagenta() & 0xff) + " "
			+ (k.getYellow() & 0xff) + " " + (k.getBlack() & 0xff) + ", as " + Color2.fromArgb(c.getArgb());
	}

	/**
	 * "X1 Y1 X2 Y2 [X Y...] COLOR...": two points make a linear gradient with the colours as evenly spaced
	 * stops (angle, bounds, transform, transform scaled by 2, stops); more points make a path gradient.
	 */
	static String gradient(String input)
	{
		List<Float> numbers = new ArrayList<>();
		List<Color2> colors = new ArrayList<>();
		for (String token : tokens(input))
		{
			// Tokens that look like numbers are coordinates; every other token goes through
			// argb(), so names and "#" colours both work.
			if (token.matches("-?[\\d.]+"))
				numbers.add(Float.parseFloat(token));
			else
				colors.add(Color2.fromArgb(argb(token).getArgb()));
		}
		// Coordinates pair up into points, and an odd trailing number is dropped by the integer
		// division.
		FloatPoint[] points = new FloatPoint[numbers.size() / 2];
		for (int i = 0; i < points.length; i++)
			points[i] = new FloatPoint(numbers.get(2 * i), numbers.get(2 * i + 1));
		// Three or more points take the path-gradient branch: "0 0 4 0 2 6 red blue" has three.
		// Two equal points, as in "5 5 5 5", still take the linear branch.
		if (points.length > 2)
		{
			MultiColorGradient path = new MultiColorGradient(points);
			path.setColors(colors.toArray(new Color2[0]));
			return "path gradient: centre " + path.getCenter() + ", colours " + Arrays.toString(path.getColors());
		}
		TwoPointGradient linear = new TwoPointGradient(points[0], points[1]);
		TabStopList fill = new TabStopList();
		float[] positions = new float[colors.size()];
		for (int i = 0; i < positions.length; i++)
			positions[i] = positions.length == 1 ? 0 : (float) i / (positions.length - 1);
		fill.setTabStops(colors.toArray(new Color2[0]));
		fill.setTabPositions(positions);
		linear.setFill(fill);
		String out = "linear gradient: angle " + linear.getAngle() + ", bounds " + linear.getBounds() + ", transform "
			+ Arrays.toString(linear.getTransform().getElements());
		// The scale by 2 is concatenated only after the first transform has been written out, so
		// the output shows the matrix before and after.
		linear.concatenateTransform(new AffineTransform2(2, 0, 0, 2, 0, 0));
		return out + ", scaled by 2 " + Arrays.toString(linear.getTransform().getElements()) + ", stops " + Arrays.toString(linear.getFill().getTabStops());
	}

	/** CSS values, each written back with its type and whether it equals a fresh read of the same text. */
	static String css(String input)
	{
		StringBuilder out = new StringBuilder();
		// Splits on whitespace that is not followed by a ')' with no '(' before it, and that has
		// an even number of single quotes after it. So "counters(item, '.', upper-roman)" and "'x
		// y'" each stay one token.
		for (String token : input.split("\\s+(?![^(]*\\))(?=(?:[^']*'[^']*')*[^']*$)"))
		{
			BaseValue value = cssValue(token);
			// Each token is parsed a second time and compared with equals, so the output shows
			// whether two reads of the same text count as equal.
			out.append(out.length() == 0 ? "" : "; ").append(value.toCssString()).append(" (type ").append(value.getType())
				.append(", equals a fresh read: ").append(value.equals(cssValue(token))).append(')');
		}
		return out.toString();
	}

	/** NUMBER[UNIT], A/B (a pair), #RGB or #RRGGBB, 'TEXT', url(...), counter(NAME[, STYLE]), counters(NAME, 'SEP'[, STYLE]), else an identifier. */
	private static BaseValue cssValue(String token)
	{
		// A number with an optional unit made of letters or '%': "12px" gives "12" and "px", and
		// "50%" gives "50" and "%".
		Matcher m = Pattern.compile("(-?[\\d.]+)([a-zA-Z%]*)").matcher(token);
		if (m.matches())
		{
			// Finds the unit code by trying codes 1 to 20 until a zero value with that code prints
			// as "0" plus the unit text; for "12px" that is the code whose zero prints "0px". A
			// unitless number needs a code that prints a bare "0".
			for (short unit = 1; unit <= 20; unit++)
				if (NumberValue.of(0, unit).toCssString().equals("0" + m.group(2)))
					return NumberValue.of(Float.parseFloat(m.group(1)), unit);
			throw new IllegalArgumentException("unknown unit " + m.group(2));
		}
		// A '/' after the first character and no '(' make a pair, each side parsed again:
		// "1px/2pt" becomes the pair of 1px and 2pt.
		if (token.indexOf('/') > 0 && !token.contains("("))
			return PairValue.of(cssValue(token.substring(0, token.indexOf('/'))), cssValue(token.substring(token.indexOf('/') + 1)));
		if (token.startsWith("#"))
		{
			// Three-digit "#RGB" has every hex digit doubled, which leaves '#' alone, then the '#'
			// is cut: "#fff" becomes "ffffff", that is 0xFFFFFF.
			int rgb = Integer.parseInt(token.length() == 4 ? token.replaceAll("([0-9a-fA-F])", "$1$1").substring(1) : token.substring(1), 16);
			// The red channel needs no mask, since the parsed value has at most 24 bits; "#fff"
			// splits into 255, 255, 255.
			return ColorValue.ofRgb(rgb >> 16, rgb >> 8 & 0xff, rgb & 0xff);
		}
		// The quotes are taken off by dropping the first and last characters, so the token must
		// end with a quote.
		if (token.startsWith("'"))
			return StringValue.ofString(token.substring(1, token.length() - 1));
		if (!token.endsWith(")"))
			return StringValue.of(token);
		String name = token.substring(0, token.indexOf('('));
		// Arguments are split on commas and the spaces around them. For counters, the separator is
		// parsed again as a quoted string and the style is the third argument.
		String[] args = token.substring(name.length() + 1, token.length() - 1).split("\\s*,\\s*");
		return switch (name)
		{
			case "url" -> new UrlValue(args[0]);
			case "counter" -> new CounterValue(StringValue.of(args[0]), args.length > 1 ? StringValue.of(args[1]) : null);
			case "counters" -> new CountersValue(StringValue.of(args[0]), args.length > 2 ? StringValue.of(args[2]) : null, cssValue(args[1]));
			default -> throw new IllegalArgumentException("unknown function " + name);
		};
	}

	/** "RUN|RUN...": a text feature from the runs: its text, runs, fonts and bounds; a fill set before it is placed; its text set again. */
	static String textFeature(String input)
	{
		String[] runs = input.split("\\|");
		TextFeature feature = new TextFeature(runs[0]);
		// The running x starts from the width of the item at index 1 of the feature built from the
		// first run.
		double x = feature.getItems().get(1).getWidth();
		for (int i = 1; i < runs.length; i++)
		{
			TextRun run = new TextRun();
			run.setText(runs[i]);
			// Each later run is placed at the sum of the widths before it, so the runs sit end to
			// end along x.
			run.position().x = x;
			feature.getItems().add(run);
			x += run.getWidth();
		}
		String out = "'" + feature.getText() + "', runs:";
		for (TextRun run : feature.getItems())
			out += " '" + run.getText() + "' " + run.style().getFontName() + " " + run.style().getSize();
		Bounds b = feature.getBounds();
		out += "; bounds " + b.getX() + "," + b.getY() + " to " + b.getMaxX() + "," + b.getMaxY();
		// The fill is an ARGB int, opaque red. Pending state is read right after the set, before
		// anything else touches the feature.
		feature.setFillColor(0xFFFF0000);
		out += "; red fill pending: " + feature.getState().hasPending();
		// Replacing the text afterwards shows how many runs the feature keeps.
		feature.setText("Bye");
		return out + "; after setText: '" + feature.getText() + "', " + feature.getItems().size() + " run";
	}

	/** "XML": the nodes XmlReader pulls (depth, type, name, value, attributes), then the XmlDocument loaded from it. */
	static String xmlReader(String input)
	{
		// Names indexed by node type; getNodeType must lie in 0 to 15, or the lookup throws
		// ArrayIndexOutOfBoundsException.
		String[] types = { "None", "Element", "Attribute", "Text", "CDATA", "EntityReference", "Entity", "ProcessingInstruction", "Comment",
			"Document", "DocumentType", "DocumentFragment", "Notation", "Whitespace", "SignificantWhitespace", "EndElement" };
		XmlReader reader = XmlReader.createFromSource(new InputSource(input));
		StringBuilder out = new StringBuilder("events:");
		while (reader.readNextNode())
		{
			// "events:" is 7 characters long, so a length above 7 means an event has already been
			// written and "; " separates the next one.
			out.append(out.length() > 7 ? "; " : " ").append(reader.getDepth()).append(' ').append(types[reader.getNodeType()])
				.append(reader.getQualifiedName().isEmpty() ? "" : " " + reader.getQualifiedName())
				.append(reader.getText().isEmpty() ? "" : " '" + reader.getText() + "'").append(reader.hasMoreChildren() ? " (empty)" : "");
			// After each node, its attributes are walked from readStartOfDocument through readNode
			// until that returns false, and prepareRead is called before the next node.
			for (boolean more = reader.readStartOfDocument(); more; more = reader.readNode())
				out.append(" @").append(reader.getQualifiedName()).append("=").append(reader.getText());
			reader.prepareRead();
		}
		XmlDocument document = new XmlDocument();
		// A second reader is built over the same input, because the first one has already been
		// read to its end.
		document.load(XmlReader.createFromSource(new InputSource(input)));
		return out.append(" | tree: ").append(document.toXmlString()).append(" | text: '").append(document.getTextContent()).append('\'').toString();
	}

	/** "KEY=VALUE...": XMP metadata (title[@LANG]: dc:title items; date: xmp:CreateDate; PREFIX:NAME: text), its packet, read back. */
	static String xmp(String input)
	{
		XmpMetadata metadata = new XmpMetadata();
		List<PropertyValue> titles = new ArrayList<>();
		for (String token : tokens(input))
		{
			String[] kv = pair(token);
			// "title@de" gives language "de", the text after the six characters of "title@"; a
			// plain "title" gets "x-default". All titles are gathered into one Alt array below.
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
		// The packet bytes are serialized with 0, then parsed into a new XmpMetadata, so the
		// listing after "read back:" comes from the packet text, not from the object built above.
		XmpMetadata read = new XmpMetadata(new app.pdf.core.runtime.port.system.io.AbstractByteStream(packet.toByteArray()));
		StringBuilder out = new StringBuilder(new String(packet.toByteArray(), StandardCharsets.UTF_8)).append("\nread back:");
		for (Enumerator<Entry<String, PropertyValue>> entries = read.enumerator(); entries.hasNext(); )
		{
			Entry<String, PropertyValue> entry = entries.next();
			out.append(' ').append(entry.getKey()).append("=").append(entry.getValue()).append(';');
		}
		return out.toString();
	}

	/** "HEX @START [png COLORTYPE]": a stream view of the bytes from START, read whole then byte 1; PNG header options copied and checked. */
	static String image(String input)
	{
		String[] t = tokens(input);
		MemoryByteSource source = new MemoryByteSource(hexBytes(t[0]));
		// The source is positioned at START, the text after '@', before the view is made over it;
		// "@3" starts at the fourth byte.
		source.seekTo(Long.parseLong(t[1].substring(1)));
		String out;
		try (OffsetStream view = new OffsetStream(source))
		{
			out = "view " + view.getLength() + " bytes: " + hex(view.toByteArray());
			view.seekTo(1);
			// Once byte 1 of the view has been read, the view position minus 1 and the base source
			// position minus 1 show where that byte sits in each stream.
			out += "; [1] " + String.format("%02X", view.readByte()) + " at " + (view.getPosition() - 1) + ", base " + (source.position() - 1);
		}
		// Inputs without "png" and a colour type end here.
		if (t.length < 4)
			return out;
		PngHeader header = new PngHeader();
		header.setColorType(Integer.parseInt(t[3]));
		header.setPriority(2);
		// The fields are read from copy(), not from the header, so the output shows what the copy
		// carries; the bit-depth check is wrapped so a rejection prints as text.
		PngHeader copy = (PngHeader) header.copy();
		return out + "; png type " + copy.getColorType() + " depth " + copy.getBitDepth() + " priority " + copy.getPriority() + ", check: "
			+ attempt(() -> { copy.validateBitDepth(); return "valid"; });
	}

	/** "KIND:ID:VALUE ..." (frame, tile, payload: hex; record: a name) cached in a ResourceRegistry; again once disposed. */
	static String resources(String input)
	{
		ResourceRegistry registry = new ResourceRegistry(null);
		List<IndexedItem> items = new ArrayList<>();
		for (String token : tokens(input))
		{
			// The limit of 3 lets the value part contain ':'.
			String[] p = token.split(":", 3);
			int id = Integer.parseInt(p[1]);
			// Any kind other than frame, tile or payload becomes a NamedRecord, so "record" is not
			// the only word that reaches that branch.
			IndexedItem item = switch (p[0])
			{
				case "frame" -> new ImageFrame();
				case "tile" -> new ImageTile();
				case "payload" -> new BinaryPayload();
				default -> new NamedRecord();
			};
			// Each kind goes to its own cache under its id; the index is set on the item after it
			// has been cached.
			if (item instanceof ImageFrame frame)
			{
				frame.setPixels(hexBytes(p[2]));
				registry.getBitmapCache().setItem(id, frame);
			}
			else if (item instanceof ImageTile tile)
			{
				tile.setPixels(hexBytes(p[2]));
				registry.getTileCache().setItem(id, tile);
			}
			else if (item instanceof BinaryPayload payload)
			{
				payload.setData(hexBytes(p[2]));
				registry.getBufferCache().setItem(id, payload);
			}
			else
			{
				((NamedRecord) item).setName(p[2]);
				registry.getBlobCache().setItem(id, (NamedRecord) item);
			}
			item.setIndex(id);
			items.add(item);
		}
		// The items are listed from this method's own list before and after dispose, so the second
		// listing shows what dispose did to the objects the caches held.
		String before = items(items);
		registry.dispose();
		return before + "; disposed: " + items(items) + ", bitmap cache empty: " + !registry.getBitmapCache().entryIterator().hasNext();
	}

	private static String items(List<IndexedItem> items)
	{
		String out = "";
		for (IndexedItem item : items)
		{
			// Frames and tiles give pixels, payloads give data, and records give a name; byte
			// arrays print as hex, and a name prints as is.
			Object value = item instanceof ImageFrame f ? f.getPixels() : item instanceof ImageTile t ? t.getPixels()
				: item instanceof BinaryPayload p ? p.getData() : ((NamedRecord) item).getName();
			out += (out.isEmpty() ? "" : " ") + item.getClass().getSimpleName() + "#" + item.getIndex() + "=" + (value instanceof byte[] b ? hex(b) : value);
		}
		return out;
	}

	/** The PDF tokenizer over the text's bytes. */
	private static app.tokenizer.CharStreamParser parser(String text)
	{
		// Encoding with ISO-8859-1 makes each character from 0 to 255 one byte, and any character
		// above 255 becomes '?'.
		return new app.tokenizer.CharStreamParser(new app.pdf.core.runtime.base.lang.io.AbstractByteStream(text.getBytes(StandardCharsets.ISO_8859_1)), 1, true);
	}

	/** PDF object syntax: each object the tokenizer reads, with its ObjectType and its PDF text. */
	static String pdfObjects(String input)
	{
		String[] types = { "None", "Null", "String", "Name", "Comment", "Boolean", "Array", "Dictionary", "Reference", "Stream", "Number" };
		app.tokenizer.CharStreamParser parser = parser(input);
		String out = "";
		// The position is reset before every read and the end test, and each pass reads one
		// top-level object; an unterminated "(open" or a dictionary with number keys is reported
		// through attempt.
		for (parser.resetPosition(); !parser.isEnd(); parser.resetPosition())
		{
			app.pdf.core.document.objects.PdfObject object = parser.withFilter((app.pdf.core.document.objects.PdfContext) null);
			// types is indexed by getType(), so a type above 10 would throw
			// ArrayIndexOutOfBoundsException.
			out += (out.isEmpty() ? "" : " | ") + types[object.getType()] + " " + object;
		}
		return out;
	}

	/** PDF strings: each one's text and how it is written back; "utf16 TEXT" writes TEXT as UTF-16BE. Chars above 7E show as \\uXXXX. */
	static String pdfStrings(String input)
	{
		pdf.objects.ValueParser document = new pdf.objects.ValueParser();
		if (input.startsWith("utf16 "))
		{
			// substring(6) drops the six characters of "utf16 ". The string then prints three
			// ways: decoded text, its written bytes, and the decoded text of its resolved object.
			pdf.objects.PdfString2 string = new pdf.objects.PdfString2(document, input.substring(6), 6);
			return shown(string.getDecodedText()) + " -> " + latin(string.toByteStream().toByteArray()) + " -> "
				+ shown(((pdf.objects.PdfString2) string.resolve()).getDecodedText());
		}
		app.tokenizer.ReadSource source = app.pdf.engine.common.factory.ObjectTable.newSource(
			new geo.layer.engine.core.common.io.ByteArrayStream(input.getBytes(StandardCharsets.ISO_8859_1)));
		pdf.objects.PdfObject[] read = new pdf.objects.PdfObject[1];
		String out = "";
		for (source.resetPosition(); !source.isEnd(); source.resetPosition())
		{
			// Each object must parse as a string from the two peeked bytes; otherwise the job
			// fails with the current position, as for "<4G>".
			if (!new pdf.objects.PdfString2(document).parse(source.peekBytes(2), source, read))
				throw new IllegalArgumentException("Not a string at " + source.getPosition());
			pdf.objects.PdfString2 string = (pdf.objects.PdfString2) read[0];
			out += (out.isEmpty() ? "" : " | ") + shown(string.getDecodedText()) + " -> " + latin(string.toByteStream().toByteArray());
		}
		return out;
	}

	private static String shown(String text)
	{
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray())
			out.append(c >= ' ' && c <= '~' ? String.valueOf(c) : String.format("\\u%04X", (int) c));
		return out.toString();
	}

	/** A PDF dictionary: its Type name, N as int and number, C as a colour written back as RGB, and the dictionary made indirect. */
	static String pdfDictionary(String input)
	{
		pdf.engine.core.document.objects.PdfFile file = new pdf.engine.core.document.objects.PdfFile();
		app.tokenizer.CharStreamParser source = parser(input);
		pdf.objects.PdfObject[] read = new pdf.objects.PdfObject[1];
		// The dictionary parser decides from the first two bytes; input such as "[1 2]" returns
		// "not a dictionary" without an exception.
		if (!((parse.state.ParseState) pdf.engine.core.common.factory.ObjectFactory.createDictionary(file)).parse(source.peekBytes(2), source, read))
			return "not a dictionary";
		pdf.objects.PdfDictionary d = read[0].asDictionary();
		// C is converted only when present. If toColor returns another colour class, the cast
		// fails and attempt shows just ClassCastException.
		pdf.engine.core.common.drawing.RgbColor color = d.hasKey("C")
			? (pdf.engine.core.common.drawing.RgbColor) pdf.document.ObjectTable.toColor(d.getEntry("C").toArray()) : null;
		// N is read both as an int with default 0 and as a number with default -1, so "/N 2.7"
		// shows both readings. The color is written back as its own object, and the whole
		// dictionary is written as an indirect object.
		return "Type=" + pdf.document.ObjectTable.getNameValue(d, "Type") + " N=" + pdf.document.ObjectTable.getIntOrDefault(d, "N", 0)
			+ " (" + pdf.document.ObjectTable.getNumberOrDefault(d, "N", -1) + ") C="
			+ (color == null ? "no color" : color.getRed() + "," + color.getGreen() + "," + color.getBlue() + " "
				+ latin(pdf.document.ObjectTable.createRgbColor(file, color).toByteStream().toByteArray()))
			+ " indirect " + latin(pdf.document.ObjectTable.toIndirectObject((pdf.engine.core.document.objects.PdfObject) d, file)
				.toByteStream().toByteArray()).trim();
	}

	/** "FILTER[+FILTER...] TEXT" (flate through the library's ByteSink, hex, none): TEXT stored encoded as a stream and decoded back. */
	static String pdfStream(String input)
	{
		String[] parts = input.split(" ", 2);
		String[] names = parts[0].split("\\+");
		byte[] data = (parts.length > 1 ? parts[1] : "").getBytes(StandardCharsets.ISO_8859_1);
		app.common.filters.StreamDecoder[] decoders = new app.common.filters.StreamDecoder[names.length];
		// Encoding runs from the last filter name to the first, so the first name ends up
		// outermost: "hex+flate" is deflated first, then hex-encoded. The decoders stay in name
		// order.
		for (int i = names.length - 1; i >= 0; i--)
		{
			data = names[i].equals("flate") ? new system.buffers.ByteSink().wrap(data)
				: names[i].equals("hex") ? (hex(data) + ">").getBytes(StandardCharsets.ISO_8859_1) : data;
			decoders[i] = switch (names[i])
			{
				case "flate" -> new app.common.filters.FlateDecoder();
				case "hex" -> new app.common.filters.AsciiHexDecoder();
				case "none" -> new app.common.filters.StreamDecoder();
				default -> throw new IllegalArgumentException("no filter " + names[i]);
			};
		}
		app.pdf.DictionaryValue dict = new app.pdf.DictionaryValue();
		dict.put("Type", app.common.factory.PdfObjectFactory.createName("Demo"));
		dict.put("Length", app.common.factory.PdfObjectFactory.createInteger(0));
		// A single decoder is used directly, and several are chained through CompositeDecoder in
		// name order.
		app.pdf.stream.BaseStream stream = new app.pdf.stream.BaseStream(decoders.length == 1 ? decoders[0]
			: new app.common.filters.CompositeDecoder(decoders), dict, new app.common.system.base.io.ByteArrayStream(data));
		app.common.system.base.io.AbstractByteStream decoded = stream.getDecodedData();
		byte[] text = new byte[(int) decoded.getLength()];
		decoded.read(text, 0, text.length);
		// The dictionary's bytes print in PDF syntax after the stream has been built; raw length
		// counts the encoded bytes.
		return latin(((geo.layer.engine.core.common.io.ByteArrayStream) dict.toByteStream()).toByteArray()) + " raw " + stream.getRawLength()
			+ " bytes, decoded \"" + latin(text) + "\"";
	}

	/** "VERSION [update]": a new PDF 1.VERSION document saved (with "update", into its own source, then as an update adding Info): the file. */
	static String pdfDocument(String input)
	{
		boolean update = input.endsWith(" update");
		pdf.document2.PdfDocument document = new pdf.document2.PdfDocument(Integer.parseInt(tokens(input)[0]));
		// With "update", both saves go into the document's own source stream; otherwise they go
		// into a fresh in-memory stream.
		platform.lang.system.io.AbstractByteStream stream = update ? document.getState().getSource() : new platform.lang.system.io.ByteArrayStream();
		document.save(stream);
		if (update)
		{
			pdf.objects.DictionaryValue info = new pdf.objects.DictionaryValue();
			info.put("Trapped", new pdf.objects.NameValue("False"));
			// Info is a dictionary with Trapped set to False, added to the object cache and set on
			// the structure before the second save into the same stream.
			document.getStructure().setInfo(document.getState().getCache().add(info));
			document.save(stream);
		}
		// The page count is read before dispose; only the stream's bytes are used after it.
		String pages = "pages " + document.getStructure().getPages().getCount();
		document.dispose();
		return stream.toByteArray().length + " bytes, " + pages + ":\n" + latin(stream.toByteArray());
	}

	/** "CREATOR|SUBJECT|TITLE": a new one-page PDF 1.4 document (the older PdfDocumentImpl) with that Info, saved: the file. */
	static String pdfInfo(String input)
	{
		// A limit of -1 keeps trailing empty fields, so "a||" still gives three parts; fewer than
		// two '|' throw ArrayIndexOutOfBoundsException.
		String[] parts = input.split("\\|", -1);
		pdf.document.PdfDocumentImpl document = new pdf.document.PdfDocumentImpl(4, parts[0], parts[1], parts[2]);
		pdf.engine.core.common.system.lang.io.AbstractByteStream stream = new pdf.engine.core.common.system.lang.io.AbstractByteStream();
		document.save(stream);
		document.dispose();
		return stream.toByteArray().length + " bytes:\n" + latin(stream.toByteArray());
	}

	/** "FONT.ttf TEXT": the font's name and metrics, each character's advance width, the text's width at 12 pt, a subset read back. */
	static String ttf(String input)
	{
		String[] parts = input.split(" ", 2);
		byte[] data = file(parts[0]);
		// Without text after the path, the text is empty and only the font-wide figures are
		// reported.
		String text = parts.length < 2 ? "" : parts[1], widths = "";
		TrueTypeFont font = FontFile.open(data);
		SynchronizedWeightedGraph subsetter = FontFile.subsetter(font);
		for (char c : text.toCharArray())
		{
			// Lookup goes one char at a time, so a character outside the BMP is looked up as two
			// surrogate halves. A null key or glyph prints "none".
			GlyphKey key = ((CharacterMap) font.getCmap()).lookup(c);
			Glyph glyph = key == null ? null : font.getGlyphByCode(key);
			widths += " " + c + "=" + (glyph == null ? "none" : String.valueOf(glyph.getAdvanceWidth()));
			if (glyph != null)
				subsetter.getEdgeSet().add(new GlyphId(glyph.getGlyphIndex()));
		}
		byte[] subset = FontFile.subset(font, subsetter);
		return font.getFullName() + ", style " + font.getStyleFlags() + ": " + font.getFontFile().getUnitsPerEm() + " units/em, "
			+ font.getGlyphCount() + " glyphs; widths" + widths + "; width at 12pt " + font.getStringWidth(text, 12) + "; subset "
			+ FontFile.open(subset).getGlyphCount() + " glyphs, " + subset.length + " of " + data.length + " bytes";
	}

	/** A content stream: one line per operator, its class, operands and meaning. */
	static String content(String input)
	{
		String out = "";
		// Every command must be a ContentOperator to print its meaning; one that is not ends the
		// job with ClassCastException through attempt.
		for (NamedCommand command : new ContentStream(new ByteArrayStream(input.getBytes(StandardCharsets.ISO_8859_1))).getCommands())
			out += "\n  " + command.getClass().getSimpleName() + ": " + command + " (" + ((ContentOperator) command).getMeaning() + ")";
		return out;
	}

	/** PDF objects written into a new document's Flate-compressed object stream and read back: N, First, Filter, header pairs, objects. */
	static String objectStream(String input)
	{
		pdf.document2.PdfDocument document = new pdf.document2.PdfDocument(5);
		platform.cache.ObjectCache cache = document.getState().getCache();
		app.tokenizer.ReadSource source = system.factory.ObjectFactory.openReader(
			new app.common.system.base.io.AbstractByteStream(input.getBytes(StandardCharsets.ISO_8859_1)));
		List<pdf.objects.ReferenceValue> objects = new ArrayList<>();
		// Each top-level object is read into a new PdfNull placeholder added to the cache first,
		// so every object gets its own number in read order; "[1" is unterminated.
		for (source.resetPosition(); !source.isEnd(); source.resetPosition())
		{
			pdf.objects.ReferenceValue ref = cache.add(new pdf.objects.PdfNull());
			system.factory.ObjectFactory.createParseState().read(source, new pdf.objects.PdfObject[] { ref.getObject() });
			objects.add(ref);
		}
		// N and First start at 0 in the stream dictionary, and the output reads them back after
		// writeObjectStream.
		app.pdf.DictionaryValue dict = new app.pdf.DictionaryValue();
		dict.put("Type", app.common.factory.PdfObjectFactory.createName("ObjStm"));
		dict.put("N", app.common.factory.PdfObjectFactory.createInteger(0));
		dict.put("First", app.common.factory.PdfObjectFactory.createInteger(0));
		pdf.objects.ReferenceValue stream = cache.add(new app.pdf.StreamValue(new app.pdf.stream.BaseStream(
			new app.common.filters.StreamDecoder(), dict, new app.common.system.base.io.ByteArrayStream())));
		pdf.objects.ObjectStreamWriter writer = new pdf.objects.ObjectStreamWriter(stream);
		for (pdf.objects.ReferenceValue ref : objects)
		{
			writer.addObject(ref);
			// Once an object is added to the writer, its cache entry gets the object stream's
			// number through setNumber.
			cache.getEntry(ref.getNumber(), 0).setNumber(stream.getNumber());
		}
		writer.writeObjectStream();
		app.pdf.stream.Stream written = stream.asMetadata().getStream();
		app.common.system.base.io.AbstractByteStream decoded = written.getDecodedData();
		byte[] data = new byte[(int) decoded.getLength()];
		decoded.read(data, 0, data.length);
		pdf.objects.PdfDictionary d = written.getDictionary();
		// First is the offset of the first object in the decoded data; the bytes before it are the
		// header, object number and offset pairs, printed trimmed.
		int first = ((pdf.objects.PdfNumber) d.getEntry("First")).intValue();
		String out = "N=" + ((pdf.objects.PdfNumber) d.getEntry("N")).intValue() + " First=" + first + " Filter="
			+ ((pdf.objects.PdfName) d.getEntry("Filter")).getName() + " raw " + written.getRawLength() + " bytes, pairs "
			+ new String(data, 0, first, StandardCharsets.ISO_8859_1).trim();
		// The cache entries are replaced with PdfNull, then a second writer is built on the same
		// stream reference and discarded. The loop below prints what each reference resolves to
		// after those two steps.
		for (pdf.objects.ReferenceValue ref : objects)
			cache.set(ref.getNumber(), new pdf.objects.PdfNull());
		new pdf.objects.ObjectStreamWriter(stream);
		for (pdf.objects.ReferenceValue ref : objects)
			out += " | " + ref.getNumber() + ": " + latin(ref.getObject().toByteStream().toByteArray()).trim();
		return out;
	}

	/** "TAG=TYPE:V1,V2..." (SHORT, LONG, RATIONAL n/d, ASCII): a TiffDirectory's fields, its check and its tags. */
	static String tiffDirectory(String input)
	{
		List<TiffTag> tags = new ArrayList<>();
		for (String item : tokens(input))
		{
			// "[=:]" with a limit of 3 separates tag, type and values: "282=RATIONAL:300/1" gives
			// "282", "RATIONAL" and "300/1".
			String[] p = item.split("[=:]", 3), values = p[2].split(",");
			int id = Integer.parseInt(p[0]);
			TiffTag tag = switch (p[1])
			{
				case "SHORT" -> new IntArrayTag(id);
				case "LONG" -> new LongArrayTag(id);
				case "RATIONAL" -> new RationalArrayTag(id);
				// ASCII values are stored as one string with their commas turned into NUL
				// separators: "cyan,black" becomes "cyan\0black".
				case "ASCII" -> new StringTag(id, p[2].replace(',', '\0'));
				default -> throw new IllegalArgumentException("field type " + p[1]);
			};
			if (tag instanceof IntArrayTag shorts)
				shorts.setValues(Arrays.stream(values).mapToInt(Integer::parseInt).toArray());
			if (tag instanceof LongArrayTag longs)
				longs.setValues(Arrays.stream(values).mapToLong(Long::parseLong).toArray());
			// Each RATIONAL value is a fraction n/d: "300/1" becomes Rational(300, 1).
			if (tag instanceof RationalArrayTag rationals)
				rationals.setValues(Arrays.stream(values).map(v -> v.split("/")).map(f -> new Rational(Long.parseLong(f[0]), Long.parseLong(f[1]))).toArray(Rational[]::new));
			tags.add(tag);
		}
		TiffDirectory directory = new TiffDirectory(tags.toArray(new TiffTag[0]));
		// The check runs in its own attempt, so a failed decodeData still leaves every field in
		// the report.
		String check = attempt(() -> { directory.decodeData(); return "ok"; });
		String out = "width=" + directory.getImageWidth() + " height=" + directory.getImageLength() + " compression=" + directory.getCompression()
			+ " photometric=" + directory.getPhotometricInterpretation() + " samples=" + directory.getSamplesPerPixel()
			+ " bits=" + Arrays.toString(directory.getBitsPerSample()) + " offsets=" + Arrays.toString(directory.getStripOffsets())
			+ " counts=" + Arrays.toString(directory.getStripByteCounts()) + " xres=" + directory.getXResolution()
			+ " inks=" + tagValue(directory.getInkNames()) + "\n  check: " + check + "\n  tags:";
		for (TiffTag tag : directory.getTags())
			out += " " + tag.getTagId() + "=" + new String[] { "", "BYTE", "ASCII", "SHORT", "LONG", "RATIONAL" }[tag.getType()] + ":" + tagValue(tag.getValue());
		return out;
	}

	/** A tag value: its items joined by commas, ASCII's NUL separators shown as commas. */
	private static String tagValue(Object value)
	{
		// Values that are not CollectionUtils2 print through toString with NUL shown as ','; null
		// stays null, and items are joined by commas through getCount and get.
		if (!(value instanceof CollectionUtils2 items))
			return value == null ? null : value.toString().replace('\0', ',');
		String out = "";
		for (int i = 0; i < items.getCount(); i++)
			out += (i > 0 ? "," : "") + items.get(i);
		return out;
	}

	/** "DATE | DATE...": each PDF date's fields, its time zone and the string written back. */
	static String dates(String input)
	{
		String out = "";
		// Splitting on "|" with optional spaces and wrapping each date in its own attempt means a
		// bad date, such as month 13, replaces only its own entry.
		for (String text : input.split("\\s*\\|\\s*"))
			out += (out.isEmpty() ? "" : " | ") + attempt(() -> {
				pdf.catalog.PdfDateValue date = new pdf.catalog.PdfDateValue(new pdf.objects.PdfTextString(text));
				pdf.library.core.internal.system.types.DateTime value = date.getValue();
				return String.format("%04d-%02d-%02d %02d:%02d:%02d %s -> %s", value.getYear(), value.getMonth(), value.getDay(),
					value.getHour(), value.getMinute(), value.getSecond(), date.getTimeZone(), date.getSource().getTextValue());
			});
		return out;
	}

	/** Reads "n g obj ... endobj" objects into a document and returns the number of the first. */
	static int readObjects(pdf.library.core.engine.data.PdfContext document, String text)
	{
		// The lazy body with DOTALL lets an object span lines and stop at its own first "endobj";
		// \b keeps "obj" and "endobj" from matching inside longer words.
		Matcher m = Pattern.compile("(\\d+)\\s+(\\d+)\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL).matcher(text);
		int first = -1;
		while (m.find())
		{
			// The body is tokenized separately and only its first object is read; it is stored
			// under the object number, and the generation group is not used.
			document.put(Integer.parseInt(m.group(1)), document.read(parser(m.group(3)).withFilter((app.pdf.core.document.objects.PdfContext) null)));
			// Only the first match sets first; if nothing matches, -1 is returned.
			first = first < 0 ? Integer.parseInt(m.group(1)) : first;
		}
		return first;
	}

	/** The first of the "n g obj ... endobj" objects read into a new document. */
	private static pdf.objects.PdfReference firstObject(String text)
	{
		pdf.library.core.engine.data.PdfContext document = new pdf.library.core.engine.data.PdfContext();
		// The reference always has generation 0; input with no objects gives number -1.
		return new pdf.objects.PdfReference(document, readObjects(document, text), 0);
	}

	/** An object in PDF syntax, written by its own codec. */
	static String pdfText(pdf.objects.PdfObject object)
	{
		geo.layer.engine.core.common.io.ByteArrayStream bytes = new geo.layer.engine.core.common.io.ByteArrayStream();
		// The object is written by the codec it returns from getEncryptor, into an output over a
		// fresh byte array, read out as Latin-1.
		object.getEncryptor().encodeFinal(app.pdf.engine.common.factory.ObjectTable.newOutput(bytes), object);
		return latin(bytes.toByteArray());
	}

	/** "OBJECTS [| +N -N ...]": the page count and each page's object number, again after inserting (+) or removing (-) page N. */
	static String pageTree(String input)
	{
		String[] parts = input.split("\\|");
		pdf.catalog.PageTreeNode root = new pdf.catalog.PageTreeNode(firstObject(parts[0]));
		String out = pages(root);
		// Each operation is a sign plus a page number: "+2" inserts at page 2 and "-4" removes
		// page 4.
		for (String op : parts.length > 1 ? tokens(parts[1]) : new String[0])
		{
			int n = Integer.parseInt(op.substring(1));
			// Each operation runs in its own attempt. An insert prints the new node's object id,
			// and a remove that returns false prints "none"; the page listing follows either way.
			out += " | " + op + ": " + attempt(() -> (op.startsWith("+")
				? "new " + ((pdf.catalog.PdfTreeNode) root.insertPage(n)).getObjectId() + ", " : root.removePage(n) ? "" : "none, ") + pages(root));
		}
		return out;
	}

	private static String pages(pdf.catalog.PageTreeNode root)
	{
		String out = root.getCount().intValue() + " pages:";
		// Pages are numbered from 1 up to and including the count.
		for (int i = 1; i <= root.getCount().intValue(); i++)
			out += " " + ((pdf.catalog.PdfTreeNode) root.getPage(i)).getObjectId();
		return out;
	}

	/** "OBJECTS": the name tree rooted at the first object: each node's names with their values (resolved) and its kids. */
	static String nameTree(String input)
	{
		return nameNode(pdf.library.core.internal.factory.ObjectFactory.createNameTree(firstObject(input)));
	}

	private static String nameNode(pdf.catalog.NameTree node)
	{
		String out = "{";
		// A node without Names or Kids gets an empty array, so leaves and branches use the same
		// code.
		for (pdf.catalog.NameValuePair pair : node.getNames() == null ? new pdf.catalog.NameValuePair[0] : node.getNames())
		{
			pdf.objects.PdfObject value = pair.getValue();
			// Keys print as hex values. Values print in PDF syntax, and an indirect value also
			// prints the object it points to: "(z) 4 0 R" shows object 4's dictionary after the
			// reference.
			out += " " + pair.getKey().asString().getHexValue() + "=" + pdfText(value)
				+ (value.getIndirectRef() != null ? " = " + pdfText(value.getIndirectRef().getObject()) : "");
		}
		for (pdf.catalog.NameTree kid : node.getKids() == null ? new pdf.catalog.NameTree[0] : node.getKids())
			out += " " + nameNode(kid);
		// Each kid prints its own braces, so the nesting of braces follows the tree.
		return out + " }";
	}

	/** "OBJECTS": the font (first object) and its descriptor: name, flags, bbox, italic angle, metrics and CharSet. */
	static String font(String input)
	{
		pdf.library.core.engine.data.PdfContext document = new pdf.library.core.engine.data.PdfContext();
		geo.layer.engine.fonts.SimpleFont font = new geo.layer.engine.fonts.SimpleFont(new pdf.objects.PdfReference(document, readObjects(document, input), 0));
		// The descriptor is found through the font's FontDescriptor reference and wrapped with the
		// same document, so a font without that entry stops here through attempt.
		pdf.objects.PdfIndirectRef ref = font.asDictionary().getEntry("FontDescriptor").getIndirectRef();
		geo.layer.engine.fonts.PdfFontDescriptor descriptor = new geo.layer.engine.fonts.PdfFontDescriptor(font,
			new geo.layer.model.objects.PdfObjectWrapper(ref, document, ref.getObjectId()));
		// A missing FontBBox prints "none"; otherwise the box prints left, bottom, right, top.
		pdf.catalog.Rectangle box = descriptor.getFontBBox();
		return font.getType().getName() + " " + descriptor.getResolvedName() + " flags " + descriptor.getFlags() + " bbox "
			+ (box == null ? "none" : box.getLeft() + " " + box.getBottom() + " " + box.getRight() + " " + box.getTop())
			+ " italic " + descriptor.getItalicAngle() + " ascent " + descriptor.getAscent() + " descent " + descriptor.getDescent()
			+ " cap " + descriptor.getCapHeight() + " stemV " + descriptor.getStemV()
			+ " charset " + (descriptor.getCharSet() == null ? "none" : pdfText(descriptor.getCharSet().toPdfObject()));
	}

	/** "DICTIONARY|OBJECTS TEXT": BaseFont, subset tag, Subtype, the text's codes in the font's encoding, ascent and descent at 10, embedded. */
	static String pdfFont(String input)
	{
		// The cut falls after the last "endobj", 6 characters, when objects are given, and
		// otherwise after the last ">>", 2 characters. In the first sample the text after ">>" is
		// "AB".
		int cut = input.contains("endobj") ? input.lastIndexOf("endobj") + 6 : input.lastIndexOf(">>") + 2;
		String objects = input.substring(0, cut);
		// A bare dictionary is wrapped as object 1 so readObjects can find it.
		geo.layer.engine.fonts.Type1Font font = new geo.layer.engine.fonts.Type1Font(firstObject(objects.contains("endobj") ? objects : "1 0 obj " + objects + " endobj"));
		pdf.objects.PdfString[] codes = new pdf.objects.PdfString[1];
		// codes is an out parameter that loadFontFile fills with the text's codes in the font's
		// encoding.
		font.loadFontFile(input.substring(cut).trim(), codes);
		String out = "";
		for (char code : codes[0].getTextValue().toCharArray())
			out += (out.isEmpty() ? "" : " ") + (int) code;
		// The tag appears only when getCleanName is non-empty; ascent and descent are read at size
		// 10.
		return "base " + font.getBaseFontName() + (font.getCleanName().isEmpty() ? "" : " tag " + font.getCleanName()) + " subtype "
			+ font.getSubtype().getName() + " codes [" + out + "] ascent " + font.getFontWidth(10) + " descent " + font.getFontWidthScaled(10)
			+ " embedded " + font.isEmbedded();
	}

	/** "OBJECTS [| VERSION]": the catalog (first object), its Version set when given: pages, outline titles, names, XMP packets, Version. */
	static String catalog(String input)
	{
		String[] parts = input.split("\\|");
		pdf.catalog.Catalog catalog = new pdf.catalog.Catalog(firstObject(parts[0]));
		// With "|" and a version, the trimmed version text is added to the catalog before anything
		// is read back.
		if (parts.length > 1)
			catalog.addResource(new pdf.objects.PdfValue(parts[1].trim()));
		pdfcore.navigation.OutlineCollection outlines = catalog.getOutlines();
		pdf.catalog.PdfEncryptable names = catalog.getNames(false);
		// The packet count comes from the catalog's content stream, and the Metadata entry prints
		// in PDF syntax next to it.
		int packets = catalog.getContentStream().getPacketCount();
		pdf.objects.PdfObject version = catalog.asDictionary().getOrNull("Version");
		return "pages: " + new pdf.catalog.PageTreeNode(catalog.asDictionary().getEntry("Pages").getIndirectRef()).getCount().intValue()
			+ ", outlines: " + (outlines == null ? "none" : outlines.getTitles()) + ", names: " + (names == null ? "none" : pdfText(names))
			+ ", XMP packets: " + packets + " in " + pdfText(catalog.asDictionary().getEntry("Metadata"))
			+ ", version: " + (version == null ? "none" : pdfText(version));
	}

	/** "FILE.tif": each page's size and compression, and each strip decoded through a ChunkDecoder. */
	static String chunks(String path)
	{
		byte[] file = file(path);
		TiffReader reader = new TiffReader(file);
		// Byte order 0x4949 prints as "II", and any other value as "MM".
		String out = reader.getByteOrder() == 0x4949 ? "II" : "MM";
		TiffDirectory[] pages = reader.readDirectories();
		for (int page = 0; page < pages.length; page++)
		{
			out += "\n  page " + page + ": " + pages[page].getImageWidth() + "x" + pages[page].getImageLength() + " compression=" + pages[page].getCompression();
			// decodeData runs before getStripOffsets is read; one decoder and one sink are made
			// for each strip, and the sink's bytes are printed.
			pages[page].decodeData();
			for (int strip = 0; strip < pages[page].getStripOffsets().length; strip++)
			{
				ChunkDecoder decoder = new ChunkDecoder(pages[page], strip, 1, new LayerSettings());
				decoder.setIndex(strip);
				ChunkSink sink = new ChunkSink(pages[page]);
				decoder.read(file, sink);
				out += " strip " + strip + "=" + Arrays.toString(sink.toBytes());
			}
		}
		return out;
	}

	/** "FILE.tif" through the format registry: byte order, pages with size, compression and first pixel; written back and read again. */
	static String tiff(String path)
	{
		// The cast fails for a file the registry loads as another class, and attempt then shows
		// only ClassCastException; try-with-resources closes the image on every path.
		try (TiffImage image = (TiffImage) load(path))
		{
			String out = (image.getByteOrder() == 0x4949 ? "II" : "MM") + ", " + image.getFrames().length + " pages";
			for (geo.layer.imaging.image.tiff.ImageFrame frame : image.getFrames())
				out += "\n  page " + frame.getPageIndex() + ": " + frame.getWidth() + "x" + frame.getHeight() + " compression=" + frame.getHeader().getCompression()
					+ (frame.isTiled() ? " tiled" : " strips") + " pixel(0,0)=" + pixels(frame.getPixels(new Rect2(0, 0, 1, 1)));
			geo.layer.imaging.core.streams.MemoryByteSource saved = new geo.layer.imaging.core.streams.MemoryByteSource();
			// The image is written into an in-memory source and loaded again from its bytes, and
			// the last page's first pixel is read from the reloaded copy.
			image.accept(saved);
			try (TiffImage again = (TiffImage) BaseImage.load(new MemoryByteSource(saved.toByteArray())))
			{
				geo.layer.imaging.image.tiff.ImageFrame[] back = again.getFrames();
				return out + "\n  written: " + saved.getLength() + " bytes, " + back.length + " pages, last pixel(0,0)="
					+ pixels(back[back.length - 1].getPixels(new Rect2(0, 0, 1, 1)));
			}
		}
	}

	/** "FILE.tif", tiled, through TiledImage: size, pages, tile size, and the pixel at each tile's corner. */
	static String tiled(String path)
	{
		TiledImage image = new TiledImage(new java.io.ByteArrayInputStream(file(path)));
		int tileWidth = image.getDecoder().getTileWidth(), tileHeight = image.getDecoder().getTileHeight();
		String out = image.getWidth() + "x" + image.getHeight() + ", " + image.getDecoder().getFrameCount() + " pages, tiles " + tileWidth + "x" + tileHeight;
		// The corners step by the tile size, so a 100x100 image with 64x64 tiles prints corners at
		// 0 and 64 on each axis, four lines in all.
		for (int y = 0; y < image.getHeight(); y += tileHeight)
			for (int x = 0; x < image.getWidth(); x += tileWidth)
				out += "\n  tile at (" + x + "," + y + "): " + pixels(image.getPixels(new Rect2(x, y, 1, 1)));
		return out;
	}

	/** "FILE.psd|.psb" through the format registry: header, layers with bounds, channels and a pixel, merged pixel; saved and reloaded. */
	static String psd(String path)
	{
		try (PsdImage image = (PsdImage) load(path))
		{
			PsdHeader header = image.getHeader();
			// The count labelled as global blocks is the length of getLayerArray; the merged pixel
			// is read from the whole image.
			String out = String.format("PSD v%d %dx%d, %d channels, depth %d, mode %d, %d global blocks, merged pixel (0,0) %s", header.getVersion(),
				image.getWidth(), image.getHeight(), header.getChannelCount(), header.getBitDepth(), image.getColorMode(), image.getLayerArray().length,
				pixels(image.getPixels(new Rect2(0, 0, 1, 1))));
			for (PsdLayer layer : image.getLayers())
			{
				// Opacity is masked to 8 bits, so it prints 0 to 255; each channel then prints as
				// id:length.
				out += String.format("\n  layer %s [%d,%d %dx%d] opacity %d, visible %b, channels", layer.getName(), layer.getLeft(), layer.getTop(),
					layer.getWidth(), layer.getHeight(), layer.getOpacity() & 0xFF, layer.isVisible());
				for (ChannelInformation channel : layer.getChannels())
					out += " " + channel.getChannelId() + ":" + channel.getLength();
				out += ", pixel (0,0) " + pixels(layer.getPixels(new Rect2(0, 0, 1, 1)));
			}
			MemoryByteSource saved = new MemoryByteSource();
			// The save writes into memory, and the reload reads those bytes, so the layer count
			// and merged pixel compare the copy with the file.
			image.accept(saved);
			try (PsdImage again = (PsdImage) BaseImage.load(new MemoryByteSource(saved.toByteArray())))
			{
				return out + "\n  saved " + saved.toByteArray().length + " bytes, reloaded " + again.getLayers().length + " layers, merged pixel (0,0) "
					+ pixels(again.getPixels(new Rect2(0, 0, 1, 1)));
			}
		}
	}

	/** "FILE [WxH]": an EMF's size, record count and pixels of its raster; with WxH, resized first. */
	static String emf(String input)
	{
		String[] parts = tokens(input);
		try (EmfRenderer image = (EmfRenderer) load(parts[0]))
		{
			if (parts.length > 1)
				image.applyAt(Integer.parseInt(parts[1].split("x")[0]), Integer.parseInt(parts[1].split("x")[1]), 7);
			// The options are built from blue and two zeros, then cast to LegacyNode for
			// createRasterizer.
			java.awt.image.BufferedImage raster = image.createRasterizer((LegacyNode) image.createOptions(new Object[] { Color2.rgb(0, 0, 255), 0, 0 })).rasterize();
			// Points that fall outside the raster are skipped by raster(), so a smaller size
			// prints fewer samples.
			return image.getWidth() + "x" + image.getHeight() + ", " + image.getListener().size() + " records;" + raster(raster, 1, 1, 10, 10, 30, 20, 50, 45, 60, 45, 100, 90);
		}
	}

	/** The ARGB of the raster's pixels at the (x, y) pairs inside it. */
	private static String raster(java.awt.image.BufferedImage raster, int... xy)
	{
		String out = "";
		// i + 1 < length ignores an odd trailing coordinate. Only points inside the raster print,
		// and getRGB's ARGB int prints as 8 hex digits.
		for (int i = 0; i + 1 < xy.length; i += 2)
			if (xy[i] < raster.getWidth() && xy[i + 1] < raster.getHeight())
				out += String.format(" (%d,%d)=%08X", xy[i], xy[i + 1], raster.getRGB(xy[i], xy[i + 1]));
		return out;
	}

	/** "FILE.wmf" through the format registry as a ScriptLayer: size, object table size, records (functions in hex), rendered pixels. */
	static String wmf(String path)
	{
		try (ScriptLayer wmf = (ScriptLayer) load(path))
		{
			String out = wmf.getWidth() + "x" + wmf.getHeight() + ", " + wmf.getDelegate().getEntryCount() + " objects, records";
			for (int i = 0; i < wmf.getListener().size(); i++)
				out += " " + Integer.toHexString(((geo.layer.core.entries.Entry) wmf.getListener().get(i)).getFunction());
			return out + ";" + raster(wmf.createRasterizer(null).rasterize(), 1, 1, 10, 10, 10, 50, 50, 50, 40, 40);
		}
	}

	/** "FILE": a WMF or EMF read as a metafile: its kind, bounds and size, and its records (type@offset+size). */
	static String metafile(String path)
	{
		byte[] data = file(path);
		MemoryByteSource source = new MemoryByteSource(data);
		// The detected type indexes the name array, so only values 0 to 5 can be printed;
		// MetafileImage parses the same bytes separately.
		int type = MetafileTypeDetector.detect(source);
		MetafileImage image = new MetafileImage(data);
		String out = new String[] { "unknown", "WMF", "placeable WMF", "EMF", "EMF+ dual", "EMF+ only" }[type] + ", bounds " + image.getBounds()
			+ ", size " + image.getSize() + "; records:";
		// The source is rewound because detection has read from it; the record readers must start
		// at byte 0.
		source.seek(0L);
		BinaryReader reader = new BinaryReader(source);
		geo.layer.core.render.drawing.imaging.metafile.PdfContext emf = new geo.layer.core.render.drawing.imaging.metafile.PdfContext();
		WmfDecoder wmf = new WmfDecoder();
		// For type 2 the placeable header is read first, so the WMF reader starts after it; types
		// 3 and above use the EMF reader.
		if (type == 2)
			new PlaceableHeader().read(reader);
		if (type >= 3)
			emf.read(reader);
		else
			wmf.read(reader);
		for (MetafileRecord record : type >= 3 ? emf.getRecords() : wmf.getRecords())
			out += String.format(" 0x%X@%d+%d", record.getType(), record.getOffset(), record.getSize());
		return out;
	}

	/** "FILE": a box-structured file's box tree, each box's type, name, offset and size. */
	static String boxes(String path)
	{
		byte[] data = file(path);
		geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader = new geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry(data);
		// The first four bytes are read as a string, and their type id selects the root box, built
		// with a new LoadContext and no parent.
		return data.length + " bytes" + boxTree(Box.create(reader, new LoadContext(), null, Box.typeIdOf(reader.readString(4))), "\n  ");
	}

	private static String boxTree(Box box, String indent)
	{
		// StringBox adds its value, and RangeBox its data as Latin-1, beside each box's offset and
		// size.
		String out = indent + box.describeType() + " '" + box.getTypeName() + "' @" + box.getOffset() + " size " + box.getSize() + " "
			+ box.getClass().getSimpleName() + (box instanceof StringBox s ? " \"" + s.getValue() + "\"" : "")
			+ (box instanceof RangeBox r ? " data " + latin(r.getReader2().getData()) : "");
		// Only container boxes have children, each printed two spaces deeper.
		for (Box child : box instanceof ContainerBox c ? c.getBoxes() : new Box[0])
			out += boxTree(child, indent + "  ");
		return out;
	}

	/** "FILE.cdr": version, depth, pages, and each page's layers and shapes once loaded. */
	static String cdr(String path)
	{
		geo.layer.base.drawing.io.MemoryByteSource source = new geo.layer.base.drawing.io.MemoryByteSource(file(path));
		boolean valid = Document.isValidDocument(source);
		// The validity check reads from the source, so the source is moved back to 0 before the
		// Document reads it.
		source.seek(0);
		Document doc = new Document(source, new Host());
		try
		{
			if (!doc.open())
				return "valid " + valid + ", not opened (version " + doc.getVersion() + ")";
			ResourceRegistry root = doc.getRootLayer();
			int count = root.getLayer(), listed = 0;
			String out = "version " + doc.getVersion() + ", depth " + doc.getDepth() + ", " + count + " pages";
			// the root holds the page sections in order and, open, the layers of page 0 read with it
			for (Shape shape : new ArrayList<>(root.getShapes()))
				if (shape instanceof Section page && !page.isOpen() && listed++ < count)
				{
					doc.loadPage(page.getId());
					out += "; page " + page.getId() + ": " + layers(page) + " layers, " + page.getShapes().size() + " shapes";
				}
			return out;
		}
		finally
		{
			// dispose runs whether open fails, the pages load, or an exception leaves the block.
			doc.dispose();
		}
	}

	private static int layers(Section section)
	{
		int layers = 0;
		// Only direct Layer children of the section are counted; shapes nested inside layers are
		// not.
		for (Shape shape : section.getShapes())
			layers += shape instanceof Layer ? 1 : 0;
		return layers;
	}

	/** "FILE.cdr" through the format registry as a MultiPageImage: size, version, page lists and the current page's layers. */
	static String pages(String path)
	{
		try (MultiPageImage doc = (MultiPageImage) load(path))
		{
			ResourceRegistry root = doc.getPageDictionary();
			int listed = 0, lists = root.getLayer();
			String out = String.format("%dx%d, version %d, %d page lists", doc.getWidth(), doc.getHeight(), root.getVersion(), lists);
			// the current (first) page is read on demand
			doc.commitPosition();
			for (Shape shape : root.getShapes())
				if (shape instanceof Section page && !page.isOpen() && listed++ < lists)
					out += "; page " + page.getId() + ": " + layers(page) + " layers";
			return out;
		}
	}

	/** "FILE" (a DOS EPS) through the format registry: sections, checksum, format, preview; "dos ps=TEXT; wmf=FILE" builds one through DosEpsImage. */
	static String eps(String input)
	{
		if (input.startsWith("dos "))
		{
			// "dos " is dropped and the rest is split at "; wmf=", giving the PostScript part and
			// the WMF path; substring(3) then drops "ps=".
			String[] parts = input.substring(4).trim().split(";\\s*wmf=", 2);
			try (DosEpsImage eps = DosEpsImage.create(true))
			{
				eps.initialize(parts[0].substring(3), file(parts[1]), null);
				ScriptLayer wmf = eps.getWmfPreview();
				// The pixel at (10,10) assumes the WMF preview raster is at least 11 pixels in
				// each direction; a smaller one makes getRGB throw.
				return String.format("DOS EPS %dx%d, previews %d, WMF preview %dx%d with %d records, pixel (10,10)=%08X", eps.getWidth(), eps.getHeight(),
					eps.collectPreviews().size(), wmf.getWidth(), wmf.getHeight(), wmf.getListener().size(), wmf.createRasterizer(null).rasterize().getRGB(10, 10));
			}
		}
		try (EpsPreviewImage eps = (EpsPreviewImage) load(input))
		{
			String ps = latin(eps.getRawData());
			// At most the first 40 PostScript characters are shown, with newlines written as \n.
			// The save attempt runs in its own attempt, so a refusal does not end the job.
			String out = String.format("PostScript @%d+%d \"%s\", checksum 0x%04X, format 0x%X, preview kind %d", eps.getHeaderOffset(), eps.getDataLength(),
				ps.substring(0, Math.min(40, ps.length())).replace("\n", "\\n"), eps.getDataChecksum(), eps.getFileFormat(), eps.getPreviewKind())
				+ ", saving as EPS: " + attempt(() -> { eps.accept(new MemoryByteSource()); return "saved"; });
			// The preview size is read only when hasPreviewData is true, and in its own attempt.
			return out + (!eps.hasPreviewData() ? ", no raster preview" : String.format(", TIFF preview @%d+%d: ", eps.getPreviewOffset(),
				eps.getPreviewBytes().length) + attempt(() -> eps.getWidth() + "x" + eps.getHeight()));
		}
	}

	/** "KIND:ID ... | KIND:ID ...": shape, layer and group objects put into an ObjectRegistry, then looked up by the kind's getter. */
	static String objects(String input)
	{
		String[] halves = input.split("\\|");
		ObjectRegistry registry = new ObjectRegistry();
		for (String token : tokens(halves[0]))
		{
			String[] p = token.split(":");
			// Kinds other than "shape" and "layer" register a GroupObject.
			registry.put(Integer.parseInt(p[1]), p[0].equals("shape") ? new ShapeObject() : p[0].equals("layer") ? new LayerObject() : new GroupObject());
		}
		String out = "";
		for (String token : tokens(halves[1]))
		{
			String kind = token.split(":")[0];
			int id = Integer.parseInt(token.split(":")[1]);
			// Each lookup uses the getter for its kind, and any other kind, such as "empty", uses
			// getOrEmpty. Each runs in its own attempt, so asking for the wrong kind, as in
			// "layer:1" for a shape, shows that getter's result or exception for that entry alone.
			out += (out.isEmpty() ? "" : ", ") + token + " -> " + attempt(() -> (kind.equals("shape") ? registry.getShape(id) : kind.equals("layer")
				? registry.getLayer(id) : kind.equals("group") ? registry.getGroup(id) : registry.getOrEmpty(id)).getClass().getSimpleName());
		}
		return out;
	}

	/** "KIND [palette=RRGGBB,...] HEX...": one row decoded to ARGB (indexed1/4/8; rgb565/rgb555 words low byte first; rgb888, rgb32, bgra32). */
	static String decode(String input)
	{
		String[] t = tokens(input);
		Palette palette = null;
		if (t[1].startsWith("palette="))
		{
			String[] c = t[1].substring(8).split(",");
			int[] entries = new int[c.length];
			for (int i = 0; i < c.length; i++)
				entries[i] = 0xFF000000 | Integer.parseInt(c[i], 16);
			palette = new Palette(entries);
		}
		// The hex tokens after the kind and any palette are joined, so "00F8 E007 1F00" becomes
		// six bytes.
		byte[] data = hexBytes(String.join("", Arrays.copyOfRange(t, palette == null ? 1 : 2, t.length)));
		ImageHeader plain = new ImageHeader(new ImageFormat(40), 0, false), masked = new ImageHeader(new ImageFormat(40), 3, true);
		BaseDecoder decoder = switch (t[0])
		{
			case "indexed1" -> new Indexed1Decoder(plain, null, palette, null);
			case "indexed4" -> new Indexed4Decoder(plain, null, palette, null);
			case "indexed8" -> new Indexed8Decoder(plain, null, palette, null);
			// rgb565 uses the header built with 3 and true, rgb555 the one built with 0 and false;
			// rgb32 uses the second, and any other kind, bgra32 included, the first.
			case "rgb565", "rgb555" -> new Rgb565Decoder(t[0].equals("rgb565") ? masked : plain, null, null);
			case "rgb888" -> new Rgb888Decoder(plain, null, null);
			default -> new Rgb32Decoder(t[0].equals("rgb32") ? plain : masked, null, null);
		};
		int bits = t[0].equals("indexed1") ? 1 : t[0].equals("indexed4") ? 4 : t[0].equals("indexed8") ? 8 : t[0].startsWith("rgb5") ? 16 : t[0].equals("rgb888") ? 24 : 32;
		// Pixel count is bytes times 8 over bits per pixel. Six rgb565 bytes give 3 pixels, one
		// indexed1 byte gives 8, two indexed4 bytes give 4, and four rgb32 bytes give 1.
		int[] argb = new int[data.length * 8 / bits];
		// The whole row is decoded in one call, with a 1-row rectangle as wide as the pixel count.
		decoder.decodePixels(argb, data, new Rect2(0, 0, argb.length, 1), data.length);
		return pixels(argb);
	}

	/** "ITEM|N:ITEM|-N|~ITEM...": adds, inserts at N, removes at N or removes ITEM through a DelegatingList; then enumerates and copies it. */
	static String delegating(String input)
	{
		GrowableList<Object> inner = new GrowableList<>();
		DelegatingList list = new DelegatingList(inner);
		String out = "";
		for (String t : tokens(input))
			out += (out.isEmpty() ? "" : ", ") + t + " -> " + attempt(() -> {
				String result = "";
				if (t.startsWith("-"))
					list.removeAt(Integer.parseInt(t.substring(1)));
				else if (t.startsWith("~"))
					result = list.removeItem(t.substring(1)) + " ";
				else if (t.contains(":"))
					list.insertAt(Integer.parseInt(t.substring(0, t.indexOf(':'))), t.substring(t.indexOf(':') + 1));
				else
					result = "count " + list.append(t) + " ";
				// Each result ends with the inner list's contents, showing what every call through
				// the wrapper did to the wrapped list.
				return result + Arrays.toString(inner.toArray());
			});
		// The copy is one longer than the list, so setAt can start at index 1 and leave index 0
		// null.
		Object[] copy = new Object[list.size() + 1];
		list.setAt(new ManagedArray(copy), 1);
		// The locks are compared with ==, so "shared" means the same object, not an equal one.
		return out + "; enumerated through the wrapper: " + join(list) + "; copied from 1: " + Arrays.toString(copy) + ", shared lock: " + (list.getLock() == inner.getLock());
	}

	/** "HEX": the bytes opened through the format registry: the image's size and frame count, or why it cannot be opened. */
	static String imageLoad(String input)
	{
		try (BaseImage image = BaseImage.load(new MemoryByteSource(hexBytes(input))))
		{
			return image.getWidth() + "x" + image.getHeight() + ", " + image.getFrameCount() + " frame(s)";
		}
		catch (ImageLoadException e)
		{
			// A load failure is reported as the exception's message followed by its cause's
			// message; other runtime exceptions go to attempt.
			return e.getMessage() + " " + e.getCause().getMessage();
		}
	}

	/** "FILE.gif" through the format registry: size, blocks, the first 2 x 2 pixels before and after brightening; saved and loaded again. */
	static String gif(String path)
	{
		try (GifImage image = (GifImage) load(path))
		{
			// A 2x2 region gives four pixels for each reading: before brightening, after it, and
			// after the reload.
			Rect2 region = new Rect2(0, 0, 2, 2);
			String out = gifSummary(image) + "; pixels " + pixels(image.getPixels(region));
			// Brightening the active frame changes what the second reading and the saved file
			// contain.
			image.getActiveFrame().setBrightness(60);
			out += ", brightened " + pixels(image.getPixels(region));
			MemoryByteSource saved = new MemoryByteSource();
			image.accept(saved);
			try (GifImage again = (GifImage) BaseImage.load(new MemoryByteSource(saved.toByteArray())))
			{
				return out + "; saved " + saved.toByteArray().length + " bytes, reloaded " + gifSummary(again) + ", pixels " + pixels(again.getPixels(region));
			}
		}
	}

	/** The size, then each application extension (identifier, data) and frame (bounds, interlacing, delay, disposal, transparency). */
	private static String gifSummary(GifImage image)
	{
		String out = image.getWidth() + "x" + image.getHeight() + ":";
		for (Visitor block : image.getBlocks())
		{
			// Application extensions print their identifier and data as hex; blocks that are not
			// frames then stop here.
			if (block instanceof ApplicationExtension extension)
				out += " [" + extension.getApplicationIdentifier() + " " + hex(extension.getApplicationData()) + "]";
			if (!(block instanceof GifFrame frame))
				continue;
			GraphicControlBlock control = frame.getGraphicControl();
			out += String.format(" [%d,%d %dx%d%s", frame.getLeft(), frame.getTop(), frame.getWidth(), frame.getHeight(), frame.isInterlaced() ? " interlaced" : "")
				+ (control == null ? "" : String.format(" delay %d disposal %d%s", control.getDelayTime(), control.getDisposalMethod(),
					frame.hasTransparentColor() ? String.format(" transparent #%08X", frame.getDefaultColorSpace().getArgb()) : "")) + "]";
		}
		return out;
	}
}
