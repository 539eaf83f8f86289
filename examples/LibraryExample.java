import app.common.lib.port.compat.system.collections.IDictionaryEnumerator;
import geo.layer.core.imaging.layers.ChannelInformation;
import geo.layer.core.imaging.layers.PsdLayer;
import geo.layer.core.psd.internal.impl.sections.PsdHeader;
import geo.layer.core.psd.image.PsdImage;
import geo.layer.imaging.core.document.MultiPageImage;
import java.util.HashMap;
import app.media.core.graphics.eps.DosEpsImage;
import app.media.core.graphics.eps.EpsPreviewImage;
import app.common.lib.port.compat.system.collections.SortedList;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import app.lib.core.style.css.engine.values.BaseValue;
import app.lib.core.style.css.engine.values.ColorValue;
import app.lib.core.style.css.engine.values.CounterValue;
import app.lib.core.style.css.engine.values.CountersValue;
import app.lib.core.style.css.engine.values.NumberValue;
import app.lib.core.style.css.engine.values.PairValue;
import app.lib.core.style.css.engine.values.StringValue;
import app.lib.core.style.css.engine.values.UrlValue;
import geo.layer.Bounds;
import geo.layer.base.drawing.formats.cdr.document.Document;
import geo.layer.base.drawing.host.Host;
import geo.layer.base.drawing.shapes.Layer;
import geo.layer.base.drawing.shapes.Section;
import geo.layer.base.drawing.shapes.Shape;
import geo.layer.TextFeature;
import geo.layer.TextRun;
import geo.layer.common.runtime.compat.system.collections.specialized.ListDictionary;
import geo.layer.common.runtime.compat.system.collections.specialized.NameValueCollection;
import geo.layer.common.runtime.compat.system.collections.specialized.StringCollection;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;
import geo.layer.compat.core.system.collections.generic.Enumerator;
import geo.layer.core.data.array.view.AbstractArrayView;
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
import geo.layer.core.runtime.drawing.LayerSettings;
import geo.layer.core.runtime.drawing.Palette;
import geo.layer.imaging.image.tiff.TiffImage;
import geo.layer.imaging.image.tiff.TiffReader;
import geo.layer.imaging.multiframe.TiledImage;
import geo.layer.raster.io.chunk.reader.ChunkDecoder;
import geo.layer.raster.io.chunk.sink.ChunkSink;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.imaging.formats.ImageFormat;
import geo.layer.imaging.internal.core.codec.BaseDecoder;
import geo.layer.imaging.internal.core.codec.ImageHeader;
import geo.layer.imaging.internal.core.decoders.Indexed1Decoder;
import geo.layer.imaging.internal.core.decoders.Indexed4Decoder;
import geo.layer.imaging.internal.core.decoders.Indexed8Decoder;
import geo.layer.imaging.internal.core.decoders.Rgb32Decoder;
import geo.layer.imaging.internal.core.decoders.Rgb565Decoder;
import geo.layer.imaging.internal.core.decoders.Rgb888Decoder;
import geo.layer.core.internal.common.drawing.CmykColor;
import geo.layer.core.internal.common.drawing.ColorConverter;
import geo.layer.core.internal.common.geometry.ArcMath;
import geo.layer.core.internal.graphics.common.drawing.ArgbColor;
import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.ByteText;
import geo.layer.core.port.net.system.ShortText;
import geo.layer.core.port.net.system.TimeSpan;
import geo.layer.core.runtime.drawing.AffineTransform2;
import geo.layer.core.runtime.drawing.Color2;
import geo.layer.core.runtime.drawing.Rect2;
import geo.layer.core.runtime.drawing.Rectangle;
import geo.layer.core.runtime.drawing.TabStopList;
import geo.layer.core.shapes.PixelPoint;
import geo.layer.engine.core.format.codec.binary.stream.impl.BinaryStream;
import geo.layer.graphics.drawing.FloatPoint;
import geo.layer.graphics.paint.MultiColorGradient;
import geo.layer.graphics.paint.TwoPointGradient;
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
import geo.layer.runtime.core.lang.system.Decimal;
import geo.layer.runtime.core.lang.system.globalization.NumberFormatInfo;
import geo.layer.text.fonts.core.CharacterMap;
import geo.layer.text.fonts.core.FontFile;
import geo.layer.text.fonts.core.Glyph;
import geo.layer.text.fonts.core.GlyphId;
import geo.layer.text.fonts.core.GlyphKey;
import geo.layer.text.fonts.core.SynchronizedWeightedGraph;
import geo.layer.text.fonts.core.TrueTypeFont;
import lib.core.shared.runtime.support.common.collections.CircularList;
import lib.core.shared.runtime.support.common.collections.ObjectStack;

