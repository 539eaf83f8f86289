/*
 * Implements the shared font state behind the engine's font views. It reads the BaseFont name and
 * subset tag from the font dictionary, resolves a font program lazily, and embeds or strips font
 * file streams in the descriptor. Most getters call ensureLoaded first, which fills loadedProgram
 * from an embedded FontFile, FontFile2 or FontFile3, from FontCache, or from a FontLoader handle,
 * and records in loadSucceeded whether a real program was found. getFontProgram then turns that
 * record into a FontProgram, preferring a Type1 program cached in the document context. embedFont,
 * embedFontData and updateFontFile read the program bytes through readFontBytes and link them in
 * with attachFontFile, which subclasses implement.
 */
package geo.layer.engine.fonts;

import pdf.engine.core.errors.FontLoadException;
import geo.layer.core.port.net.system.PageTreeException;
import pdf.engine.core.fonts.common.system.RandomGenerator;
import pdf.engine.core.fonts.common.system.collections.generic.ItemList;
import pdf.engine.core.fonts.common.system.io.ByteArrayStream;
import pdf.engine.core.fonts.common.system.text.regex.RegexMatch;
import pdf.engine.core.fonts.common.system.text.regex.RegexPattern;
import pdf.engine.core.fonts.common.util.ByteOps;
import pdf.engine.core.fonts.common.util.StringSet;
import pdf.engine.core.fonts.encoding.CharMap;
import pdf.engine.core.fonts.factory.FontFactory;
import pdf.engine.core.fonts.files.EmbeddedFontFile;
import pdf.engine.core.fonts.files.FontFileHandle;
import pdf.engine.core.fonts.files.registry.FontFileRegistrar;
import pdf.engine.core.fonts.loading.FontLoader;
import pdf.engine.core.fonts.programs.FontProgram;
import pdf.engine.core.fonts.programs.FontRecord;
import pdf.engine.core.fonts.programs.TrueTypeProgram;
import pdf.engine.core.fonts.programs.Type1Program;
import pdf.engine.core.fonts.requests.FontNameRequest;
import pdf.engine.core.model.catalog.encoding.factory.EncodingFactory;
import pdf.objects.PdfDictionary;
import pdf.objects.PdfDictionaryBase;
import pdf.engine.core.model.objects.PdfName;
import pdf.engine.core.model.objects.PdfObject;
import pdf.engine.core.model.objects.PdfStream;
import pdf.objects.PdfString;
import pdf.objects.PdfStringContext;
import pdf.engine.core.model.text.PdfFontDescriptorUtil;

import android.util.Log;

import java.io.InputStream;

/**
 * Abstract base class that backs every concrete PDF font view.
 * <p>
 * Holds the shared machinery: the font dictionary link, the
 * {@link pdf.engine.core.fonts.files.FontFileHandle}, subset naming and lazy
 * font-program loading from the embedded font files or the {@link FontCache}.
 */
public abstract class PdfFontBase extends PdfDictionaryBase implements PdfFontApi {
    // Shared PRNG used by addSubsetPrefix() to construct six-letter uppercase subset prefixes.
    private static volatile RandomGenerator randomSource;
    /**
     * Monitor for the one-time creation of randomSource in addSubsetPrefix; this class never
     * reassigns it.
     */
    private static Object lock = new Object();
    /**
     * Font file subtype names; the index of a name selects how an embedded
     * font file is read.
     */
    private static final StringSet fontSubtypes = new StringSet("CIDFontType2", "TrueType",
            "Type1C", "CIDFontType0C", "OpenType");
    /**
     * Base font name without its subset tag; null means not parsed yet, and setBaseFont resets it
     * to null.
     */
    private String baseFontName;
    /**
     * Set by subclasses through setSubset; when true, ensureLoaded takes the cache path,
     * isEmbedded reports false and getEmbeddedFont builds a CID program.
     */
    private boolean subset;
    /**
     * True when the parsed BaseFont carried a tag, or after prepareBaseFont or embedFontData
     * tagged the font; isEmbeddable returns it.
     */
    private boolean hasSubsetTag;
    /**
     * Handle from FontLoader or a registered EmbeddedFontFile; hasFontProgram tests it for null,
     * and a null value at the end of ensureLoaded's try block triggers the name-based fallback.
     */
    private FontFileHandle embeddedProgram;
    /**
     * Record looked up in FontCache by BaseFont name; getFontFile returns it and getEmbeddedFont
     * builds cachedFont from it.
     */
    private FontRecord fontProgram;
    protected FontDescriptorView fontDescriptor;
    /**
     * Record the font program is built from; while it is non-null ensureLoaded does nothing, so
     * clearing it forces a reload.
     */
    private FontRecord loadedProgram;
    /**
     * Program built from loadedProgram by getFontProgram; cleared together with loadedProgram.
     */
    private FontProgram loadedFont;
    /**
     * Subset tag from BaseFont; null means not parsed yet, and an empty string means the name has
     * no tag.
     */
    private String subsetName;
    private FontProgram cachedFont;
    private CharMap charMap = null;
    private PdfDictionary baseFontDict = null;
    /**
     * Set by forceEmbed to skip the license check in embedFont.
     */
    private boolean embedRequested;
    /**
     * Whether the last load found a real program rather than a fallback handle; it starts as true.
     */
    private boolean loadSucceeded;
    private String loadError;
    /**
     * When true, setError throws FontLoadException instead of only storing the message.
     */
    private boolean throwOnError;
    private boolean initialized;
    /**
     * Whether the descriptor holds a FontFile, FontFile2 or FontFile3 entry; embedFont returns -1
     * while it is true.
     */
    private boolean fileEmbedded;

