/*
 * Serves glyphs, names, style flags and string widths for a font backed by a FontFile and parsed
 * FontData. Glyphs are built on demand by running a GlyphInterpreterImpl over the font's bytes
 * through a shared GlyphBuffer guarded by glyphLock. The cmap table and the glyph table loader are
 * created lazily with double-checked locking on their own locks. getStringWidth ties these
 * together: it maps each character's name variants through the cmap's name lookup, or through the
 * loader for Type1Font subclasses.
 */
package geo.layer.text.fonts.core;

import geo.layer.text.fonts.common.util.ByteOps;
import geo.layer.core.port.net.system.ArrayView;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.compat.core.system.collections.generic.ArrayBackedList;

public class TrueTypeFont extends FontBase {
    private GlyphBuffer glyphBuffer;
    private ArrayBackedList<Double> glyphCache;
    private Object glyphLock = new Object();
    private FontData fontData = new FontData();
    private volatile CmapTable cmapTable;
    private Object subsetLock = new Object();
    private Object loaderLock;
    private Object cmapLock;
    private FontFile tableDirectory;
    private volatile Type1Loader glyphSetCache;

    TrueTypeFont(FontFile fontFile) {
        this.tableDirectory = fontFile;
        this.loaderLock = new Object();
        this.cmapLock = new Object();
        this.glyphBuffer = new GlyphBuffer();
        this.glyphCache = new ArrayBackedList<>();
    }

    /**
     * Bold sets 2, and italic, oblique or a nonzero italic angle sets 4; with neither, the result
     * is 1. A style name of "Bold Italic" gives 6, and a null style name gives 1 even when the
     * italic angle is nonzero.
     */
    @Override
    public int getStyleFlags() {
        String styleName = getTables().getMetadata().getStyleName();
        double d = getTables().getMetadata().getItalicAngle();
        int i = 0;
        if (styleName != null) {
            String normalizedName = MessageCatalog.normalize(styleName);
            if (MessageCatalog.find(normalizedName, "bold") != -1) {
                i = 2;
            }
            if ((d != 0.0D) || (MessageCatalog.find(normalizedName, "italic") != -1) ||
                    (MessageCatalog.find(normalizedName, "oblique") != -1)) {
                i |= 4;
            }
        }
        return i == 0 ? 1 : i;
    }

    final ArrayBackedList<Double> getGlyphCache() {
        return this.glyphCache;
    }

    @Override
    public String getFullName() {
        return getTables().getMetadata().getFullName();
    }

    /**
     * A GlyphName key is looked up by name and may give null; otherwise the key must carry a
     * GlyphId, and any other key throws UnsupportedGlyphException.
     */
    @Override
    public Glyph getGlyphByCode(GlyphKey key) {
        GlyphName glyphName = ByteOps.findAnnotation(key, GlyphName.class);
        if (glyphName != null)
            return getGlyphByName(glyphName.getName());
        GlyphId glyphId = ByteOps.findAnnotation(key, GlyphId.class);
        if (glyphId == null)
            throw new UnsupportedGlyphException("Integer Glyph ID is not supported for this font type.");
        return getGlyphByIndex(glyphId.getValue());
    }

    @Override
    public FontSubsetter createSubsetter() {
        // Type1Font subclasses cannot be subsetted; every other font gets a subsetter bound to
        // this instance.
        if ((this instanceof Type1Font)) {
            throw new UnsupportedSubsettingException("Requested font type subsetting is not supported.");
        }
        return new SynchronizedWeightedGraph(this);
    }

    FontData getTables() {
        return this.fontData;
    }

    @Override
    public String getPostScriptName() {
        return getTables().getPostScriptName();
    }

    public Glyph getGlyphByIndex(int index) {
        // The index selects a record of the table index, and that record's offset is where
        // interpretation starts.
        CharStringEntry entry = getTables().getTableIndex().records[index];
        Glyph glyph = new Glyph();
        GlyphInterpreter interpreter = new GlyphInterpreterImpl(getTables().getSource().getBytes());
        interpreter.setHandler(new GlyphCollector(interpreter, this, glyph));
        // glyphBuffer is shared by all calls, so seek, run and release happen under glyphLock, and
        // release runs even if interpretation throws.
        synchronized (this.glyphLock) {
            try {
                this.glyphBuffer.seek(entry.getOffset());
                interpreter.run(this.glyphBuffer);
            } finally {
                this.glyphBuffer.release();
            }
        }
        return glyph;
    }

    @Override
    public int getFlags() {
        return 1;
    }

    public Glyph getGlyphByName(String name) {
        // A name missing from the name index yields null rather than an exception.
        return getTables().getTableIndex().nameIndex.containsKey(name) ?
                getGlyphByIndex(((Integer) getTables().getTableIndex().nameIndex.get(name)).intValue()) : null;
    }

    @Override
    public FontFile getFontFile() {
        return this.tableDirectory;
    }

    @Override
    public int getGlyphCount() {
        return ArrayView.wrapSingle(getTables().getTableIndex().records).getLength();
    }

    @Override
    public double getStringWidth(String text, double fontSize) {
        NameLookup nameLookup = ((CmapTable) getCmap()).getNameLookup();
        double d = 0.0D;
        int i;
        // Each character tries its variant names in order and stops at the first one that
        // contributes a width; a character with no usable variant adds nothing.
        for (int j = 0; j < text.length(); j++) {
            i = GlyphVariants.getInstance().countVariants(text.charAt(j));
            // the first variant that yields a width is used for the character
            for (int k = 0; k < i; k++) {
                String str = GlyphVariants.getInstance().variant(text.charAt(j), k);
                // Type1Font subclasses take widths from the loader, where a width of 0 counts as
                // not found.
                if ((this instanceof Type1Font)) {
                    double d1 = ((Type1Loader) getGlyphTableLoader()).getWidth(new GlyphName(str));
                    if (d1 != 0.0D) {
                        d += d1;
                        break;
                    }
                } else if (nameLookup.containsName(str)) {
                    int code = nameLookup.codeFor(str);
                    Glyph glyph = getGlyphByCode(new GlyphId(code));
                    if (glyph != null) {
                        d += glyph.getAdvanceWidth();
                        break;
                    }
                }
            }
        }
        // Widths are summed in thousandths of the font size: 750 units at size 12 give 9.0.
        return d * fontSize / 1000.0D;
    }

    @Override
    public Cmap getCmap() {
        // cmapTable is volatile so the unlocked first check sees a completely constructed table.
        if (this.cmapTable == null) {
            synchronized (this.cmapLock) {
                if (this.cmapTable == null)
                    this.cmapTable = new CmapTable(this);
            }
        }
        return this.cmapTable;
    }

    @Override
    public GlyphTableLoader getGlyphTableLoader() {
        // Same lazy pattern as getCmap; the loader created is a Type1Loader whatever the font
        // kind.
        if (this.glyphSetCache == null) {
            synchronized (this.loaderLock) {
                if (this.glyphSetCache == null)
                    this.glyphSetCache = new Type1Loader(this);
            }
        }
        return this.glyphSetCache;
    }

}