import geo.layer.core.api.io.MemoryByteSource;
import geo.layer.core.script.ScriptLayer;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.imaging.emf.EmfRenderer;
import geo.layer.imaging.options.LegacyNode;
import geo.layer.core.runtime.drawing.BaseImage;
import geo.layer.core.imaging.loading.GifImage;
import geo.layer.core.imaging.loading.Visitor;
import geo.layer.imaging.gif.ApplicationExtension;
import geo.layer.imaging.gif.GifFrame;
import geo.layer.imaging.gif.GraphicControlBlock;
import geo.layer.imaging.exceptions.ImageLoadException;
import geo.layer.core.runtime.drawing.DelegatingList;
import imaging.engine.core.sdk.internal.runtime.system.ManagedArray;
import geo.layer.imaging.options.PngHeader;
import geo.layer.imaging.options.TiffDirectory;
import geo.layer.imaging.errors.ImageException;
import geo.layer.imaging.model.Rational;
import geo.layer.imaging.model.TiffTag;
import geo.layer.imaging.tags.IntArrayTag;
import geo.layer.imaging.tags.LongArrayTag;
import geo.layer.imaging.tags.RationalArrayTag;
import geo.layer.imaging.tags.StringTag;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
import app.pdf.core.runtime.port.system.collections.generic.Entry;
import app.pdf.objects.XmpMetadata;
import geo.layer.PropertyValue;
import geo.layer.core.dotnet.system.xml.io.InputSource;
import geo.layer.core.dotnet.system.xml.reader.XmlDocument;
import geo.layer.core.dotnet.system.xml.reader.XmlReader;
import geo.layer.runtime.core.lang.system.DateTime;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import lib.doc.engine.common.base.system.io.ByteArrayStream;
import lib.doc.engine.pdf.catalog.page.content.parser.ContentStream;
import lib.doc.engine.pdf.catalog.page.content.parser.NamedCommand;
import pdf.lib.internal.engine.catalog.content.operators.ContentOperator;
import geo.layer.core.media.context.LoadContext;
import geo.layer.core.media.format.parser.PdfContext.Box;
import geo.layer.core.media.format.parser.PdfContext.ContainerBox;
import geo.layer.core.media.format.parser.PdfContext.RangeBox;
import geo.layer.core.media.format.parser.PdfContext.StringBox;
import geo.layer.core.media.format.parser.tables.ObjectTable;
import geo.layer.core.render.drawing.imaging.binary.BinaryReader;
import geo.layer.core.render.drawing.imaging.format.MetafileTypeDetector;
import geo.layer.core.render.drawing.imaging.metafile.MetafileImage;
import geo.layer.core.render.drawing.imaging.metafile.MetafileRecord;
import geo.layer.core.render.drawing.imaging.metafile.PdfContext;
import geo.layer.core.render.drawing.imaging.metafile.PlaceableHeader;
import geo.layer.core.render.drawing.imaging.metafile.WmfDecoder;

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
		SAMPLES.put("rect", Arrays.asList("0 0 10 10 | 5 5 10 10", "0 0 10 10 | 2 2 3 3", "0 0 4 4 | 6 6 2 2"));
		SAMPLES.put("color", Arrays.asList("#80FF0000", "#804020", "CornflowerBlue", "nosuch"));
		SAMPLES.put("gradient", Arrays.asList("0 0 100 0 red blue 0.25", "0 0 10 10 red lime blue 0.75", "0 0 4 0 2 6 red blue",
			"0 0 10 10 red", "5 5 5 5 red blue"));
		SAMPLES.put("css", Arrays.asList("12px 1.5em url(a.png) #fff", "50% 0.5 counter(item) counters(item, '.', upper-roman) 'x y' bold 1px/2pt"));
		SAMPLES.put("textfeature", Arrays.asList("Hello| world|!", "\u65e5\u672c|go"));
		SAMPLES.put("image", Arrays.asList("0102030405060708 @3 png 3", "00FF10 @0 png 6", "0102 @5", "0102 @1 png 5"));
		SAMPLES.put("imageload", Arrays.asList("47494638396101000100800000000000FFFFFF2C00000000010001000002024401003B", "89504E470D0A1A0A", ""));
		// J21 + J22, a GIF file: frames, animation data, pixels, adjusting, saving
		SAMPLES.put("gif", Arrays.asList("src/test/resources/library/anim.gif", "47494638396101000100800000000000FFFFFF2C00000000010001000002024401003B", "474946383961"));
		SAMPLES.put("delegating", Arrays.asList("a b c 1:x -0 ~c", "a ~z 5:x 1:y"));
		// J21, resource model
		SAMPLES.put("resources", Arrays.asList("frame:1:AABB tile:2:CCDD payload:3:EE record:4:logo", "payload:9:0102 record:3:x"));
		SAMPLES.put("objects", Arrays.asList("shape:1 layer:2 group:3 | shape:1 layer:2 empty:-1 group:3", "shape:1 | layer:1 shape:5 empty:1"));
		SAMPLES.put("decode", Arrays.asList("rgb565 F800 07E0 001F", "rgb555 7C00 4210", "indexed1 palette=000000,FFFFFF A5", "indexed4 palette=FF0000,00FF00,0000FF 0120",
			"indexed8 palette=000000,FFFFFF 0102", "rgb888 0000FF 808080", "rgb32 01020380", "bgra32 01020380"));
		SAMPLES.put("xmlreader", Arrays.asList("<a x='1'>t<b/></a>",
			"<r xmlns:p='urn:p'><p:i p:n='2'>one &amp; two</p:i><!--note--><?pi data?><e xml:space='preserve'> </e></r>",
			"<a><b></a>", "<!DOCTYPE a><a/>"));
		SAMPLES.put("xmp", Arrays.asList("title=Hello date=2024-01-01T12:00:00",
			"title=Hello title@de=Hallo pdfaid:part=1 pdfaid:conformance=B date=2024-05-06T07:08:09+02:00", "my:key=1"));
		// J12, PDF objects
		SAMPLES.put("pdfobj", Arrays.asList("(Hello\\051) <48656C6C6F> /Na#20me [1 2.5 true null] << /K 1 0 R >>",
			"(a\\(b\\)c\\\\ \\101\\n) -0.50 +7 % note\n<< /Length 5 >> stream\nab)cd\nendstream 3 0 obj [/x] endobj",
			"(open", "<4G>", "<< 1 2 >>", "[1 2"));
		SAMPLES.put("pdfstring", Arrays.asList("(Hello\\051) <48656C6C6F> (a\\(b\\)\\101\\012\\7) <4 14> <FEFF004803A9>",
			"utf16 Hi \u03A9", "(open", "<4G>"));
		// J13, typed values of a PDF dictionary
		SAMPLES.put("pdfdict", Arrays.asList("<< /Type /Page /N 2.7 /C [0.2] >>", "<< /N 7 /C [1 0.5 0] /Type 3 >>", "<< /C [0 1] /N /x >>",
			"<< /P 9 0 R >>", "[1 2]"));
		SAMPLES.put("pdfstream", Arrays.asList("flate Hello, stream!", "hex+flate two filters", "none plain", "hex", "lzw data"));
		// J13, a PDF document
		SAMPLES.put("pdfdoc", Arrays.asList("4", "7 update", "9"));
		// J17, TrueType fonts: FONT.ttf TEXT
		SAMPLES.put("ttf", Arrays.asList("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf Hi\u00A0Wörld",
			"/usr/share/fonts/truetype/dejavu/DejaVuSansMono-Bold.ttf mono \u4E2D", "pom.xml x"));
		// J15, content streams
		SAMPLES.put("content", Arrays.asList("BT /F1 12 Tf 72 700 Td (Hi) Tj ET",
			"q 1 0 0 1 10 20 cm /Span << /MCID 0 >> BDC [(A) -120 (B)] TJ EMC 0.5 g 0 0 10 10 re f* Q % done",
			"BT Hi ET", "1 2 Td", "(Hi) Tj 5"));
		// J12, an object stream
		SAMPLES.put("objstm", Arrays.asList("(a) [1 2] << /K 5 >>", "<4849> -2.5 /N 3 0 R null", "[1"));
		// J23, a TIFF directory: TAG=TYPE:VALUE,VALUE...
		SAMPLES.put("tiffdir", Arrays.asList("256=SHORT:4 257=SHORT:2 259=SHORT:1 262=SHORT:2 273=LONG:8 277=SHORT:3",
			"256=LONG:70000 257=SHORT:5 258=SHORT:8,8,8 277=SHORT:3 262=SHORT:2 278=SHORT:2 273=LONG:8,9,10 282=RATIONAL:300/1 333=ASCII:cyan,black",
			"256=SHORT:4 257=SHORT:2 259=SHORT:5 273=LONG:8", "256=SHORT:8 257=SHORT:8 259=SHORT:7 262=SHORT:6 258=SHORT:8,8,8 277=SHORT:3 530=SHORT:2,4 273=LONG:8 279=LONG:9",
			"257=SHORT:2"));
		// J28, box-structured containers: KIND:name[=body] boxes, { } around a container's children
		SAMPLES.put("boxes", Arrays.asList("FORM:doc { INFO:info=v1 INCL:name=page1 DJVU:mark Sjbz:data=xy FORM:sub { TXTa:text=hi } ZZZZ:what=q }",
			"FORM:doc { CIDa:name=x }", "464F524D646F632000000010"));
		// J25, metafiles: hex bytes or a file
		SAMPLES.put("metafile", Arrays.asList("0100090000031700000000000a00000000000a000000250303000a0014006e00460032000500030000000000",
			"src/test/resources/library/sample.wmf", "src/test/resources/library/sample.emf", "474946383961"));
		// J14, PDF dates
		// J14, page tree and name trees: "n g obj ... endobj" objects, the first is the root
		SAMPLES.put("pagetree", Arrays.asList("1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 3 /MediaBox [0 0 612 792] /Resources << >> >> endobj"
			+ " 2 0 obj << /Type /Page /Parent 1 0 R >> endobj 3 0 obj << /Type /Pages /Parent 1 0 R /Kids [4 0 R 5 0 R] /Count 2 >> endobj"
			+ " 4 0 obj << /Type /Page /Parent 3 0 R >> endobj 5 0 obj << /Type /Page /Parent 3 0 R >> endobj | +2 -4 +9",
			"1 0 obj << /Type /Pages /Kids [2 0 R] /Count 1 >> endobj 2 0 obj << /Type /Page /Parent 1 0 R >> endobj | -5 +1"));
		SAMPLES.put("nametree", Arrays.asList("1 0 obj << /Kids [2 0 R 3 0 R] >> endobj 2 0 obj << /Limits [(a) (f)] /Names [(a) 1 (c) (x) (f) [2]] >> endobj"
			+ " 3 0 obj << /Limits [(g) (z)] /Names [(g) /G (z) 4 0 R] >> endobj 4 0 obj << /D 26 >> endobj | a c z b q"));
		// J16, a font and its descriptor: "n g obj ... endobj" objects, the first is the font
		SAMPLES.put("font", Arrays.asList("1 0 obj << /Type /Font /Subtype /TrueType /BaseFont /ABCDEF+Arial,Bold /FontDescriptor 2 0 R >> endobj"
			+ " 2 0 obj << /Type /FontDescriptor /FontName /ABCDEF+Arial,Bold /Flags 262176 /FontBBox [2000 1056 -628 -376] /ItalicAngle -12"
			+ " /Ascent 905 /Descent -212 /CapHeight 716 /StemV 165 /CharSet (/space/A/B) >> endobj",
			"1 0 obj << /Subtype /Type3 /FontDescriptor 2 0 R >> endobj 2 0 obj << /Flags 4 /ItalicAngle 0 >> endobj"));
		SAMPLES.put("dates", Arrays.asList("D:20240101120000+01'00' | D:2024 | 20240315093000-05'30' | D:19991231235959Z", "D:20241399 | 01.02.2024 10:30 | D:20x4"));
		// J23, TIFF pages decoded strip by strip
		SAMPLES.put("chunks", Arrays.asList("src/test/resources/library/pages.tif", "pom.xml"));
		// J23, a TIFF file loaded as a TiffImage of frames, written back and loaded again
		SAMPLES.put("tiff", Arrays.asList("src/test/resources/library/pages.tif"));
		SAMPLES.put("tiled", Arrays.asList("src/test/resources/library/tiled.tif"));
		SAMPLES.put("emf", Arrays.asList("src/test/resources/library/shapes.emf", "src/test/resources/library/shapes.emf 200x100"));
		// J27, CDR documents: [zip] CDRv page:ITEM,ITEM... (ITEM layr is a layer list, other ids 4-byte records) or a file
		SAMPLES.put("cdr", Arrays.asList("CDR9 page:layr,layr page:layr", "zip CDRB page:layr page:layr,trfd,layr page:",
			"src/test/resources/library/sample.cdr", "CDR0 page:layr", "pom.xml"));
		// J26, DOS EPS: "ps=TEXT; wmf=HEX|none; tiff=HEX|none" or a file
		SAMPLES.put("eps", Arrays.asList("ps=%!PS-Adobe-3.0 EPSF-3.0 %%BoundingBox: 0 0 8 8; wmf=none; tiff=none",
			"src/test/resources/library/sample.eps", "ps=; wmf=none; tiff=none",
			"dos ps=%!PS-Adobe-3.0 EPSF-3.0; wmf=src/test/resources/library/sample.wmf"));
		SAMPLES.put("catalog", Arrays.asList("1 0 obj << /Type /Catalog /Pages 2 0 R /Outlines 3 0 R /Names << /Dests 6 0 R >> /Version /1.4 >> endobj"
			+ " 2 0 obj << /Type /Pages /Kids [] /Count 0 >> endobj 3 0 obj << /First 4 0 R >> endobj 4 0 obj << /Title (Intro) /Next 5 0 R >> endobj"
			+ " 5 0 obj << /Title (End) >> endobj 6 0 obj << /Names [(a) 1] >> endobj | 1.7"));
		// J16, a font dictionary (or "n g obj ... endobj" objects, the first the font) and a text
		SAMPLES.put("pdffont", Arrays.asList("<< /Type /Font /Subtype /TrueType /BaseFont /Arial /FirstChar 65 /LastChar 67 /Widths [722 667 722] >> AB",
			"1 0 obj << /Type /Font /Subtype /Type1 /BaseFont /KLMNOP+Helvetica /FirstChar 32 /LastChar 34 /Widths [278 556 611]"
				+ " /Encoding << /Differences [33 /a /uni00E9] >> /FontDescriptor 2 0 R >> endobj"
				+ " 2 0 obj << /Type /FontDescriptor /Ascent 718 /Descent -207 /MissingWidth 250 >> endobj a\u00e9 x",
			"<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >> \u20ac"));
		// J27, the same CDR specs or a file loaded as a MultiPageImage through the image formats
		SAMPLES.put("pages", Arrays.asList("CDR9 page:layr,layr page:layr page:layr,layr,layr", "CDR3 page:layr page:",
			"src/test/resources/library/sample.cdr", "CDR9 page:layr"));
		// J13, CREATOR|SUBJECT|TITLE of a new one-page document
		SAMPLES.put("pdfinfo", Arrays.asList("Writer|A subject|My title", "||(Paren) \u00e9"));
		// J25, WMF through BaseImage.load: a file or hex bytes
		SAMPLES.put("wmf", Arrays.asList("src/test/resources/library/sample.wmf",
			"010009000003380000000200080000000000050000000b0200000000050000000c0264006400"
			+ "08000000fa02000003000000ff00000007000000fc0200000000ff000000040000002d010000040000002d010100"
			+ "070000001804500050000a000a0004000000f0010000030000000000", "0100090000"));
		SAMPLES.put("psd", Arrays.asList("4x2 rgb layers=a,b", "3x2 gray layers=x packbits alpha", "2x1 cmyk layers=bg psb", "2x1 rgb 8BPX"));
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
				case "rect":
					return rect(input);
				case "color":
					return color(input);
				case "gradient":
					return gradient(input);
				case "css":
					return css(input);
				case "textfeature":
					return textFeature(input);
				case "image":
					return image(input);
				case "imageload":
					return imageLoad(input);
				case "gif":
					return gif(input.trim());
				case "delegating":
					return delegating(input);
				case "resources":
					return resources(input);
				case "objects":
					return objects(input);
				case "decode":
					return decode(input);
				case "xmlreader":
					return xmlReader(input);
				case "xmp":
					return xmp(input);
				case "pdfobj":
					return pdfObjects(input);
				case "pdfstring":
					return pdfStrings(input);
				case "pdfdict":
					return pdfDictionary(input);
				case "pdfstream":
					return pdfStream(input);
				case "pdfdoc":
					return pdfDocument(input);
				case "ttf":
					return ttf(input);
				case "content":
					return content(input);
				case "objstm":
					return objectStream(input);
				case "tiffdir":
					return tiffDirectory(input);
				case "boxes":
					return boxes(input.trim());
				case "metafile":
					return metafile(input.trim());
				case "dates":
					return dates(input);
				case "pagetree":
					return pageTree(input);
				case "nametree":
					return nameTree(input);
				case "font":
					return font(input);
				case "chunks":
					return chunks(input.trim());
				case "tiff":
					return tiff(input.trim());
				case "tiled":
					return tiled(input.trim());
				case "emf":
					return emf(input.trim());
				case "cdr":
					return cdr(input.trim());
				case "eps":
					return eps(input.trim());
				case "catalog":
					return catalog(input);
				case "pdffont":
					return pdfFont(input);
				case "pages":
					return pages(input.trim());
				case "pdfinfo":
					return pdfInfo(input);
				case "psd":
					return psd(input.trim());
				case "wmf":
					return wmf(input.trim());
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

	/**
	 * "X Y W H | X Y W H": two RectangleFs, their intersection, union and containment, the first
	 * inflated by 1 as a FloatRect, both as integer Rect2s with whether they overlap, and the end
	 * points of a quarter arc (0 to 90 degrees) of the ellipse in the first.
	 */
	static String rect(String input)
	{
		String[] parts = input.split("\\|");
		Rectangle a = rectangle(parts[0]), b = rectangle(parts[1]);
		Rect2 ia = Rect2.fromBounds(a), ib = Rect2.fromBounds(b);
		PixelPoint[] start = new PixelPoint[1], end = new PixelPoint[1];
		ArcMath.arcEndpoints(ia, 0, 90, start, end);
		return "intersection " + Rectangle.intersection(a, b) + ", union " + Rectangle.union(a, b) + ", first contains second: "
			+ a.containsRect(b) + ", contains its corner: " + a.containsPoint(b.getX(), b.getY()) + ", first inflated by 1: "
			+ FloatRect.inflated(new FloatRect(a.getX(), a.getY(), a.getWidth(), a.getHeight()), 1, 1) + "; as Rect2 "
			+ ia + " and " + ib + ", intersect: " + ia.intersects(ib) + " " + Rect2.intersect(ia, ib) + "; quarter arc " + start[0] + " to " + end[0];
	}

	/**
	 * "#AARRGGBB", "#RRGGBB" or a known colour's name: the colour, its ARGB value, java.awt's hue,
	 * saturation and brightness of it, its CMYK (the alpha dropped) and the same colour as Color2.
	 */
	static String color(String input)
	{
		ArgbColor c = argb(input.trim());
		float[] hsb = java.awt.Color.RGBtoHSB(c.getRed() & 0xff, c.getGreen() & 0xff, c.getBlue() & 0xff, null);
		CmykColor k = ColorConverter.fromRgb(c.getArgb());
		return c + ", ARGB " + String.format("%08x", c.getArgb()) + ", HSB " + Math.round(hsb[0] * 360) + "/" + Math.round(hsb[1] * 100)
			+ "%/" + Math.round(hsb[2] * 100) + "%, CMYK " + (k.getCyan() & 0xff) + " " + (k.getMagenta() & 0xff) + " " + (k.getYellow() & 0xff)
			+ " " + (k.getBlack() & 0xff) + ", as " + Color2.fromIndex(c.getArgb());
	}

	/**
	 * "X1 Y1 X2 Y2 [X Y...] COLOR... [T]". Two points make a linear gradient with the colours as evenly
	 * spaced stops: its angle, bounds and transform, the transform after scaling by 2, and the colour
	 * the stops give at position T (worked out here from the stops). More points make a path gradient
	 * with the colours around it: its centre and colours.
	 */
	static String gradient(String input)
	{
		List<Float> numbers = new ArrayList<>();
		List<Color2> colors = new ArrayList<>();
		for (String token : tokens(input))
		{
			if (token.matches("-?[\\d.]+"))
				numbers.add(Float.parseFloat(token));
			else
				colors.add(Color2.fromIndex(argb(token).getArgb()));
		}
		int count = numbers.size() / 2;
		FloatPoint[] points = new FloatPoint[count];
		for (int i = 0; i < count; i++)
			points[i] = new FloatPoint(numbers.get(2 * i), numbers.get(2 * i + 1));
		if (count > 2)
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
		StringBuilder out = new StringBuilder("linear gradient: angle ").append(linear.getAngle()).append(", bounds ").append(linear.getBounds())
			.append(", transform ").append(Arrays.toString(linear.getTransform().getElements()));
		linear.concatenateTransform(new AffineTransform2(2, 0, 0, 2, 0, 0));
		out.append(", scaled by 2 ").append(Arrays.toString(linear.getTransform().getElements()));
		if (numbers.size() > 4)
			out.append(", colour at ").append(numbers.get(4)).append(": ").append(colorAt(linear.getFill(), numbers.get(4)));
		return out.toString();
	}

	/**
	 * CSS values separated by spaces: NUMBER[UNIT], url(...), #RGB or #RRGGBB, counter(NAME[, STYLE]),
	 * counters(NAME, 'SEP'[, STYLE]), 'TEXT', A/B (a pair), else an identifier. Each is written back
	 * with its type code and whether it equals the same text read again.
	 */
	static String css(String input)
	{
		StringBuilder out = new StringBuilder();
		for (String token : input.trim().split("\\s+(?![^(]*\\))(?=(?:[^']*'[^']*')*[^']*$)"))
		{
			BaseValue value = cssValue(token);
			out.append(out.length() == 0 ? "" : "; ").append(value.toCssString()).append(" (type ").append(value.getType())
				.append(", equals a fresh read: ").append(value.equals(cssValue(token))).append(')');
		}
		return out.toString();
	}

	/**
	 * "RUN|RUN...": a text feature made from the first run, with the other runs added one after
	 * another: its text, runs, fonts and bounds; a fill colour set before the feature is placed
	 * stays pending; setting the text again leaves one run.
	 */
	static String textFeature(String input)
	{
		String[] runs = input.split("\\|");
		TextFeature feature = new TextFeature(runs[0]);
		double x = feature.getItems().get(1).getWidth();
		for (int i = 1; i < runs.length; i++)
		{
			TextRun run = new TextRun();
			run.setText(runs[i]);
			run.position().x = x;
			feature.getItems().add(run);
			x += run.getWidth();
		}
		StringBuilder out = new StringBuilder("'" + feature.getText() + "', runs:");
		for (TextRun run : feature.getItems())
			out.append(" '").append(run.getText()).append("' ").append(run.style().getFontName()).append(' ').append(run.style().getSize());
		Bounds b = feature.getBounds();
		out.append("; bounds ").append(b.getX()).append(',').append(b.getY()).append(" to ").append(b.getMaxX()).append(',').append(b.getMaxY());
		feature.setFillColor(0xFFFF0000);
		out.append("; red fill pending: ").append(feature.getState().hasPending());
		feature.setText("Bye");
		return out.append("; after setText: '").append(feature.getText()).append("', ").append(feature.getItems().size()).append(" run").toString();
	}

	private static Rectangle rectangle(String text)
	{
		String[] n = tokens(text);
		return new Rectangle(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]));
	}

	/**
	 * "#AARRGGBB", "#RRGGBB" (opaque) or a colour name.
	 */
	private static ArgbColor argb(String text)
	{
		if (!text.startsWith("#"))
			return ArgbColor.parse(text);
		return ArgbColor.fromArgbInt((int) (Long.parseLong(text.substring(1), 16) | (text.length() == 7 ? 0xFF000000L : 0)));
	}

	/**
	 * The colour between the two stops around t, each channel mixed in proportion.
	 */
	private static String colorAt(TabStopList fill, float t)
	{
		float[] at = fill.getTabPositions();
		Color2[] stops = fill.getTabStops();
		int i = 0;
		while (i < at.length - 2 && t > at[i + 1])
			i++;
		float share = (t - at[i]) / (at[i + 1] - at[i]);
		int argb = 0;
		for (int shift = 0; shift < 32; shift += 8)
			argb |= Math.round((stops[i].getArgb() >>> shift & 0xff) * (1 - share) + (stops[i + 1].getArgb() >>> shift & 0xff) * share) << shift;
		return String.format("#%08x", argb);
	}

	private static BaseValue cssValue(String token)
	{
		Matcher m = Pattern.compile("(-?[\\d.]+)([a-zA-Z%]*)").matcher(token);
		if (m.matches())
		{
			for (short unit = 1; unit <= 20; unit++)
				if (NumberValue.of(0, unit).toCssString().equals("0" + m.group(2)))
					return NumberValue.of(Float.parseFloat(m.group(1)), unit);
			throw new IllegalArgumentException("unknown unit " + m.group(2));
		}
		if (token.indexOf('/') > 0 && !token.contains("("))
			return PairValue.of(cssValue(token.substring(0, token.indexOf('/'))), cssValue(token.substring(token.indexOf('/') + 1)));
		if (token.startsWith("#"))
		{
			String hex = token.length() == 4 ? token.replaceAll("([0-9a-fA-F])", "$1$1").substring(1) : token.substring(1);
			int rgb = Integer.parseInt(hex, 16);
			return ColorValue.ofRgb(rgb >> 16, rgb >> 8 & 0xff, rgb & 0xff);
		}
		if (token.startsWith("'"))
			return StringValue.ofString(token.substring(1, token.length() - 1));
		if (!token.endsWith(")"))
			return StringValue.of(token);
		String name = token.substring(0, token.indexOf('('));
		String[] args = token.substring(name.length() + 1, token.length() - 1).split("\\s*,\\s*");
		switch (name)
		{
			case "url":
				return new UrlValue(args[0]);
			case "counter":
				return new CounterValue(StringValue.of(args[0]), args.length > 1 ? StringValue.of(args[1]) : null);
			case "counters":
				return new CountersValue(StringValue.of(args[0]), args.length > 2 ? StringValue.of(args[2]) : null, cssValue(args[1]));
			default:
				throw new IllegalArgumentException("unknown function " + name);
		}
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

	/**
	 * "HEX @START [png COLORTYPE]": a stream view of the bytes from START (OffsetStream), read
	 * whole then byte 1 again; the PNG header options with that colour type, copied and checked.
	 */
	static String image(String input)
	{
		String[] t = tokens(input);
		byte[] bytes = new byte[t[0].length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(t[0].substring(2 * i, 2 * i + 2), 16);
		MemoryByteSource source = new MemoryByteSource(bytes);
		source.seekTo(Long.parseLong(t[1].substring(1)));
		StringBuilder sb = new StringBuilder();
		try (OffsetStream view = new OffsetStream(source))
		{
			sb.append("view ").append(view.getLength()).append(" bytes:");
			for (byte b : view.toByteArray())
				sb.append(String.format(" %02X", b));
			view.seekTo(1);
			int b = view.readByte();
			sb.append("; [1] ").append(String.format("%02X", b)).append(" at ").append(view.getPosition() - 1)
				.append(", base ").append(source.position() - 1);
		}
		if (t.length > 3)
		{
			PngHeader header = new PngHeader();
			header.setColorType(Integer.parseInt(t[3]));
			header.setPriority(2);
			PngHeader copy = (PngHeader) header.copy();
			sb.append("; png type ").append(copy.getColorType()).append(" depth ").append(copy.getBitDepth())
				.append(" priority ").append(copy.getPriority());
			copy.validateBitDepth();
			sb.append(" valid");
		}
		return sb.toString();
	}

	/**
	 * "HEX": opens the bytes as an image through the format registry; prints its size and frames,
	 * or why it cannot be opened.
	 */
	static String imageLoad(String input)
	{
		try (BaseImage image = BaseImage.load(new MemoryByteSource(hexBytes(input.trim()))))
		{
			return image.getWidth() + "x" + image.getHeight() + ", " + image.getFrameCount() + " frame(s)";
		}
		catch (ImageLoadException e)
		{
			return e.getMessage() + " " + e.getCause().getMessage();
		}
	}

	/**
	 * A GIF file (or hex bytes) loaded through BaseImage.load: size, frames with their bounds and
	 * animation data, the loop count, the first 2 x 2 pixels of the active frame before and after
	 * brightening it, then the image saved and loaded again.
	 */
	static String gif(String input)
	{
		byte[] data;
		try
		{
			data = input.matches("[0-9A-Fa-f]+") ? hexBytes(input) : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(input));
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		StringBuilder out = new StringBuilder();
		try (BaseImage loaded = BaseImage.load(new MemoryByteSource(data)))
		{
			GifImage image = (GifImage) loaded;
			out.append(gifSummary(image));
			Rect2 region = new Rect2(0, 0, 2, 2);
			out.append("; pixels ").append(hexPixels(image.getPixels(region)));
			image.getActiveFrame().setBrightness(60);
			out.append(", brightened ").append(hexPixels(image.getPixels(region)));
			MemoryByteSource saved = new MemoryByteSource();
			image.accept(saved);
			try (BaseImage again = BaseImage.load(new MemoryByteSource(saved.toByteArray())))
			{
				out.append("; saved ").append(saved.toByteArray().length).append(" bytes, reloaded ").append(gifSummary((GifImage) again))
					.append(", pixels ").append(hexPixels(((GifImage) again).getPixels(region)));
			}
		}
		catch (ImageLoadException e)
		{
			out.append(e.getMessage()).append(" ").append(e.getCause().getMessage());
		}
		return out.toString();
	}

	static String gifSummary(GifImage image)
	{
		StringBuilder frames = new StringBuilder();
		int count = 0;
		String loops = "none";
		for (Visitor block : image.getBlocks())
		{
			if (block instanceof ApplicationExtension && "NETSCAPE".equals(((ApplicationExtension) block).getApplicationIdentifier()))
			{
				byte[] loop = ((ApplicationExtension) block).getApplicationData();
				loops = String.valueOf((loop[1] & 0xFF) | (loop[2] & 0xFF) << 8);
			}
			if (block instanceof GifFrame)
			{
				GifFrame frame = (GifFrame) block;
				GraphicControlBlock control = frame.getGraphicControl();
				frames.append(String.format(" [%d,%d %dx%d%s", frame.getLeft(), frame.getTop(), frame.getWidth(), frame.getHeight(), frame.isInterlaced() ? " interlaced" : ""));
				if (control != null)
					frames.append(String.format(" delay %d disposal %d%s", control.getDelayTime(), control.getDisposalMethod(),
						frame.hasTransparentColor() ? String.format(" transparent #%08X", frame.getDefaultColorSpace().getArgb()) : ""));
				frames.append("]");
				count++;
			}
		}
		return image.getWidth() + "x" + image.getHeight() + ", " + count + " frame(s), loops " + loops + ":" + frames;
	}

	static String hexPixels(int[] pixels)
	{
		StringBuilder out = new StringBuilder();
		for (int p : pixels)
			out.append(out.length() > 0 ? " " : "").append(String.format("%08X", p));
		return out.toString();
	}

	/**
	 * "KIND:ID:VALUE ..." (frame, tile and payload take hex bytes, record a name): each item goes
	 * into its ResourceRegistry cache under ID; prints the items, then again once the registry is
	 * disposed.
	 */
	static String resources(String input)
	{
		ResourceRegistry registry = new ResourceRegistry(null);
		List<IndexedItem> items = new ArrayList<>();
		for (String token : tokens(input))
		{
			String[] p = token.split(":", 3);
			int id = Integer.parseInt(p[1]);
			IndexedItem item;
			switch (p[0])
			{
				case "frame":
					ImageFrame frame = new ImageFrame();
					frame.setPixels(hexBytes(p[2]));
					registry.getBitmapCache().setItem(id, frame);
					item = frame;
					break;
				case "tile":
					ImageTile tile = new ImageTile();
					tile.setPixels(hexBytes(p[2]));
					registry.getTileCache().setItem(id, tile);
					item = tile;
					break;
				case "payload":
					BinaryPayload payload = new BinaryPayload();
					payload.setData(hexBytes(p[2]));
					registry.getBufferCache().setItem(id, payload);
					item = payload;
					break;
				default:
					NamedRecord record = new NamedRecord();
					record.setName(p[2]);
					registry.getBlobCache().setItem(id, record);
					item = record;
			}
			item.setIndex(id);
			items.add(item);
		}
		String before = describe(items);
		registry.dispose();
		return before + "; disposed: " + describe(items) + ", bitmap cache empty: " + !registry.getBitmapCache().entryIterator().hasNext();
	}

	private static String describe(List<IndexedItem> items)
	{
		StringBuilder out = new StringBuilder();
		for (IndexedItem item : items)
		{
			Object value = item instanceof ImageFrame ? ((ImageFrame) item).getPixels() : item instanceof ImageTile ? ((ImageTile) item).getPixels()
				: item instanceof BinaryPayload ? ((BinaryPayload) item).getData() : ((NamedRecord) item).getName();
			if (value instanceof byte[])
			{
				StringBuilder hex = new StringBuilder();
				for (byte b : (byte[]) value)
					hex.append(String.format("%02X", b));
				value = hex;
			}
			out.append(out.length() == 0 ? "" : " ").append(item.getClass().getSimpleName()).append('#').append(item.getIndex()).append('=').append(value);
		}
		return out.toString();
	}

	private static byte[] hexBytes(String hex)
	{
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	/**
	 * "KIND:ID ... | KIND:ID ...": puts shape, layer and group objects into an ObjectRegistry, then
	 * looks each id up with the getter of the kind (empty: getOrEmpty).
	 */
	static String objects(String input)
	{
		String[] halves = input.split("\\|");
		ObjectRegistry registry = new ObjectRegistry();
		for (String token : tokens(halves[0]))
		{
			String[] p = token.split(":");
			registry.put(Integer.parseInt(p[1]), p[0].equals("shape") ? new ShapeObject() : p[0].equals("layer") ? new LayerObject() : new GroupObject());
		}
		StringBuilder out = new StringBuilder();
		for (String token : tokens(halves[1]))
		{
			String[] p = token.split(":");
			int id = Integer.parseInt(p[1]);
			out.append(out.length() == 0 ? "" : ", ").append(token).append(" -> ");
			try
			{
				Object found = p[0].equals("shape") ? registry.getShape(id) : p[0].equals("layer") ? registry.getLayer(id)
					: p[0].equals("group") ? registry.getGroup(id) : registry.getOrEmpty(id);
				out.append(found.getClass().getSimpleName());
			}
			catch (RuntimeException e)
			{
				out.append(e.getClass().getSimpleName()).append(e instanceof ClassCastException ? "" : ": " + e.getMessage());
			}
		}
		return out.toString();
	}

	/**
	 * "ITEM|N:ITEM|-N|~ITEM...": adds, inserts at N, removes at N or removes the item through a
	 * DelegatingList and shows the wrapped GrowableList after each; then enumerates and copies it.
	 */
	static String delegating(String input)
	{
		GrowableList<Object> inner = new GrowableList<>();
		DelegatingList list = new DelegatingList(inner);
		StringBuilder out = new StringBuilder();
		for (String t : tokens(input))
		{
			out.append(out.length() == 0 ? "" : ", ").append(t).append(" -> ");
			try
			{
				if (t.startsWith("-"))
					list.removeAt(Integer.parseInt(t.substring(1)));
				else if (t.startsWith("~"))
					out.append(list.removeItem(t.substring(1))).append(' ');
				else if (t.contains(":"))
					list.insertAt(Integer.parseInt(t.substring(0, t.indexOf(':'))), t.substring(t.indexOf(':') + 1));
				else
					out.append("count ").append(list.append(t)).append(' ');
				out.append(Arrays.toString(inner.toArray()));
			}
			catch (RuntimeException e)
			{
				out.append(e.getClass().getSimpleName());
			}
		}
		out.append("; enumerated through the wrapper:");
		for (Object item : list)
			out.append(' ').append(item);
		Object[] copy = new Object[list.size() + 1];
		list.setAt(new ManagedArray(copy), 1);
		return out.append("; copied from 1: ").append(Arrays.toString(copy)).append(", shared lock: ").append(list.getLock() == inner.getLock()).toString();
	}

	/**
	 * "KIND [palette=RRGGBB,...] HEX...": one row of pixels through the decoder of KIND (indexed1/4/8,
	 * rgb565 and rgb555 as 16-bit words, rgb888 and rgb32 as B G R [A] bytes, bgra32 with alpha).
	 */
	static String decode(String input)
	{
		String[] t = tokens(input);
		Palette palette = null;
		int first = 1;
		if (t.length > 1 && t[1].startsWith("palette="))
		{
			String[] c = t[1].substring(8).split(",");
			int[] entries = new int[c.length];
			for (int i = 0; i < c.length; i++)
				entries[i] = 0xFF000000 | Integer.parseInt(c[i], 16);
			palette = new Palette(entries);
			first = 2;
		}
		byte[] data = hexBytes(String.join("", Arrays.copyOfRange(t, first, t.length)));
		ImageHeader plain = new ImageHeader(new ImageFormat(40), 0, false), masked = new ImageHeader(new ImageFormat(40), 3, true);
		BaseDecoder decoder;
		int bits = 8;
		switch (t[0])
		{
			case "indexed1":
				decoder = new Indexed1Decoder(plain, null, palette, null);
				bits = 1;
				break;
			case "indexed4":
				decoder = new Indexed4Decoder(plain, null, palette, null);
				bits = 4;
				break;
			case "indexed8":
				decoder = new Indexed8Decoder(plain, null, palette, null);
				break;
			case "rgb565":
			case "rgb555":
				decoder = new Rgb565Decoder(t[0].equals("rgb565") ? masked : plain, null, null);
				bits = 16;
				// Words are written high byte first here; the decoder reads them low byte first.
				for (int i = 0; i + 1 < data.length; i += 2)
				{
					byte b = data[i];
					data[i] = data[i + 1];
					data[i + 1] = b;
				}
				break;
			case "rgb888":
				decoder = new Rgb888Decoder(plain, null, null);
				bits = 24;
				break;
			default:
				decoder = new Rgb32Decoder(t[0].equals("rgb32") ? plain : masked, null, null);
				bits = 32;
		}
		int width = data.length * 8 / bits;
		int[] argb = new int[width];
		decoder.decodePixels(argb, data, new Rect2(0, 0, width, 1), data.length);
		StringBuilder out = new StringBuilder();
		for (int v : argb)
			out.append(out.length() == 0 ? "" : " ").append(String.format("%08X", v));
		return out.toString();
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

	/**
	 * PDF object syntax: each object the tokenizer reads, with its ObjectType and its PDF text.
	 */
	static String pdfObjects(String input)
	{
		String[] types = { "None", "Null", "String", "Name", "Comment", "Boolean", "Array", "Dictionary", "Reference", "Stream", "Number" };
		app.tokenizer.CharStreamParser parser = new app.tokenizer.CharStreamParser(
			new app.pdf.core.runtime.base.lang.io.AbstractByteStream(input.getBytes(StandardCharsets.ISO_8859_1)), 1, true);
		StringBuilder out = new StringBuilder();
		for (parser.resetPosition(); !parser.isEnd(); parser.resetPosition())
		{
			app.pdf.core.document.objects.PdfObject object = parser.withFilter((app.pdf.core.document.objects.PdfContext) null);
			out.append(out.length() == 0 ? "" : " | ").append(types[object.getType()]).append(' ').append(object);
		}
		return out.toString();
	}

	/**
	 * PDF strings: each string read, its text and how it is written back; "utf16 TEXT" writes TEXT
	 * as UTF-16BE with a byte order mark and reads it back. Chars above 7E show as \\uXXXX.
	 */
	static String pdfStrings(String input)
	{
		pdf.objects.ValueParser document = new pdf.objects.ValueParser();
		StringBuilder out = new StringBuilder();
		if (input.startsWith("utf16 "))
		{
			pdf.objects.PdfString2 string = new pdf.objects.PdfString2(document, input.substring(6), 6);
			String written = new String(string.toByteStream().toByteArray(), StandardCharsets.ISO_8859_1);
			return shown(string.getDecodedText()) + " -> " + written + " -> " + shown(((pdf.objects.PdfString2) string.resolve()).getDecodedText());
		}
		byte[] data = input.getBytes(StandardCharsets.ISO_8859_1);
		app.tokenizer.ReadSource source = app.pdf.engine.common.factory.ObjectTable.newSource(new geo.layer.engine.core.common.io.ByteArrayStream(data));
		pdf.objects.PdfObject[] read = new pdf.objects.PdfObject[1];
		for (source.resetPosition(); !source.isEnd(); source.resetPosition())
		{
			if (!new pdf.objects.PdfString2(document).parse(source.peekBytes(2), source, read))
				throw new IllegalArgumentException("Not a string at " + source.getPosition());
			pdf.objects.PdfString2 string = (pdf.objects.PdfString2) read[0];
			out.append(out.length() == 0 ? "" : " | ").append(shown(string.getDecodedText())).append(" -> ")
				.append(new String(string.toByteStream().toByteArray(), StandardCharsets.ISO_8859_1));
		}
		return out.toString();
	}

	private static String shown(String text)
	{
		StringBuilder out = new StringBuilder();
		for (char c : text.toCharArray())
			out.append(c >= ' ' && c <= '~' ? String.valueOf(c) : String.format("\\u%04X", (int) c));
		return out.toString();
	}

	/**
	 * A PDF dictionary read into an engine file: its Type name, its N as an int and a number
	 * (defaults 0 and -1), its C array as a color written back as RGB, and the dictionary made
	 * indirect.
	 */
	static String pdfDictionary(String input)
	{
		pdf.engine.core.document.objects.PdfFile file = new pdf.engine.core.document.objects.PdfFile();
		app.tokenizer.CharStreamParser source = new app.tokenizer.CharStreamParser(
			new app.pdf.core.runtime.base.lang.io.AbstractByteStream(input.trim().getBytes(StandardCharsets.ISO_8859_1)), 1, true);
		pdf.objects.PdfObject[] read = new pdf.objects.PdfObject[1];
		if (!((parse.state.ParseState) pdf.engine.core.common.factory.ObjectFactory.createDictionary(file)).parse(source.peekBytes(2), source, read))
			return "not a dictionary";
		pdf.objects.PdfDictionary d = read[0].asDictionary();
		pdf.engine.core.common.drawing.RgbColor color = d.hasKey("C")
			? (pdf.engine.core.common.drawing.RgbColor) pdf.document.ObjectTable.toColor(d.getEntry("C").toArray()) : null;
		return "Type=" + pdf.document.ObjectTable.getNameValue(d, "Type") + " N=" + pdf.document.ObjectTable.getIntOrDefault(d, "N", 0)
			+ " (" + pdf.document.ObjectTable.getNumberOrDefault(d, "N", -1) + ") C="
			+ (color == null ? "no color" : color.getRed() + "," + color.getGreen() + "," + color.getBlue() + " "
				+ new String(pdf.document.ObjectTable.createRgbColor(file, color).toByteStream().toByteArray(), StandardCharsets.ISO_8859_1))
			+ " indirect " + new String(pdf.document.ObjectTable.toIndirectObject((pdf.engine.core.document.objects.PdfObject) d, file)
				.toByteStream().toByteArray(), StandardCharsets.ISO_8859_1).trim();
	}

	/**
	 * "FILTER[+FILTER...] TEXT" (flate, hex, none): TEXT encoded with the filters, stored as a
	 * stream object and decoded back; prints the stream dictionary and the decoded text.
	 */
	static String pdfStream(String input)
	{
		String[] parts = input.trim().split(" ", 2);
		String[] names = parts[0].split("\\+");
		byte[] data = (parts.length > 1 ? parts[1] : "").getBytes(StandardCharsets.ISO_8859_1);
		app.common.filters.StreamDecoder[] decoders = new app.common.filters.StreamDecoder[names.length];
		for (int i = names.length - 1; i >= 0; i--)
		{
			switch (names[i])
			{
				case "flate":
					decoders[i] = new app.common.filters.FlateDecoder();
					java.util.zip.Deflater deflater = new java.util.zip.Deflater();
					deflater.setInput(data);
					deflater.finish();
					java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					while (!deflater.finished())
						zipped.write(buffer, 0, deflater.deflate(buffer));
					data = zipped.toByteArray();
					break;
				case "hex":
					decoders[i] = new app.common.filters.AsciiHexDecoder();
					StringBuilder hex = new StringBuilder();
					for (byte b : data)
						hex.append(String.format("%02X", b & 0xFF));
					data = hex.append('>').toString().getBytes(StandardCharsets.ISO_8859_1);
					break;
				case "none":
					decoders[i] = new app.common.filters.StreamDecoder();
					break;
				default:
					return "no filter " + names[i];
			}
		}
		app.pdf.DictionaryValue dict = new app.pdf.DictionaryValue();
		dict.put("Type", app.common.factory.PdfObjectFactory.createName("Demo"));
		dict.put("Length", app.common.factory.PdfObjectFactory.createInteger(0));
		app.pdf.stream.BaseStream stream = new app.pdf.stream.BaseStream(decoders.length == 1 ? decoders[0]
			: new app.common.filters.CompositeDecoder(decoders), dict, new app.common.system.base.io.ByteArrayStream(data));
		app.common.system.base.io.AbstractByteStream decoded = stream.getDecodedData();
		byte[] text = new byte[(int) decoded.getLength()];
		decoded.read(text, 0, text.length);
		geo.layer.engine.core.common.io.ByteArrayStream written = (geo.layer.engine.core.common.io.ByteArrayStream) dict.toByteStream();
		return new String(written.toByteArray(), StandardCharsets.ISO_8859_1) + " raw " + stream.getRawLength() + " bytes, decoded \""
			+ new String(text, StandardCharsets.ISO_8859_1) + "\"";
	}

	/**
	 * "VERSION [update] [FILE]": a new PDF 1.VERSION document saved to a memory stream (with
	 * "update", saved into its own source, then again as an update that adds an Info dictionary), optionally copied to
	 * FILE, then read back: header, xref, trailer, catalog and page count.
	 */
	static String pdfDocument(String input)
	{
		String[] parts = input.trim().split("\\s+");
		boolean update = parts.length > 1 && parts[1].equals("update");
		pdf.document2.PdfDocument document = new pdf.document2.PdfDocument(Integer.parseInt(parts[0]));
		platform.lang.system.io.AbstractByteStream stream = update ? document.getState().getSource() : new platform.lang.system.io.ByteArrayStream();
		document.save(stream);
		if (update)
		{
			pdf.objects.DictionaryValue info = new pdf.objects.DictionaryValue();
			info.put("Trapped", new pdf.objects.NameValue("False"));
			document.getStructure().setInfo(document.getState().getCache().add(info));
			document.save(stream);
		}
		String pages = "pages " + document.getStructure().getPages().getCount();
		document.dispose();
		byte[] bytes = stream.toByteArray();
		if (parts.length > (update ? 2 : 1))
			try
			{
				java.nio.file.Files.write(java.nio.file.Paths.get(parts[parts.length - 1]), bytes);
			}
			catch (java.io.IOException e)
			{
				throw new java.io.UncheckedIOException(e);
			}
		return bytes.length + " bytes, " + pages + "; read back: " + readPdf(bytes);
	}

	/**
	 * Follows the last startxref to the xref sections (newest first, through Prev), then reads the
	 * catalog and page tree at their xref offsets, with the tokenizer.
	 */
	static String readPdf(byte[] bytes)
	{
		String text = new String(bytes, StandardCharsets.ISO_8859_1);
		app.tokenizer.CharStreamParser in = new app.tokenizer.CharStreamParser(new app.pdf.core.runtime.base.lang.io.AbstractByteStream(bytes), 1, true);
		StringBuilder out = new StringBuilder(text.substring(0, text.indexOf('\n')));
		Map<Integer, Long> offsets = new java.util.TreeMap<Integer, Long>();
		app.pdf.core.document.objects.PdfObject trailer = null;
		for (Long xref = Long.valueOf(text.replaceAll("(?s).*startxref\\s+(\\d+).*", "$1")); xref != null; )
		{
			in.seek(xref, 0);
			in.getLabel();
			for (String label = in.getLabel(); !label.equals("trailer"); label = in.getLabel())
			{
				int first = Integer.parseInt(label), count = Integer.parseInt(in.getLabel());
				for (int n = first; n < first + count; n++)
				{
					long offset = Long.parseLong(in.getLabel());
					in.getLabel();
					if (in.getLabel().equals("n"))
						offsets.putIfAbsent(n, offset);
				}
			}
			app.pdf.core.document.objects.PdfObject section = pdfRead(in, null);
			out.append(", trailer ").append(section);
			trailer = trailer == null ? section : trailer;
			Object prev = ((Map<?, ?>) section.getValue()).get("Prev");
			xref = prev == null ? null : ((Number) ((app.pdf.core.document.objects.PdfObject) prev).getValue()).longValue();
		}
		out.append(", xref ").append(offsets);
		app.pdf.core.document.objects.PdfObject catalog = pdfRead(in, offsets.get(pdfEntry(trailer, "Root")));
		app.pdf.core.document.objects.PdfObject pages = pdfRead(in, offsets.get(pdfEntry(catalog, "Pages")));
		return out.append(", catalog ").append(catalog).append(", pages ").append(pages).toString();
	}

	private static app.pdf.core.document.objects.PdfObject pdfRead(app.tokenizer.CharStreamParser in, Long offset)
	{
		if (offset != null)
			in.seek(offset, 0);
		return in.withFilter((app.pdf.core.document.objects.PdfContext) null);
	}

	/** The object number a dictionary entry refers to. */
	private static int pdfEntry(app.pdf.core.document.objects.PdfObject dictionary, String key)
	{
		return ((int[]) ((app.pdf.core.document.objects.PdfObject) ((Map<?, ?>) dictionary.getValue()).get(key)).getValue())[0];
	}

	/**
	 * Font metrics and the advance width of each character of the text (in 1000ths of an em), then a
	 * subset of the text's glyphs read back.
	 */
	static String ttf(String input)
	{
		String[] parts = input.trim().split(" ", 2);
		byte[] data;
		try
		{
			data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(parts[0]));
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		String text = parts.length < 2 ? "" : parts[1];
		TrueTypeFont font = FontFile.open(data);
		SynchronizedWeightedGraph subsetter = FontFile.subsetter(font);
		StringBuilder widths = new StringBuilder();
		for (char c : text.toCharArray())
		{
			GlyphKey key = ((CharacterMap) font.getCmap()).lookup(c);
			Glyph glyph = key == null ? null : font.getGlyphByCode(key);
			widths.append(' ').append(c).append('=').append(glyph == null ? "none" : String.valueOf(glyph.getAdvanceWidth()));
			if (glyph != null)
				subsetter.getEdgeSet().add(new GlyphId(glyph.getGlyphIndex()));
		}
		byte[] subset = FontFile.subset(font, subsetter);
		return font.getFullName() + ", style " + font.getStyleFlags() + ": " + font.getFontFile().getUnitsPerEm()
			+ " units/em, " + font.getGlyphCount() + " glyphs; widths" + widths + "; width at 12pt "
			+ font.getStringWidth(text, 12) + "; subset " + FontFile.open(subset).getGlyphCount() + " glyphs, "
			+ subset.length + " of " + data.length + " bytes";
	}

	/**
	 * A content stream: one line per operator, its class, operands, name and meaning.
	 */
	static String content(String input)
	{
		StringBuilder out = new StringBuilder();
		for (NamedCommand command : new ContentStream(new ByteArrayStream(input.getBytes(StandardCharsets.ISO_8859_1))).getCommands())
			out.append("\n  ").append(command.getClass().getSimpleName()).append(": ").append(command)
				.append(" (").append(((ContentOperator) command).getMeaning()).append(')');
		return out.toString();
	}

	/**
	 * PDF objects ("(a) [1 2] << /K 5 >>") added to a new document, written into a Flate-compressed
	 * object stream, dropped and read back from it: the stream's N, First and header pairs, then
	 * each object read back.
	 */
	static String objectStream(String input)
	{
		pdf.document2.PdfDocument document = new pdf.document2.PdfDocument(5);
		platform.cache.ObjectCache cache = document.getState().getCache();
		app.tokenizer.ReadSource source = system.factory.ObjectFactory.openReader(
			new app.common.system.base.io.AbstractByteStream(input.getBytes(StandardCharsets.ISO_8859_1)));
		List<pdf.objects.ReferenceValue> objects = new ArrayList<pdf.objects.ReferenceValue>();
		for (source.resetPosition(); !source.isEnd(); source.resetPosition())
		{
			pdf.objects.ReferenceValue ref = cache.add(new pdf.objects.PdfNull());
			system.factory.ObjectFactory.createParseState().read(source, new pdf.objects.PdfObject[] { ref.getObject() });
			objects.add(ref);
		}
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
			cache.getEntry(ref.getNumber(), 0).setNumber(stream.getNumber());
		}
		writer.writeObjectStream();
		app.pdf.stream.Stream written = stream.asMetadata().getStream();
		app.common.system.base.io.AbstractByteStream decoded = written.getDecodedData();
		byte[] data = new byte[(int) decoded.getLength()];
		decoded.read(data, 0, data.length);
		int first = ((pdf.objects.PdfNumber) written.getDictionary().getEntry("First")).intValue();
		StringBuilder out = new StringBuilder("N=").append(((pdf.objects.PdfNumber) written.getDictionary().getEntry("N")).intValue()).append(" First=").append(first)
			.append(" Filter=").append(((pdf.objects.PdfName) written.getDictionary().getEntry("Filter")).getName()).append(" raw ")
			.append(written.getRawLength()).append(" bytes, pairs ").append(new String(data, 0, first, StandardCharsets.ISO_8859_1).trim());
		for (pdf.objects.ReferenceValue ref : objects)
			cache.set(ref.getNumber(), new pdf.objects.PdfNull());
		new pdf.objects.ObjectStreamWriter(stream);
		for (pdf.objects.ReferenceValue ref : objects)
			out.append(" | ").append(ref.getNumber()).append(": ")
				.append(new String(ref.getObject().toByteStream().toByteArray(), StandardCharsets.ISO_8859_1).trim());
		return out.toString();
	}

	/**
	 * "FILE": each page of a TIFF file with its strips, each decoded through a ChunkDecoder.
	 */
	static String chunks(String path)
	{
		byte[] file;
		try
		{
			file = Files.readAllBytes(Paths.get(path));
		}
		catch (java.io.IOException e)
		{
			return "cannot read " + path;
		}
		TiffReader reader = new TiffReader(file);
		StringBuilder out = new StringBuilder(reader.getByteOrder() == 0x4949 ? "II" : "MM");
		TiffDirectory[] pages = reader.readDirectories();
		for (int page = 0; page < pages.length; page++)
		{
			out.append("\n  page ").append(page).append(": ").append(pages[page].getImageWidth()).append('x')
				.append(pages[page].getImageLength()).append(" compression=").append(pages[page].getCompression());
			pages[page].decodeData();
			for (int strip = 0; strip < pages[page].getStripOffsets().length; strip++)
			{
				ChunkDecoder decoder = new ChunkDecoder(pages[page], strip, 1, new LayerSettings());
				decoder.setIndex(strip);
				ChunkSink sink = new ChunkSink(pages[page]);
				decoder.read(file, sink);
				out.append(" strip ").append(strip).append('=').append(Arrays.toString(sink.toBytes()));
			}
		}
		return out.toString();
	}

	static String tiff(String path)
	{
		byte[] file;
		try
		{
			file = Files.readAllBytes(Paths.get(path));
		}
		catch (java.io.IOException e)
		{
			return "cannot read " + path;
		}
		TiffImage image = (TiffImage) BaseImage.load(new MemoryByteSource(file));
		StringBuilder out = new StringBuilder(image.getByteOrder() == 0x4949 ? "II" : "MM");
		out.append(", ").append(image.getFrames().length).append(" pages");
		for (geo.layer.imaging.image.tiff.ImageFrame frame : image.getFrames())
			out.append("\n  page ").append(frame.getPageIndex()).append(": ").append(frame.getWidth()).append('x')
				.append(frame.getHeight()).append(" compression=").append(frame.getHeader().getCompression())
				.append(frame.isTiled() ? " tiled" : " strips").append(" pixel(0,0)=")
				.append(String.format("%08X", frame.getPixels(new Rect2(0, 0, 1, 1))[0]));
		geo.layer.imaging.core.streams.MemoryByteSource saved = new geo.layer.imaging.core.streams.MemoryByteSource();
		image.accept(saved);
		geo.layer.imaging.image.tiff.ImageFrame[] back = ((TiffImage) BaseImage.load(new MemoryByteSource(saved.toByteArray()))).getFrames();
		out.append("\n  written: ").append(saved.getLength()).append(" bytes, ").append(back.length)
			.append(" pages, last pixel(0,0)=").append(String.format("%08X", back[back.length - 1].getPixels(new Rect2(0, 0, 1, 1))[0]));
		return out.toString();
	}

	/**
	 * A tiled TIFF through TiledImage: size, tile size and count, the first pixel of each tile.
	 */
	static String tiled(String path)
	{
		TiledImage image;
		try (java.io.InputStream in = Files.newInputStream(Paths.get(path)))
		{
			image = new TiledImage(in);
		}
		catch (java.io.IOException e)
		{
			return "cannot read " + path;
		}
		int tileWidth = image.getDecoder().getTileWidth();
		int tileHeight = image.getDecoder().getTileHeight();
		int across = (image.getWidth() + tileWidth - 1) / tileWidth;
		int down = (image.getHeight() + tileHeight - 1) / tileHeight;
		StringBuilder out = new StringBuilder().append(image.getWidth()).append('x').append(image.getHeight())
			.append(", ").append(image.getDecoder().getFrameCount()).append(" pages, tiles ").append(tileWidth).append('x')
			.append(tileHeight).append(", ").append(across * down).append(" tiles");
		for (int y = 0; y < down; y++)
			for (int x = 0; x < across; x++)
				out.append("\n  tile ").append(y * across + x).append(" at (").append(x * tileWidth).append(',').append(y * tileHeight)
					.append("): ").append(String.format("%08X", image.getPixels(new Rect2(x * tileWidth, y * tileHeight, 1, 1))[0]));
		return out.toString();
	}

	private static String tiffDirectory(String input)
	{
		List<TiffTag> tags = new ArrayList<>();
		for (String item : input.trim().split("\\s+"))
		{
			String[] parts = item.split("[=:]", 3);
			int id = Integer.parseInt(parts[0]);
			String[] values = parts[2].split(",");
			switch (parts[1])
			{
				case "ASCII":
					tags.add(new StringTag(id, parts[2].replace(',', '\0')));
					break;
				case "SHORT":
					IntArrayTag shortTag = new IntArrayTag(id);
					shortTag.setValues(Arrays.stream(values).mapToInt(Integer::parseInt).toArray());
					tags.add(shortTag);
					break;
				case "LONG":
					LongArrayTag longTag = new LongArrayTag(id);
					longTag.setValues(Arrays.stream(values).mapToLong(Long::parseLong).toArray());
					tags.add(longTag);
					break;
				case "RATIONAL":
					RationalArrayTag rationalTag = new RationalArrayTag(id);
					rationalTag.setValues(Arrays.stream(values).map(v -> v.split("/"))
						.map(f -> new Rational(Long.parseLong(f[0]), Long.parseLong(f[1]))).toArray(Rational[]::new));
					tags.add(rationalTag);
					break;
				default:
					throw new IllegalArgumentException("field type " + parts[1]);
			}
		}
		TiffDirectory directory = new TiffDirectory(tags.toArray(new TiffTag[0]));
		String check = "ok";
		try
		{
			directory.decodeData();
		}
		catch (ImageException e)
		{
			check = e.getMessage();
		}
		StringBuilder out = new StringBuilder("width=" + directory.getImageWidth() + " height=" + directory.getImageLength()
			+ " compression=" + directory.getCompression() + " photometric=" + directory.getPhotometricInterpretation()
			+ " samples=" + directory.getSamplesPerPixel() + " bits=" + Arrays.toString(directory.getBitsPerSample())
			+ " offsets=" + Arrays.toString(directory.getStripOffsets()) + " counts=" + Arrays.toString(directory.getStripByteCounts())
			+ " xres=" + directory.getXResolution() + " inks=" + (directory.getInkNames() == null ? null : directory.getInkNames().replace('\0', ','))
			+ "\n  check: " + check + "\n  tags:");
		String[] typeNames = {"", "BYTE", "ASCII", "SHORT", "LONG", "RATIONAL"};
		for (TiffTag tag : directory.getTags())
		{
			Object value = tag.getValue();
			String text = value instanceof String ? ((String) value).replace('\0', ',') : "";
			for (int i = 0; value instanceof CollectionUtils2 && i < ((CollectionUtils2) value).getCount(); i++)
				text += (i > 0 ? "," : "") + ((CollectionUtils2) value).get(i);
			out.append(' ').append(tag.getTagId()).append('=').append(typeNames[tag.getType()]).append(':').append(text);
		}
		return out.toString();
	}

	/**
	 * "DATE | DATE...": each PDF date's fields, its offset and the string written back.
	 */
	static String dates(String input)
	{
		StringBuilder out = new StringBuilder();
		for (String text : input.split("\\s*\\|\\s*"))
		{
			out.append(out.length() == 0 ? "" : " | ");
			try
			{
				pdf.catalog.PdfDateValue date = new pdf.catalog.PdfDateValue(new pdf.objects.PdfTextString(text.trim()));
				pdf.library.core.internal.system.types.DateTime value = date.getValue();
				out.append(String.format("%04d-%02d-%02d %02d:%02d:%02d %s -> %s", value.getYear(), value.getMonth(), value.getDay(),
					value.getHour(), value.getMinute(), value.getSecond(), date.getTimeZone(), date.getSource().getTextValue()));
			}
			catch (RuntimeException e)
			{
				out.append(e.getClass().getSimpleName()).append(": ").append(e.getMessage());
			}
		}
		return out.toString();
	}

	/**
	 * Reads "n g obj ... endobj" objects into a document and returns the number of the first.
	 */
	static int readObjects(pdf.library.core.engine.data.PdfContext document, String text)
	{
		Matcher m = Pattern.compile("(\\d+)\\s+(\\d+)\\s+obj\\b(.*?)\\bendobj").matcher(text);
		int first = -1;
		while (m.find())
		{
			app.tokenizer.CharStreamParser parser = new app.tokenizer.CharStreamParser(
				new app.pdf.core.runtime.base.lang.io.AbstractByteStream(m.group(3).getBytes(StandardCharsets.ISO_8859_1)), 1, true);
			document.put(Integer.parseInt(m.group(1)), document.read(parser.withFilter((app.pdf.core.document.objects.PdfContext) null)));
			first = first < 0 ? Integer.parseInt(m.group(1)) : first;
		}
		return first;
	}

	/**
	 * An object in PDF syntax, written by its own codec.
	 */
	static String pdfText(pdf.objects.PdfObject object)
	{
		geo.layer.engine.core.common.io.ByteArrayStream bytes = new geo.layer.engine.core.common.io.ByteArrayStream();
		object.getEncryptor().encodeFinal(app.pdf.engine.common.factory.ObjectTable.newOutput(bytes), object);
		return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
	}

	/**
	 * "OBJECTS [| +N -N ...]": the page count and each page's object number, again after each
	 * insert (+) or removal (-) of page N.
	 */
	static String pageTree(String input)
	{
		String[] parts = input.split("\\|");
		pdf.library.core.engine.data.PdfContext document = new pdf.library.core.engine.data.PdfContext();
		pdf.catalog.PageTreeNode root = new pdf.catalog.PageTreeNode(new pdf.objects.PdfReference(document, readObjects(document, parts[0]), 0));
		StringBuilder out = new StringBuilder(pages(root));
		for (String op : parts.length > 1 ? parts[1].trim().split("\\s+") : new String[0])
		{
			out.append(" | ").append(op).append(": ");
			try
			{
				int n = Integer.parseInt(op.substring(1));
				String done = op.startsWith("+") ? "new " + ((pdf.catalog.PdfTreeNode) root.insertPage(n)).getObjectId() + ", " : root.removePage(n) ? "" : "none, ";
				out.append(done).append(pages(root));
			}
			catch (RuntimeException e)
			{
				out.append(e.getClass().getSimpleName()).append(": ").append(e.getMessage());
			}
		}
		return out.toString();
	}

	private static String pages(pdf.catalog.PageTreeNode root)
	{
		StringBuilder out = new StringBuilder().append(root.getCount().intValue()).append(" pages:");
		for (int i = 1; i <= root.getCount().intValue(); i++)
			out.append(' ').append(((pdf.catalog.PdfTreeNode) root.getPage(i)).getObjectId());
		return out.toString();
	}

	/**
	 * "OBJECTS | KEY...": each key's value, looked up from the first object through the Kids whose
	 * Limits cover the key and then the node's Names.
	 */
	static String nameTree(String input)
	{
		String[] parts = input.split("\\|");
		pdf.library.core.engine.data.PdfContext document = new pdf.library.core.engine.data.PdfContext();
		pdf.catalog.NameTree root = pdf.library.core.internal.factory.ObjectFactory.createNameTree(
			new pdf.objects.PdfReference(document, readObjects(document, parts[0]), 0));
		StringBuilder out = new StringBuilder();
		for (String key : parts[1].trim().split("\\s+"))
		{
			pdf.catalog.NameTree node = root;
			String found = "not found";
			while (node != null)
			{
				pdf.catalog.NameTree next = null;
				for (pdf.catalog.NameTree kid : node.getKids() == null ? new pdf.catalog.NameTree[0] : node.getKids())
				{
					pdf.objects.PdfArray limits = ((pdf.objects.PdfObject) kid).asDictionary().getEntry("Limits").toArray();
					if (limits.get(0).asString().getHexValue().compareTo(key) <= 0 && key.compareTo(limits.get(1).asString().getHexValue()) <= 0)
						next = kid;
				}
				for (pdf.catalog.NameValuePair pair : node.getNames() == null ? new pdf.catalog.NameValuePair[0] : node.getNames())
				{
					if (pair.getKey().asString().getHexValue().equals(key))
					{
						pdf.objects.PdfObject value = pair.getValue();
						found = pdfText(value) + (value.getIndirectRef() != null ? " = " + pdfText(value.getIndirectRef().getObject()) : "");
					}
				}
				node = next;
			}
			out.append(out.length() == 0 ? "" : " | ").append(key).append(": ").append(found);
		}
		return out.toString();
	}

	/**
	 * Builds the bytes of a box spec (or takes hex bytes) and prints the parsed box tree: type,
	 * name, offset and size of each box. A box is its kind (which picks the box type), its name,
	 * a big-endian body size (not for the sizeless "form_" kinds) and its body.
	 */
	static String boxes(String input)
	{
		byte[] data;
		if (input.matches("[0-9A-Fa-f]+"))
			data = hexBytes(input);
		else
		{
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			boxSpec(Arrays.asList(input.split("\\s+")).iterator(), out);
			data = out.toByteArray();
		}
		geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader = new geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry(data);
		StringBuilder tree = new StringBuilder();
		boxTree(Box.create(reader, new LoadContext(), null, Box.typeIdOf(reader.readString(4))), "", tree);
		return data.length + " bytes" + tree;
	}

	private static void boxSpec(java.util.Iterator<String> tokens, java.io.ByteArrayOutputStream out)
	{
		while (tokens.hasNext())
		{
			String token = tokens.next();
			if (token.equals("}"))
				return;
			String[] parts = token.split("[:=]", 3);
			out.writeBytes(String.format("%-4.4s%-4.4s", parts[0], parts[1]).getBytes(StandardCharsets.ISO_8859_1));
			if (ObjectTable.getName(ObjectTable.class, Box.typeIdOf(parts[0])).startsWith("form_"))
				continue;
			java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
			if (parts.length > 2)
				body.writeBytes(parts[2].getBytes(StandardCharsets.ISO_8859_1));
			else if (tokens.hasNext() && tokens.next().equals("{"))
				boxSpec(tokens, body);
			out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(body.size()).array());
			out.writeBytes(body.toByteArray());
		}
	}

	private static void boxTree(Box box, String indent, StringBuilder out)
	{
		out.append("\n  ").append(indent).append(box.describeType()).append(" '").append(box.getTypeName()).append("' @")
			.append(box.getOffset()).append(" size ").append(box.getSize()).append(' ').append(box.getClass().getSimpleName());
		if (box instanceof StringBox)
			out.append(" \"").append(((StringBox) box).getValue()).append('"');
		if (box instanceof RangeBox)
			out.append(" data ").append(new String(((RangeBox) box).getReader2().getData(), StandardCharsets.ISO_8859_1));
		if (box instanceof ContainerBox)
			for (Box child : ((ContainerBox) box).getBoxes())
				boxTree(child, indent + "  ", out);
	}

	/**
	 * Reads a WMF or EMF (hex bytes or a file): its kind, bounds and size, and its records.
	 */
	static String metafile(String input)
	{
		byte[] data;
		try
		{
			data = input.matches("[0-9A-Fa-f]+") ? hexBytes(input) : java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(input));
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		MemoryByteSource source = new MemoryByteSource(data);
		int type = MetafileTypeDetector.detect(source);
		String kind = new String[] { "unknown", "WMF", "placeable WMF", "EMF", "EMF+ dual", "EMF+ only" }[type];
		MetafileImage image = new MetafileImage(data);
		StringBuilder out = new StringBuilder(kind + ", bounds " + image.getBounds() + ", size " + image.getSize() + "; records:");
		source.seek(0L);
		BinaryReader reader = new BinaryReader(source);
		List<MetafileRecord> records;
		if (type >= 3)
		{
			PdfContext emf = new PdfContext();
			emf.read(reader);
			records = emf.getRecords();
		}
		else
		{
			if (type == 2)
				new PlaceableHeader().read(reader);
			WmfDecoder wmf = new WmfDecoder();
			wmf.read(reader);
			records = wmf.getRecords();
		}
		for (MetafileRecord record : records)
			out.append(String.format(" 0x%X@%d+%d", record.getType(), record.getOffset(), record.getSize()));
		return out.toString();
	}

	/**
	 * "OBJECTS": the font's type and what its descriptor says: resolved name, flags, FontBBox as
	 * left bottom right top, italic angle, ascent, descent, cap height, stem width and CharSet.
	 */
	static String font(String input)
	{
		String[] flagNames = { "FixedPitch", "Serif", "Symbolic", "Script", "", "Nonsymbolic", "Italic" };
		pdf.library.core.engine.data.PdfContext document = new pdf.library.core.engine.data.PdfContext();
		geo.layer.engine.fonts.SimpleFont font = new geo.layer.engine.fonts.SimpleFont(new pdf.objects.PdfReference(document, readObjects(document, input), 0));
		pdf.objects.PdfIndirectRef ref = font.asDictionary().getEntry("FontDescriptor").getIndirectRef();
		geo.layer.engine.fonts.PdfFontDescriptor descriptor = new geo.layer.engine.fonts.PdfFontDescriptor(font,
			new geo.layer.model.objects.PdfObjectWrapper(ref, document, ref.getObjectId()));
		StringBuilder flags = new StringBuilder();
		for (int bit = 0; bit < 19; bit++)
			if ((descriptor.getFlags() & 1 << bit) != 0)
				flags.append(flags.length() == 0 ? "" : ",").append(bit < flagNames.length ? flagNames[bit] : bit == 16 ? "AllCap" : bit == 17 ? "SmallCap" : "ForceBold");
		pdf.catalog.Rectangle box = descriptor.getFontBBox();
		return font.getType().getName() + " " + descriptor.getResolvedName() + " flags " + descriptor.getFlags() + " (" + flags + ") bbox "
			+ (box == null ? "none" : box.getLeft() + " " + box.getBottom() + " " + box.getRight() + " " + box.getTop())
			+ " italic " + descriptor.getItalicAngle() + " ascent " + descriptor.getAscent() + " descent " + descriptor.getDescent()
			+ " cap " + descriptor.getCapHeight() + " stemV " + descriptor.getStemV()
			+ " charset " + (descriptor.getCharSet() == null ? "none" : pdfText(descriptor.getCharSet().toPdfObject()));
	}

	/**
	 * "FILE [WxH]": an EMF image's size, record count and the ARGB of pixels (x,y) of its raster;
	 * with WxH, the same after resizing it.
	 */
	static String emf(String input)
	{
		String[] parts = input.split("\\s+");
		byte[] data;
		try
		{
			data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(parts[0]));
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		EmfRenderer image = (EmfRenderer) BaseImage.load(new MemoryByteSource(data));
		if (parts.length > 1)
		{
			String[] size = parts[1].split("x");
			image.applyAt(Integer.parseInt(size[0]), Integer.parseInt(size[1]), 7);
		}
		java.awt.image.BufferedImage raster = image.createRasterizer((LegacyNode) image.createOptions(new Object[] { Color2.rgb(0, 0, 255), 0, 0 })).rasterize();
		StringBuilder out = new StringBuilder(image.getWidth() + "x" + image.getHeight() + ", " + image.getListener().size() + " records;");
		int[][] points = { { 1, 1 }, { 10, 10 }, { 30, 20 }, { 50, 45 }, { 60, 45 }, { 20, 20 }, { 100, 90 } };
		for (int[] p : points)
			if (p[0] < raster.getWidth() && p[1] < raster.getHeight())
				out.append(String.format(" (%d,%d)=%08X", p[0], p[1], raster.getRGB(p[0], p[1])));
		return out.toString();
	}

	static String cdr(String input)
	{
		byte[] data;
		try
		{
			data = new java.io.File(input).isFile() ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(input)) : cdrSpec(input.split("\\s+"));
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		geo.layer.base.drawing.io.MemoryByteSource source = new geo.layer.base.drawing.io.MemoryByteSource(data);
		boolean valid = Document.isValidDocument(source);
		source.seek(0);
		Document doc = new Document(source, new Host());
		if (!doc.open())
			return "valid " + valid + ", not opened (version " + doc.getVersion() + ")";
		ResourceRegistry root = doc.getRootLayer();
		int count = root.getLayer();
		StringBuilder out = new StringBuilder("version " + doc.getVersion() + ", depth " + doc.getDepth() + ", " + count + " pages");
		// the root holds the page sections in order and, open, the layers of page 0 read with it
		List<Section> pages = new ArrayList<>();
		for (Shape shape : root.getShapes())
			if (shape instanceof Section && !((Section)shape).isOpen() && pages.size() < count)
				pages.add((Section)shape);
		for (Section page : pages)
		{
			doc.loadPage(page.getId());
			int layers = 0;
			for (Shape shape : page.getShapes())
				layers += shape instanceof Layer ? 1 : 0;
			out.append("; page ").append(page.getId()).append(": ").append(layers).append(" layers, ").append(page.getShapes().size()).append(" shapes");
		}
		doc.dispose();
		return out.toString();
	}

	private static byte[] cdrSpec(String[] tokens)
	{
		boolean zip = tokens[0].equals("zip");
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		body.writeBytes(tokens[zip ? 1 : 0].getBytes(StandardCharsets.ISO_8859_1));
		for (int i = zip ? 2 : 1; i < tokens.length; i++)
		{
			String[] page = tokens[i].split(":", 2);
			java.io.ByteArrayOutputStream items = new java.io.ByteArrayOutputStream();
			items.writeBytes(page[0].getBytes(StandardCharsets.ISO_8859_1));
			for (String item : page.length > 1 && !page[1].isEmpty() ? page[1].split(",") : new String[0])
				items.writeBytes(item.equals("layr") ? riff("LIST", "layr".getBytes(StandardCharsets.ISO_8859_1), riff("flgs", new byte[4])) : riff(item, new byte[4]));
			body.writeBytes(riff("LIST", items.toByteArray()));
		}
		byte[] riff = riff("RIFF", body.toByteArray());
		if (!zip)
			return riff;
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(out))
		{
			z.putNextEntry(new java.util.zip.ZipEntry("content/riffData.cdr"));
			z.write(riff);
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	private static byte[] riff(String id, byte[]... parts)
	{
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		for (byte[] part : parts)
			body.writeBytes(part);
		java.nio.ByteBuffer chunk = java.nio.ByteBuffer.allocate(8 + body.size()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		chunk.put(id.getBytes(StandardCharsets.ISO_8859_1)).putInt(body.size()).put(body.toByteArray());
		return chunk.array();
	}

	/**
	 * A spec is laid out as a DOS EPS (30-byte header, then the PostScript, WMF and TIFF sections);
	 * the file is loaded through the image formats and its sections printed.
	 */
	static String eps(String input)
	{
		byte[] data;
		if (input.startsWith("dos "))
			return dosEps(input.substring(4).trim());
		if (input.startsWith("ps="))
		{
			Map<String, byte[]> parts = new HashMap<>();
			for (String part : input.split(";\\s*"))
			{
				String[] kv = part.split("=", 2);
				parts.put(kv[0], kv[0].equals("ps") ? kv[1].getBytes(StandardCharsets.ISO_8859_1)
					: kv[1].equals("none") ? new byte[0] : hexBytes(kv[1]));
			}
			java.nio.ByteBuffer eps = java.nio.ByteBuffer.allocate(30 + parts.get("ps").length + parts.get("wmf").length
				+ parts.get("tiff").length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			eps.putInt(0xC6D3D0C5).position(30);
			for (int i = 0; i < 3; i++)
			{
				byte[] section = parts.get(new String[] { "ps", "wmf", "tiff" }[i]);
				eps.putInt(4 + 8 * i, section.length == 0 ? 0 : eps.position()).putInt(8 + 8 * i, section.length).put(section);
			}
			short checksum = 0;
			for (int i = 0; i < 28; i += 2)
				checksum ^= eps.getShort(i);
			data = eps.putShort(28, checksum).array();
		}
		else
		{
			try
			{
				data = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(input));
			}
			catch (java.io.IOException e)
			{
				throw new java.io.UncheckedIOException(e);
			}
		}
		try (BaseImage image = BaseImage.load(new MemoryByteSource(data)))
		{
			EpsPreviewImage eps = (EpsPreviewImage) image;
			String ps = new String(eps.getRawData(), StandardCharsets.ISO_8859_1);
			StringBuilder out = new StringBuilder(String.format("PostScript @%d+%d \"%s\", checksum 0x%04X, format 0x%X, preview kind %d",
				eps.getHeaderOffset(), eps.getDataLength(), ps.substring(0, Math.min(40, ps.length())).replace("\n", "\\n"),
				eps.getDataChecksum(), eps.getFileFormat(), eps.getPreviewKind()));
			try
			{
				eps.accept(new MemoryByteSource());
			}
			catch (RuntimeException e)
			{
				out.append(", not saved: ").append(e.getMessage());
			}
			if (!eps.hasPreviewData())
				return out.append(", no raster preview").toString();
			out.append(String.format(", TIFF preview @%d+%d", eps.getPreviewOffset(), eps.getPreviewBytes().length));
			try
			{
				int width = eps.getWidth();
				out.append(", ").append(width).append('x').append(eps.getHeight());
			}
			catch (ImageLoadException e)
			{
				out.append(", preview not decoded: ").append(e.getCause().getMessage());
			}
			return out.toString();
		}
	}
	/**
	 * "OBJECTS [| VERSION]": the catalog (the first object) after setting its Version when given: its
	 * page count, outline titles, name dictionary, XMP packets (written as a new Metadata stream
	 * when it has none) and Version.
	 */
	static String catalog(String input)
	{
		String[] parts = input.split("\\|");
		pdf.library.core.engine.data.PdfContext document = new pdf.library.core.engine.data.PdfContext();
		pdf.catalog.Catalog catalog = new pdf.catalog.Catalog(new pdf.objects.PdfReference(document, readObjects(document, parts[0]), 0));
		if (parts.length > 1)
			catalog.addResource(new pdf.objects.PdfValue(parts[1].trim()));
		pdfcore.navigation.OutlineCollection outlines = catalog.getOutlines();
		pdf.catalog.PdfEncryptable names = catalog.getNames(false);
		int packets = catalog.getContentStream().getPacketCount();
		pdf.objects.PdfObject version = catalog.asDictionary().getOrNull("Version");
		return "pages: " + new pdf.catalog.PageTreeNode(catalog.asDictionary().getEntry("Pages").getIndirectRef()).getCount().intValue()
			+ ", outlines: " + (outlines == null ? "none" : outlines.getTitles()) + ", names: " + (names == null ? "none" : pdfText(names))
			+ ", XMP packets: " + packets + " in " + pdfText(catalog.asDictionary().getEntry("Metadata"))
			+ ", version: " + (version == null ? "none" : pdfText(version));
	}

	/**
	 * "DICTIONARY TEXT" or "OBJECTS TEXT": the font's BaseFont (and subset tag), Subtype, first and
	 * last char, the text's codes in the font's encoding with their widths, ascent and descent at
	 * size 10.
	 */
	static String pdfFont(String input)
	{
		int cut = input.contains("endobj") ? input.lastIndexOf("endobj") + 6 : input.lastIndexOf(">>") + 2;
		String objects = input.substring(0, cut);
		pdf.library.core.engine.data.PdfContext document = new pdf.library.core.engine.data.PdfContext();
		int number = readObjects(document, objects.contains("endobj") ? objects : "1 0 obj " + objects + " endobj");
		geo.layer.engine.fonts.Type1Font font = new geo.layer.engine.fonts.Type1Font(new pdf.objects.PdfReference(document, number, 0));
		pdf.objects.PdfString[] codes = new pdf.objects.PdfString[1];
		font.loadFontFile(input.substring(cut).trim(), codes);
		pdf.objects.PdfDictionary dictionary = font.getFontDict();
		int first = dictionary.hasKey("FirstChar") ? dictionary.getEntry("FirstChar").asNumber().intValue() : 0;
		pdf.objects.PdfArray widths = dictionary.hasKey("Widths") ? dictionary.getEntry("Widths").toArray() : null;
		geo.layer.engine.fonts.FontDescriptorView descriptor = font.getFontDescriptorObj();
		StringBuilder out = new StringBuilder();
		double total = 0;
		for (char code : codes[0].getTextValue().toCharArray())
		{
			// a code outside FirstChar..LastChar takes the descriptor's MissingWidth
			double width = widths != null && code >= first && code - first < widths.getCount() ? widths.get(code - first).asNumber().doubleValue()
				: descriptor != null && descriptor.getMissingWidth() != null ? descriptor.getMissingWidth().doubleValue() : 0;
			out.append(out.length() == 0 ? "" : " ").append((int) code).append(':').append(width);
			total += width;
		}
		return "base " + font.getBaseFontName() + (font.getCleanName().isEmpty() ? "" : " tag " + font.getCleanName()) + " subtype "
			+ font.getSubtype().getName() + " chars " + first + ".." + (dictionary.hasKey("LastChar") ? dictionary.getEntry("LastChar").asNumber().intValue() : "-")
			+ " codes [" + out + "] width " + total + " ascent " + font.getFontWidth(10) + " descent " + font.getFontWidthScaled(10)
			+ " embedded " + font.isEmbedded();
	}
	static String pages(String input)
	{
		byte[] data;
		try
		{
			data = new java.io.File(input).isFile() ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(input)) : cdrSpec(input.split("\\s+"));
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		try (BaseImage image = BaseImage.load(new MemoryByteSource(data)))
		{
			MultiPageImage doc = (MultiPageImage) image;
			ResourceRegistry root = doc.getPageDictionary();
			int listed = 0, lists = root.getLayer();
			StringBuilder out = new StringBuilder(String.format("%dx%d, version %d, %d page lists", doc.getWidth(), doc.getHeight(),
				root.getVersion(), lists));
			// the current (first) page is read on demand
			doc.commitPosition();
			for (Shape shape : root.getShapes())
				if (shape instanceof Section && !((Section)shape).isOpen() && listed++ < lists)
				{
					int layers = 0;
					for (Shape s : ((Section)shape).getShapes())
						layers += s instanceof Layer ? 1 : 0;
					out.append("; page ").append(((Section)shape).getId()).append(": ").append(layers).append(" layers");
				}
			return out.toString();
		}
	}
	/**
	 * "CREATOR|SUBJECT|TITLE": a new one-page PDF 1.4 document with those Info entries, saved to
	 * memory, then read back with the tokenizer: header, xref, trailer, catalog, pages and the
	 * Info dictionary.
	 */
	static String pdfInfo(String input)
	{
		String[] parts = input.split("\\|", -1);
		pdf.document.PdfDocumentImpl document = new pdf.document.PdfDocumentImpl(4, parts[0], parts[1], parts[2]);
		pdf.engine.core.common.system.lang.io.AbstractByteStream stream = new pdf.engine.core.common.system.lang.io.AbstractByteStream();
		document.save(stream);
		document.dispose();
		byte[] bytes = stream.toByteArray();
		String text = new String(bytes, StandardCharsets.ISO_8859_1);
		app.tokenizer.CharStreamParser in = new app.tokenizer.CharStreamParser(new app.pdf.core.runtime.base.lang.io.AbstractByteStream(bytes), 1, true);
		String info = text.replaceAll("(?s).*/Info (\\d+) 0 R.*", "$1");
		return bytes.length + " bytes; read back: " + readPdf(bytes) + ", info " + pdfRead(in, (long) text.indexOf("\n" + info + " 0 obj") + 1);
	}

	/**
	 * "ps=TEXT; wmf=FILE|HEX": a DOS EPS built by DosEpsImage from PostScript and a WMF preview;
	 * the preview read back as a ScriptLayer, and the EPS size taken from it.
	 */
	static String dosEps(String input)
	{
		String[] parts = input.split(";\\s*wmf=", 2);
		byte[] wmfBytes;
		try
		{
			wmfBytes = new java.io.File(parts[1]).isFile() ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(parts[1])) : hexBytes(parts[1]);
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		try (DosEpsImage eps = DosEpsImage.create(true))
		{
			eps.initialize(parts[0].substring(3), wmfBytes, null);
			ScriptLayer wmf = eps.getWmfPreview();
			return String.format("DOS EPS %dx%d, previews %d, WMF preview %dx%d with %d records, pixel (10,10)=%08X",
				eps.getWidth(), eps.getHeight(), eps.collectPreviews().size(), wmf.getWidth(), wmf.getHeight(),
				wmf.getListener().size(), wmf.createRasterizer(null).rasterize().getRGB(10, 10));
		}
	}

	/**
	 * A WMF (file or hex bytes) loaded through BaseImage.load: size, object table size, records
	 * (WMF functions in hex) and the ARGB of pixels (x,y) of its raster.
	 */
	static String wmf(String input)
	{
		byte[] data;
		try
		{
			data = new java.io.File(input).isFile() ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(input)) : hexBytes(input);
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		try (BaseImage image = BaseImage.load(new MemoryByteSource(data)))
		{
			ScriptLayer wmf = (ScriptLayer) image;
			StringBuilder out = new StringBuilder(wmf.getWidth() + "x" + wmf.getHeight() + ", " + wmf.getDelegate().getEntryCount() + " objects, records");
			for (int i = 0; i < wmf.getListener().size(); i++)
				out.append(' ').append(Integer.toHexString(((geo.layer.core.entries.Entry) wmf.getListener().get(i)).getFunction()));
			java.awt.image.BufferedImage raster = wmf.createRasterizer(null).rasterize();
			out.append(';');
			int[][] points = { { 1, 1 }, { 10, 10 }, { 10, 50 }, { 50, 50 }, { 40, 40 } };
			for (int[] p : points)
				if (p[0] < raster.getWidth() && p[1] < raster.getHeight())
					out.append(String.format(" (%d,%d)=%08X", p[0], p[1], raster.getRGB(p[0], p[1])));
			return out.toString();
		}
	}

	static String psd(String input)
	{
		byte[] data;
		try
		{
			java.io.File file = new java.io.File(input);
			data = file.isFile() ? java.nio.file.Files.readAllBytes(file.toPath()) : psdBytes(input);
		}
		catch (java.io.IOException e)
		{
			throw new java.io.UncheckedIOException(e);
		}
		StringBuilder out = new StringBuilder();
		try (BaseImage loaded = BaseImage.load(new MemoryByteSource(data)))
		{
			PsdImage image = (PsdImage) loaded;
			PsdHeader header = image.getHeader();
			out.append(String.format("PSD v%d %dx%d, %d channels, depth %d, mode %d, %d global blocks, merged pixel (0,0) %s",
				header.getVersion(), image.getWidth(), image.getHeight(), header.getChannelCount(), header.getBitDepth(), image.getColorMode(),
				image.getLayerArray().length, hexPixels(image.getPixels(new Rect2(0, 0, 1, 1)))));
			for (PsdLayer layer : image.getLayers())
			{
				out.append(String.format("\n  layer %s [%d,%d %dx%d] opacity %d, visible %b, channels", layer.getName(), layer.getLeft(), layer.getTop(),
					layer.getWidth(), layer.getHeight(), layer.getOpacity() & 0xFF, layer.isVisible()));
				for (ChannelInformation channel : layer.getChannels())
					out.append(' ').append(channel.getChannelId()).append(':').append(channel.getLength());
				out.append(", pixel (0,0) ").append(hexPixels(layer.getPixels(new Rect2(0, 0, 1, 1))));
			}
			MemoryByteSource saved = new MemoryByteSource();
			image.accept(saved);
			try (BaseImage again = BaseImage.load(new MemoryByteSource(saved.toByteArray())))
			{
				PsdImage reloaded = (PsdImage) again;
				out.append("\n  saved ").append(saved.toByteArray().length).append(" bytes, reloaded ").append(reloaded.getLayers().length)
					.append(" layers, merged pixel (0,0) ").append(hexPixels(reloaded.getPixels(new Rect2(0, 0, 1, 1))));
			}
		}
		catch (ImageLoadException e)
		{
			out.append(e.getMessage()).append(" ").append(e.getCause().getMessage());
		}
		return out.toString();
	}

	// Builds the spec's PSD at depth 8: layer i spans columns i to W, sample values count up per
	// channel; packbits codes every layer row as one literal run, the merged image stays raw.
	private static byte[] psdBytes(String spec) throws java.io.IOException
	{
		String[] t = spec.split("\\s+");
		String[] size = t[0].split("x");
		int w = Integer.parseInt(size[0]), h = Integer.parseInt(size[1]);
		List<String> flags = Arrays.asList(t);
		int version = flags.contains("psb") ? 2 : 1;
		int compression = flags.contains("packbits") ? 1 : 0;
		int colors = flags.contains("gray") ? 1 : flags.contains("cmyk") ? 4 : 3;
		String[] names = new String[0];
		for (String f : t)
			if (f.startsWith("layers="))
				names = f.substring(7).split(",");
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
		out.writeBytes(flags.contains("8BPX") ? "8BPX" : "8BPS");
		out.writeShort(version);
		out.write(new byte[6]);
		out.writeShort(colors + (flags.contains("alpha") ? 1 : 0));
		out.writeInt(h);
		out.writeInt(w);
		out.writeShort(8);
		out.writeShort(colors == 1 ? 1 : colors == 4 ? 4 : 3);
		out.writeInt(0);
		out.writeInt(0);
		java.io.ByteArrayOutputStream records = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream r = new java.io.DataOutputStream(records);
		r.writeShort(flags.contains("alpha") ? -names.length : names.length);
		java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
		for (int i = 0; i < names.length; i++)
		{
			r.writeInt(0);
			r.writeInt(i);
			r.writeInt(h);
			r.writeInt(w);
			r.writeShort(colors + 1);
			for (int c = -1; c < colors; c++)
			{
				byte[] channel = psdPlane(compression, version, i * 64 + c * 16 + 16, w - i, h);
				r.writeShort(c);
				if (version == 2)
					r.writeInt(0);
				r.writeInt(channel.length);
				data.write(channel);
			}
			r.writeBytes("8BIMnorm");
			r.write(new byte[] { (byte) 255, 0, 0, 0 });
			int nameBytes = (names[i].length() + 4) / 4 * 4;
			// The name again as a "luni" block (count and UTF-16 characters), zero-padded to 4.
			int unicodeBytes = 4 + 2 * names[i].length();
			r.writeInt(8 + nameBytes + 12 + (unicodeBytes + 3) / 4 * 4);
			r.writeInt(0);
			r.writeInt(0);
			r.writeByte(names[i].length());
			r.writeBytes(names[i]);
			r.write(new byte[nameBytes - 1 - names[i].length()]);
			r.writeBytes("8BIMluni");
			r.writeInt(unicodeBytes);
			r.writeInt(names[i].length());
			r.writeChars(names[i]);
			r.write(new byte[(unicodeBytes + 3) / 4 * 4 - unicodeBytes]);
		}
		data.writeTo(r);
		psdLength(out, version, records.size() + (version == 2 ? 8 : 4));
		psdLength(out, version, records.size());
		records.writeTo(out);
		out.writeShort(0);
		for (int c = 0; c < colors + (flags.contains("alpha") ? 1 : 0); c++)
			out.write(psdPlane(0, version, 200 + c, w, h), 2, w * h);
		return bytes.toByteArray();
	}

	// A channel's compression word and rows: sample (x, y) is first + y * w + x.
	private static byte[] psdPlane(int compression, int version, int first, int w, int h) throws java.io.IOException
	{
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
		out.writeShort(compression);
		for (int y = 0; compression == 1 && y < h; y++)
			if (version == 2)
				out.writeInt(w + 1);
			else
				out.writeShort(w + 1);
		for (int y = 0; y < h; y++)
		{
			if (compression == 1)
				out.writeByte(w - 1);
			for (int x = 0; x < w; x++)
				out.writeByte(first + y * w + x);
		}
		return bytes.toByteArray();
	}

	private static void psdLength(java.io.DataOutputStream out, int version, int length) throws java.io.IOException
	{
		if (version == 2)
			out.writeInt(0);
		out.writeInt(length);
	}
}