    /**
     * Constructor for fonts.
     *
     * @param context the context
     */
    protected PdfFontBase(PdfStringContext context) {
        super(context, context.getObjectNum(), context.getGeneration());
        new ItemList<>();
        this.embedRequested = false;
        this.loadSucceeded = true;
        this.loadError = "";
        this.throwOnError = false;
        this.initialized = false;
        // Computes the embedded flag up front from the three font file keys, the same test that
        // updateEmbeddedFlag repeats later.
        this.fileEmbedded = getFontDescriptorObj() != null && (getFontDescriptorObj().getFontFile() != null || getFontDescriptorObj().getFontFile3() != null || getFontDescriptorObj().getFontFile2() != null);
        // A Type1 font with no BaseFont, or an empty one, registers the encryption helper for the
        // document context.
        if (this instanceof Type1Font && (getBaseFontObject() == null || getBaseFontObject().getName().equals(""))) {
            PdfEncryptable.forContext(context.getContext()).ensureRegistered();
        }
    }

    /**
     * Returns the raw font program bytes, or null when any step fails. A Type1 program is written
     * from the context's cached program into a memory stream. Every other program is read from the
     * first font file of the loaded record, using available() for the size. The input stream is
     * closed on both the success and failure paths before an exception reaches the outer catch.
     */
    private byte[] readFontBytes() {
        byte[] data = null;
        try {
            if (getFontProgram() instanceof Type1Program) {
                ByteArrayStream outputStream = new ByteArrayStream();
                try {
                    getCachedFont().setPdfStream(outputStream.getPdfObject());
                    outputStream.finish();
                    // The finally block disposes the memory stream after its bytes have been
                    // copied out.
                    return outputStream.toByteArray();
                } finally {
                    outputStream.dispose();
                }
            }
            InputStream fontStream = getLoadedProgram().getFontFiles()[0].getStream().getStream();
            try {
                // A zero from available() gives an empty array rather than null.
                int length = fontStream.available();
                data = new byte[length];
                fontStream.read(data, 0, length);
            } catch (Throwable e) {
                if (fontStream != null) {
                    fontStream.close();
                }
                throw e;
            }
            fontStream.close();
        } catch (Exception e2) {
            // unreadable font data yields null
        }
        return data;
    }

    /**
     * Generates a random subset tag (e.g. {@code "ABCDEF+"}) and prepends it
     * to the given font name.
     *
     * @param source the base font name to prepend after the tag
     * @return the tagged font name string
     */
    public static String addSubsetPrefix(String source) {
        // Creates the shared generator on first use, then appends six characters drawn from it, a
        // plus sign and the source name. For example, Foo becomes something like XYZABC+Foo.
        if (randomSource == null) {
            synchronized (lock) {
                // Double-checked locking: inner null check guards against a concurrent thread
                // that passed the outer check before this initializer completed.
                if (randomSource == null) {
                    randomSource = new RandomGenerator();
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // Six random letters from the character codes 65 to 88.
        for (int i = 0; i < 6; i++) {
            sb.append((char) randomSource.nextInt(65, 88));
        }
        // The plus sign separates tag from name, matching the pattern that parseBaseFontName uses
        // to split them again.
        sb.append("+").append(source);
        return sb.toString();
    }

    /**
     * Resolves loadedProgram once; later calls return at once until reset, embedFontData or
     * updateFontFile(false) clear it.
     */
    private void ensureLoaded() {
        if (this.loadedProgram != null) {
            return;
        }
        String fontName = getBaseFontName();
        // Without a BaseFont name, the descriptor's font family name is used for the loader
        // fallback in the finally block.
        if (PdfFontDescriptorUtil.isNullOrEmpty(fontName) && getFontDescriptorObj() != null && getFontDescriptorObj().getFontFamily() != null) {
            fontName = getFontDescriptorObj().getFontFamilyName();
        }
        if (this.loadedProgram == null) {
            FontFileHandle fontFileHandle;
            try {
                // Subset fonts and non-embedded standard fonts keep a cache record in fontProgram,
                // but load their program through a FontLoader handle.
                if (this.subset || (getBaseFontObject() != null && PdfFontDescriptorUtil.isStandardFontName(getBaseFontObject().getName()) && !isEmbedded())) {
                    this.fontProgram = FontCache.getInstance().lookup(getBaseFontObject().getName(), true);
                    this.loadSucceeded = true;
                    this.embeddedProgram = FontLoader.loadHandle(this);
                    this.loadedProgram = this.embeddedProgram.getRecord();
                } else if (getFontDescriptorObj() != null) {
                    if (!isEmbedded()) {
                        // A non-embedded font with a descriptor is first looked up in FontCache by
                        // name; a miss falls back to a loader handle and marks the load as failed.
                        this.loadedProgram = FontCache.getInstance().find(fontName);
                        if (this.loadedProgram == null) {
                            this.loadSucceeded = false;
                            this.embeddedProgram = FontLoader.loadHandle(this);
                            this.loadedProgram = this.embeddedProgram.getRecord();
                            this.fontProgram = null;
                        } else {
                            // A cache hit for a CID font whose record type is not 1 is wrapped in
                            // an EmbeddedFontFile and registered, so hasFontProgram reports true
                            // for it.
                            if (ByteOps.isInstance(this, CidFont.class) && this.loadedProgram.getProgramType() != 1) {
                                this.embeddedProgram = new EmbeddedFontFile(getBaseFontName(), this.loadedProgram.getData());
                                FontFileRegistrar.register(this.embeddedProgram, this.loadedProgram);
                            }
                            this.loadSucceeded = true;
                        }
                    } else {
                        if (getFontDescriptorObj().getFontFile2() != null) {
                            // The subtype's index in fontSubtypes picks the record type: index 0
                            // or 1 (the first two names) gives type 0, and any other result gives
                            // type 1.
                            int num = fontSubtypes.contains(getSubtype().getName());
                            if (num == 0 || num == 1) {
                                this.loadedProgram = FontRecord.create(new FontStream(getFontDescriptorObj().getFontFile2().getContent()), 0);
                            } else {
                                this.loadedProgram = FontRecord.create(new FontStream(getFontDescriptorObj().getFontFile2().getContent()), 1);
                            }
                        } else if (getFontDescriptorObj().getFontFile() != null) {
                            this.loadedProgram = FontRecord.create(new FontStream(getFontDescriptorObj().getFontFile().getContent()), 0);
                        } else if (getFontDescriptorObj().getFontFile3() != null) {
                            PdfObject pdfObject = getFontDescriptorObj().getFontFile3().getOrNull("Subtype");
                            if (pdfObject != null) {
                                try {
                                    // Subtype index 2 or 3 builds a type 2 record directly; other
                                    // indexes, and any RuntimeException, use FontRecord.create
                                    // with type 0.
                                    int num2 = fontSubtypes.contains(pdfObject.toString());
                                    if (num2 == 2 || num2 == 3) {
                                        this.loadedProgram = new FontRecord(2, new FontStream(getFontDescriptorObj().getFontFile3().getContent()));
                                    } else {
                                        this.loadedProgram = FontRecord.create(new FontStream(getFontDescriptorObj().getFontFile3().getContent()), 0);
                                    }
                                } catch (RuntimeException e) {
                                    Log.i("PDFENGINE", "Exception occur", e);
                                    this.loadedProgram = FontRecord.create(new FontStream(getFontDescriptorObj().getFontFile3().getContent()), 0);
                                }
                            }
                        }
                        if (this.loadedProgram != null) {
                            this.loadSucceeded = true;
                            // ensures the base font name is parsed
                            getBaseFontName();
                        } else {
                            // With no usable font file, the descriptor's FontFamily is tried in
                            // FontCache; on a miss, loadSucceeded keeps its previous value.
                            if (getFontDescriptorObj().getFontFamily() != null) {
                                this.loadedProgram = FontCache.getInstance().find(getFontDescriptorObj().getFontFamily().toString());
                                if (this.loadedProgram != null) {
                                    this.loadSucceeded = true;
                                }
                            }
                        }
                    }
                } else if (getBaseFontObject() != null) {
                    // With no descriptor, the lookup uses the parsed BaseFont name; a hit clears
                    // the handle, so the finally block still asks the loader and may replace the
                    // record.
                    this.loadedProgram = FontCache.getInstance().find(getBaseFontName());
                    if (this.loadedProgram != null) {
                        this.loadSucceeded = true;
                        this.embeddedProgram = null;
                    }
                } else if (!(this instanceof Type1Font)) {
                    // A font with neither a descriptor nor a BaseFont is rejected unless it is a
                    // Type1Font; the finally block runs before the exception propagates.
                    throw new PageTreeException("Invalid font");
                }
            } finally {
                // Runs even when the try block throws: any path that left no handle asks
                // FontLoader for one by name and, on success, replaces loadedProgram with the
                // handle's record.
                if (this.embeddedProgram == null) {
                    fontFileHandle = FontLoader.loadFromName(fontName, isEmbedded(), false);
                    if (fontFileHandle != null) {
                        this.loadSucceeded = true;
                        this.embeddedProgram = fontFileHandle;
                        this.loadedProgram = fontFileHandle.getRecord();
                        this.fontProgram = FontCache.getInstance().lookup(getBaseFontName(), true);
                    }
                }
            }
        }
    }

    /**
     * Splits BaseFont into name and subset tag. Without a leading six uppercase letters and a plus
     * sign, the tag becomes the empty string and the whole name is kept. With XYZABC+Foo, the
     * alternation pattern yields the matches XYZABC, + and Foo in that order, so the tag is match
     * 0 and the name is match 2. A missing BaseFont gives an empty name and tag.
     */
    private void parseBaseFontName() {
        String name = getBaseFontObject() != null ? getBaseFontObject().asName().getName() : "";
        this.baseFontName = name;
        String[] names = {name};
        String[] tags = {this.subsetName};
        RegexPattern tagPattern = new RegexPattern("([A-Z]{6})\\+(.*)");
        names[0] = name;
        tags[0] = "";
        if (tagPattern.match(names[0]).isSuccess()) {
            RegexMatch matches = new RegexPattern("([A-Z]{6})|(\\+)|((.*))").matches(names[0]);
            tags[0] = matches.get(0).getValue();
            names[0] = matches.get(2).getValue();
        }
        this.baseFontName = names[0];
        String tag = tags[0];
        this.subsetName = tag;
        // hasSubsetTag is only raised here, never lowered, so a flag set by prepareBaseFont
        // survives a later reparse.
        if (tag != null && !tag.equals("")) {
            this.hasSubsetTag = true;
        }
    }

    /**
     * Stores the message for later reads, and throws only when throwOnError is set.
     */
    private void setError(String str) {
        this.loadError = str;
        if (this.throwOnError) {
            throw new FontLoadException(this.loadError);
        }
    }

    /**
     * Overwrites or adds BaseFont, then clears both parsed fields so the next getter parses the
     * new value.
     */
    private void setBaseFont(PdfName pdfName) {
        if (getFontDict().hasKey("BaseFont")) {
            getFontDict().putEntry("BaseFont", pdfName);
        } else {
            getFontDict().put("BaseFont", pdfName);
        }
        this.baseFontName = null;
        this.subsetName = null;
    }

    /**
     * Returns the subset tag of the base font name (e.g. {@code "ABCDEF"} from
     * {@code "ABCDEF+Arial"}). Triggers name parsing on first call.
     *
     * @return the subset tag, or an empty string if there is none
     */
    @Override
    public final String getCleanName() {
        if (this.subsetName == null) {
            parseBaseFontName();
        }
        return this.subsetName;
    }

    /**
     * Embeds the font program into the font descriptor.
     *
     * @return -1 if a font file is already embedded, the object number of the
     * new font file, or 0 if embedding fails
     */
    public final int embedFont() {
        // Only fonts without an embedded file go on; the existing FontFile, FontFile2 and
        // FontFile3 entries are removed so that only the new one remains.
        if (this.fileEmbedded) {
            return -1;
        }
        if (getFontDescriptorObj() != null) {
            if (getFontDescriptorObj().getDictionary().hasKey("FontFile")) {
                getFontDescriptorObj().getDictionary().remove("FontFile");
            }
            if (getFontDescriptorObj().getDictionary().hasKey("FontFile2")) {
                getFontDescriptorObj().getDictionary().remove("FontFile2");
            }
            if (getFontDescriptorObj().getDictionary().hasKey("FontFile3")) {
                getFontDescriptorObj().getDictionary().remove("FontFile3");
            }
        }
        // Getting the program runs ensureLoaded; a null program makes the method fail with 0.
        if (getFontProgram() == null) {
            setError("Can't load font");
            return 0;
        }
        // Unless forceEmbed was called, the license is checked through FontRegistry for TrueType
        // programs and through ObjectRegistry for all others.
        if (!this.embedRequested && !(ByteOps.isInstance(getFontProgram(), TrueTypeProgram.class) ? new FontRegistry(ByteOps.cast(getFontProgram(), TrueTypeProgram.class)) : new ObjectRegistry()).isEmbeddingAllowed()) {
            setError("Font embedding is prohibited because of font license restrictions");
            return 0;
        }
        boolean isTimesNewRoman = "Times New Roman".equals(getFontProgram().getPostScriptName());
        PdfDictionary fontStream = null;
        // The shared branch below runs only when the PostScript name equals one of the two names
        // tested here, the font is not embeddable, and the program is not Type1; every other case
        // reads its own bytes.
        if (!isTimesNewRoman && !"MS Gothic".equals(getFontProgram().getPostScriptName()) || isEmbeddable() || getFontProgram() instanceof Type1Program) {
            byte[] readFontBytes = readFontBytes();
            if (readFontBytes != null) {
                fontStream = FontFactory.createFontStream(this, 2, readFontBytes);
                // Length1 records the byte count of the program, so 35000 bytes give Length1
                // 35000.
                fontStream.put("Length1", FontFactory.toPdfNumber(readFontBytes.length));
            }
        } else {
            PdfStream[] sharedStreams = {null};
            // find fills sharedStreams[0] and reports whether the name is registered. Bytes are
            // read, and the new stream is stored, only on a miss, so later fonts with the same
            // PostScript name reuse that stream.
            boolean missing = !getContext().getFontRegistry().getFontFiles().find(getFontProgram().getPostScriptName(), sharedStreams);
            PdfStream sharedStream = sharedStreams[0];
            if (missing) {
                byte[] readFontBytes = readFontBytes();
                if (readFontBytes != null) {
                    sharedStream = FontFactory.createFontStream(this, 2, readFontBytes);
                    sharedStream.put("Length1", FontFactory.toPdfNumber(readFontBytes.length));
                    getContext().getFontRegistry().getFontFiles().store(getFontProgram().getPostScriptName(), sharedStream);
                }
            }
            if (sharedStream != null) {
                fontStream = sharedStream.getStreamContent().getStream();
            }
        }
        if (fontStream != null) {
            // The new font file object's number is read before attachFontFile links the object
            // into the descriptor through the subclass.
            PdfStringContext createFontFile = FontFactory.createFontFile(this, getDocument().getObjects(), 0, fontStream);
            int objectNum = createFontFile.getObjectNum();
            attachFontFile(createFontFile);
            this.fileEmbedded = true;
            return objectNum;
        }
        // Reached when no bytes could be read, or when no shared stream exists.
        this.loadSucceeded = false;
        setError("Can't load font");
        return 0;
    }

    /**
     * Returns the {@link FontRecord} looked up for this font; triggers lazy load if needed.
     *
     * @return the font record, or {@code null}
     */
    @Override
    public final FontRecord getFontFile() {
        ensureLoaded();
        return this.fontProgram;
    }

    /**
     * Returns the character map (encoding) for this font.
     * The map is built lazily on first access and cached for subsequent calls.
     *
     * @return the {@link CharMap} for this font
     */
    @Override
    public final CharMap getEncoding() {
        if (charMap == null) {
            charMap = EncodingFactory.create(this);
        }
        return charMap;
    }

    /**
     * Undoes forceEmbed, so embedFont checks the license again.
     */
    public final void cancelEmbedRequest() {
        this.embedRequested = false;
    }

    /**
     * Returns the Subtype value from the font dictionary.
     *
     * @return the name for the {@code Subtype} key
     */
    @Override
    public final PdfName getSubtype() {
        return getFontDict().getEntry("Subtype").asName();
    }

    /**
     * Unless the font program is a CID font, gives the BaseFont a random subset
     * tag and embeds the font file; records whether this happened.
     */
    @Override
    public final void prepareBaseFont() {
        // Format 2 programs, and TrueType programs with a CID map, are left untagged, and
        // hasSubsetTag is set to false.
        FontProgram fontFile = getFontProgram();
        boolean z;
        if (fontFile.getFormat() != 2 && (!(fontFile instanceof TrueTypeProgram) || ((TrueTypeProgram) fontFile).getCidMap() == null)) {
            // Registers the font with the dictionary's context, keyed by the program's object key,
            // before BaseFont is renamed.
            PdfContext.forDictionary(getFontDict()).addFontRef(this, fontFile.getObjectKey());
            setBaseFont(FontFactory.toPdfName(FontFactory.toPdfString(addSubsetPrefix(fontFile.getPostScriptName()))));
            z = true;
            // updateFontFile(true) embeds the file, or only sets the flag when a cached Type1
            // program exists.
            updateFontFile(true);
        } else {
            z = false;
        }
        this.hasSubsetTag = z;
    }

    /**
     * Returns the descriptor's ascent (in 1/1000 text-space units) scaled by the font size.
     *
     * @param fontSize the font size
     * @return the scaled ascent, or 0.0 if font descriptor or ascent is null
     */
    @Override
    public double getFontWidth(double fontSize) {
        // For example, an Ascent of 800 at size 12 gives 0.8 * 12 = 9.6.
        return getFontDescriptorObj() != null && getFontDescriptorObj().getAscent() != null ? (getFontDescriptorObj().getAscent().getValue() / 1000.0d) * fontSize : 0.0;
    }

    /**
     * Updates the internal embedded-file flag by checking if any FontDescriptor
     * entry (FontFile, FontFile2, FontFile3) is present.
     */
    public final void updateEmbeddedFlag() {
        FontDescriptorView fontDescriptorObj = getFontDescriptorObj();
        if (fontDescriptorObj != null) {
            this.fileEmbedded = getFontDescriptorObj().getFontFile() != null || getFontDescriptorObj().getFontFile3() != null || getFontDescriptorObj().getFontFile2() != null;
            return;
        }
        this.fileEmbedded = false;
    }

    /**
     * Reads the context's Type1 program for this font; getFontProgram, readFontBytes and
     * updateFontFile all test it first.
     */
    public final Type1Program getCachedFont() {
        return PdfContext.forDictionary(getFontDict()).getCachedProgram(this);
    }

    protected final void setSubset(boolean z) {
        this.subset = z;
    }

    @Override
    public FontProgram getFontProgram() {
        // A cached Type1 program from the context wins over the loaded record.
        ensureLoaded();
        if (getCachedFont() != null) {
            return getCachedFont();
        }
        // Builds the program once. If building fails, the FontFile3 content is retried as a type 0
        // record. If that also fails, a loader handle substitutes and the load is marked as
        // failed.
        if (this.loadedFont == null && this.loadedProgram != null) {
            try {
                this.loadedFont = FontFactory.createLoadedProgram(getContext(), this.loadedProgram);
            } catch (RuntimeException e) {
                try {
                    this.loadedProgram = FontRecord.create(new FontStream(getFontDescriptorObj().getFontFile3().getContent()), 0);
                    this.loadedFont = FontFactory.createLoadedProgram(getContext(), this.loadedProgram);
                } catch (RuntimeException e2) {
                    this.loadSucceeded = false;
                    this.embeddedProgram = FontLoader.loadHandle(this);
                    this.loadedProgram = this.embeddedProgram.getRecord();
                    this.fontProgram = null;
                    this.loadedFont = FontFactory.createLoadedProgram(getContext(), this.loadedProgram);
                }
            }
        }
        return this.loadedFont;
    }

    @Override
    public FontDescriptorView getFontDescriptorObj() {
        // Both sides of the condition require a FontDescriptor key, so the descriptor is resolved
        // exactly when that key exists, and is cached from then on.
        if (this.fontDescriptor == null && (getFontDict() != null && ((!this.subset && getFontDict().hasKey("FontDescriptor")) || getFontDict().hasKey("FontDescriptor")))) {
            PdfObject entry = getFontDict().getEntry("FontDescriptor");
            // A non-stream entry is first wrapped in a new font file object; a stream-like entry
            // is used through its indirect reference.
            this.fontDescriptor = FontFactory.createDescriptor(this, !entry.isStreamLike() ? FontFactory.createFontFile(this, getDocument().getObjects(), 0, entry) : entry.getIndirectRef());
        }
        return this.fontDescriptor;
    }

    public final FontFileHandle getFontFileHandle() {
        return this.embeddedProgram;
    }

    @Override
    public final String getBaseFontName() {
        // Parsing on first access also fills subsetName.
        if (this.baseFontName == null) {
            parseBaseFontName();
        }
        return this.baseFontName;
    }

    @Override
    public final boolean isSubset() {
        return this.subset;
    }

    @Override
    public final boolean isOpenTypeFont() {
        // True only when getFontProgram returns a Type1Program, including the one cached in the
        // context.
        return getFontProgram() instanceof Type1Program;
    }

    public boolean fillFontFile(FontNameRequest fontFileRequest, PdfString[] result) {
        // Maps the requested name through the encoding and always reports success; result must
        // have at least one slot.
        result[0] = FontFactory.createFontFileRef(getEncoding().lookup(fontFileRequest.fontName), this, false);
        return true;
    }

    @Override
    public final PdfName getType() {
        return getFontDict().getEntry("Type").asName();
    }

    @Override
    public final void revertToBaseFont() {
        // A Type1Program is unwrapped to its inner program, so BaseFont gets the inner PostScript
        // name without a tag.
        FontProgram fontProgram = getFontProgram() instanceof Type1Program ? ((Type1Program) getFontProgram()).getInnerProgram() : getFontProgram();
        PdfContext.forDictionary(getFontDict()).removeFont(this);
        setBaseFont(FontFactory.toPdfName(FontFactory.toPdfString(fontProgram.getPostScriptName())));
        // The descriptor's FontName is set to the new BaseFont name; this needs a descriptor to be
        // present.
        getFontDescriptorObj().setFontName(getBaseFontObject());
        updateFontFile(false);
        this.hasSubsetTag = false;
    }

    @Override
    public boolean isLoaded() {
        // Forces loading first, so the flag reflects the finished lookup.
        ensureLoaded();
        return this.loadSucceeded;
    }

    /**
     * Embeds the full font file and marks the font as carrying a subset tag.
     */
    @Override
    public final void embedFontData() {
        // The bytes must be read before loadedProgram is cleared, because readFontBytes reads
        // through getLoadedProgram(). A null result is recorded as a load failure and nothing is
        // attached.
        byte[] readFontBytes = readFontBytes();
        if (readFontBytes == null) {
            this.loadSucceeded = false;
            setError("Can't load font");
            return;
        }
        // The stream gets Length1 equal to the byte count before it is wrapped in a new file
        // object and attached.
        PdfDictionary createFontStream = FontFactory.createFontStream(this, 2, readFontBytes);
        createFontStream.put("Length1", FontFactory.toPdfNumber(readFontBytes.length));
        attachFontFile(FontFactory.createFontFile(this, getDocument().getObjects(), 0, createFontStream));
        updateFontFile(true);
        this.hasSubsetTag = true;
        // Clearing both loaded fields makes the next getter reload from the newly attached file.
        this.loadedProgram = null;
        this.loadedFont = null;
        PdfContext.forDictionary(getFontDict()).registerFont(this);
    }

    /**
     * Returns the font program built from the looked-up font record while a
     * substitute font handle is in use.
     *
     * @return the font program, or {@code null}
     */
    @Override
    public final FontProgram getEmbeddedFont() {
        ensureLoaded();
        // Built only when a loader handle exists and a cache record was found; subset fonts get a
        // CID program.
        if (this.cachedFont == null && hasFontProgram()) {
            FontRecord fontRecord = this.fontProgram;
            if (fontRecord != null) {
                this.cachedFont = this.subset ? FontFactory.createCidProgram(fontRecord) : FontFactory.createLoadedProgram(getContext(), this.fontProgram);
            }
        }
        return this.cachedFont;
    }

    @Override
    public double getFontWidthScaled(double fontSize) {
        // Same computation as getFontWidth, using Descent instead: a Descent of -200 at size 10
        // gives -0.2 * 10 = -2.0.
        return getFontDescriptorObj() != null && getFontDescriptorObj().getDescent() != null ? (getFontDescriptorObj().getDescent().getValue() / 1000.0d) * fontSize : 0.0;
    }

    /**
     * Subclasses link the new font file object into their descriptor; embedFont, embedFontData and
     * updateFontFile call this.
     */
    public abstract void attachFontFile(PdfStringContext fontFile);

    @Override
    public void updateFontFile(boolean embed) {
        // With a cached Type1 program, only the flag changes; turning embedding off reverts
        // BaseFont, through the inner font for a FontWrapper.
        if (getCachedFont() != null) {
            this.fileEmbedded = embed;
            if (!embed) {
                if (this instanceof FontWrapper) {
                    ((FontWrapper) this).getInner().revertToBaseFont();
                    return;
                }
                revertToBaseFont();
            }
            return;
        }
        // Otherwise, work is done only for a loaded, non-subset font without a loader handle.
        if (isLoaded() && !hasFontProgram() && !this.subset) {
            PdfDictionary pdfDictionary = null;
            if (embed) {
                // Embedding mirrors embedFont: clear the old entries, read or share the bytes,
                // then attach. A failure marks the load as failed without setting an error
                // message.
                if (!this.fileEmbedded) {
                    if (getFontDescriptorObj() != null) {
                        if (getFontDescriptorObj().getDictionary().hasKey("FontFile")) {
                            getFontDescriptorObj().getDictionary().remove("FontFile");
                        }
                        if (getFontDescriptorObj().getDictionary().hasKey("FontFile2")) {
                            getFontDescriptorObj().getDictionary().remove("FontFile2");
                        }
                        if (getFontDescriptorObj().getDictionary().hasKey("FontFile3")) {
                            getFontDescriptorObj().getDictionary().remove("FontFile3");
                        }
                    }
                    if (!"Times New Roman".equals(getFontProgram().getPostScriptName()) && !"MS Gothic".equals(getFontProgram().getPostScriptName())
                            || isEmbeddable() || getFontProgram() instanceof Type1Program) {
                        byte[] readFontBytes2 = readFontBytes();
                        if (readFontBytes2 != null) {
                            pdfDictionary = FontFactory.createFontStream(this, 2, readFontBytes2);
                            pdfDictionary.put("Length1", FontFactory.toPdfNumber(readFontBytes2.length));
                        }
                    } else {
                        // Same shared-stream lookup as in embedFont, keyed by PostScript name.
                        Object[] sharedStreams = {null};
                        boolean missing = !getContext().getFontRegistry().getFontFiles().find(getFontProgram().getPostScriptName(), sharedStreams);
                        Object sharedStream = sharedStreams[0];
                        if (missing) {
                            byte[] readFontBytes = readFontBytes();
                            if (readFontBytes != null) {
                                PdfStream createFontStream = FontFactory.createFontStream(this, 2, readFontBytes);
                                sharedStream = createFontStream;
                                createFontStream.put("Length1", FontFactory.toPdfNumber(readFontBytes.length));
                                getContext().getFontRegistry().getFontFiles().store(getFontProgram().getPostScriptName(), sharedStream);
                            }
                        }
                        if (sharedStream != null) {
                            pdfDictionary = ((PdfStream) sharedStream).getStreamContent().getStream();
                        }
                    }
                    if (pdfDictionary == null) {
                        this.loadSucceeded = false;
                        return;
                    }
                    attachFontFile(FontFactory.createFontFile(this, getDocument().getObjects(), 0, pdfDictionary));
                    this.fileEmbedded = true;
                }
            } else {
                // Turning embedding off deletes each font file object from the document before
                // removing its key. It then clears loadedProgram, so the next access reloads
                // without the file.
                if (getFontDescriptorObj() != null) {
                    if (getFontDescriptorObj().getDictionary().hasKey("FontFile")) {
                        PdfStringContext fontFile = getFontDescriptorObj().getDictionary().getEntry("FontFile").getIndirectRef();
                        if (fontFile != null) {
                            getDocument().removeObject(fontFile);
                        }
                        getFontDescriptorObj().getDictionary().remove("FontFile");
                    }
                    if (getFontDescriptorObj().getDictionary().hasKey("FontFile2")) {
                        PdfStringContext fontFile2 = getFontDescriptorObj().getDictionary().getEntry("FontFile2").getIndirectRef();
                        if (fontFile2 != null) {
                            getDocument().removeObject(fontFile2);
                        }
                        getFontDescriptorObj().getDictionary().remove("FontFile2");
                    }
                    if (getFontDescriptorObj().getDictionary().hasKey("FontFile3")) {
                        PdfStringContext fontFile3 = getFontDescriptorObj().getDictionary().getEntry("FontFile3").getIndirectRef();
                        if (fontFile3 != null) {
                            getDocument().removeObject(fontFile3);
                        }
                        getFontDescriptorObj().getDictionary().remove("FontFile3");
                    }
                    this.loadedProgram = null;
                }
                // Here embed is false, so the font now counts as not embedded.
                this.fileEmbedded = embed;
            }
        }
    }

    /**
     * Clears the loaded font program and loads it again.
     */
    public final void reset() {
        // fontProgram, embeddedProgram and cachedFont keep their values; ensureLoaded overwrites
        // only the fields that its chosen branch sets.
        this.loadedFont = null;
        this.loadedProgram = null;
        ensureLoaded();
    }

    /**
     * Sets the font descriptor for this font object, replacing any existing one.
     *
     * @param fontDescriptor the font descriptor
     */
    public final void setFontDescriptor(FontDescriptorView fontDescriptor) {
        // The dictionary entry and the cached view are updated together, so getFontDescriptorObj
        // returns the new descriptor.
        getFontDict().put("FontDescriptor", fontDescriptor);
        this.fontDescriptor = fontDescriptor;
    }

    @Override
    public final boolean hasFontProgram() {
        ensureLoaded();
        // True when loading ended with a loader handle or a registered embedded file.
        return this.embeddedProgram != null;
    }

    @Override
    public boolean loadFontFile(String fileName, PdfString[] result) {
        return fillFontFile(new FontNameRequest(fileName), result);
    }

    public final void forceEmbed() {
        // Skips embedFont's license check until cancelEmbedRequest is called.
        this.embedRequested = true;
    }

    @Override
    public final FontRecord getLoadedProgram() {
        ensureLoaded();
        return this.loadedProgram;
    }

    public final void setLoadedFont(FontProgram fontProgram) {
        // Installs a program directly. Setting loadedProgram stops ensureLoaded from replacing it,
        // and clearing the handle makes hasFontProgram report false.
        this.embeddedProgram = null;
        this.loadSucceeded = true;
        this.loadedFont = fontProgram;
        this.loadedProgram = fontProgram.getRecord();
    }

    @Override
    public final boolean isEmbeddable() {
        // Returns the subset-tag flag, parsing BaseFont first if needed.
        if (this.subsetName == null) {
            parseBaseFontName();
        }
        return this.hasSubsetTag;
    }

    /**
     * Returns the PDF dictionary underlying this font, cast to {@link PdfDictionary}.
     * Lazily initializes the dictionary on first call.
     *
     * @return the font PDF dictionary
     */
    public final PdfDictionary getFontDict() {
        if (this.baseFontDict == null) {
            // The dictionary is cast once and then reused.
            this.baseFontDict = ByteOps.cast(getValue(), PdfDictionary.class);
        }
        return this.baseFontDict;
    }

    @Override
    public boolean isEmbedded() {
        // Subset fonts always report not embedded, whatever fileEmbedded holds.
        if (this.subset) {
            return false;
        }
        return this.fileEmbedded;
    }

    @Override
    public final PdfName getBaseFontObject() {
        // Null when there is no dictionary or no BaseFont key.
        return (getFontDict() == null || !getFontDict().hasKey("BaseFont")) ? null : getFontDict().getEntry("BaseFont").asName();
    }

    protected final void setFileEmbedded(boolean fileEmbedded) {
        // Sets the flag without touching the descriptor's font file entries.
        this.fileEmbedded = fileEmbedded;
    }

}
