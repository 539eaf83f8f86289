/*
 * Wraps a PDF font descriptor dictionary together with the font it belongs to. The public
 * two-argument constructor wraps an existing descriptor source. The other constructors build a new
 * dictionary holding Type, FontName, FontBBox, ItalicAngle, Ascent, Descent and Flags, and
 * optionally CapHeight and StemV. Every getter reads through getDictionary and getEntry, and
 * optional keys give null when absent. For Type3 fonts the FontBBox, StemV, Ascent and Descent
 * entries are treated as optional. CharSet and CIDSet objects are built on first request and
 * cached, and the resolved name is computed once.
 */
package geo.layer.engine.fonts;

import geo.layer.engine.naming.NameResolver;
import geo.layer.core.port.net.system.ArgumentNullException;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.engine.system.runtime.ByteOps;
import geo.layer.engine.values.Values;
import pdf.catalog.Rectangle;
import pdf.objects.PdfArray;
import geo.layer.model.objects.PdfDescriptorSource;
import pdf.objects.PdfDictionary;
import geo.layer.model.objects.PdfName;
import pdf.objects.PdfNumber;
import pdf.objects.PdfObject;
import geo.layer.model.objects.PdfObjectWrapper;
import geo.layer.model.objects.PdfObjects;
import geo.layer.model.objects.PdfStream;

public class PdfFontDescriptor extends PdfObjectWrapper implements FontDescriptorView {

	private CharSet charSet;
	/**
	 * Filled together with cachedName by getResolvedName.
	 */
	private String cachedBaseName;
	private CidSet cidSet;
	private String cachedName;
	/**
	 * Non-null after construction: the wrapping constructor rejects null, and the building
	 * constructor dereferences font before storing it, so getters use it without a check.
	 */
	private PdfFont fontObject;

	public PdfFontDescriptor(PdfFont font, PdfDescriptorSource source) {

		super(source, source.getDocument(), source.getObjectRef());

		if (font == null) {
			throw new ArgumentNullException("font");
		}

		fontObject = font;
	}

	private PdfFontDescriptor(
			PdfFont font,
			PdfName fontName,
			int flags,
			PdfArray fontBBox,
			PdfNumber italicAngle,
			PdfNumber ascent,
			PdfNumber descent) {

		super(font, font.getOwnerContext().getRegistry(), 0);

		// Must come first, because getDictionary casts the value set here and every following put
		// writes into it.
		this.setValue(Values.wrapFont(font));

		this.getDictionary().put("Type", Values.name("FontDescriptor"));
		this.getDictionary().put("FontName", fontName);
		this.getDictionary().put("FontBBox", fontBBox);
		this.getDictionary().put("ItalicAngle", italicAngle);
		this.getDictionary().put("Ascent", ascent);
		this.getDictionary().put("Descent", descent);
		// Stored as a PdfNumber; getFlags turns it back into an int with intValue.
		this.getDictionary().put("Flags", Values.number(flags));

		this.fontObject = font;
	}

	public PdfFontDescriptor(PdfFont font,
							 PdfName fontName,
							 int flags,
							 PdfArray fontBBox,
							 PdfNumber italicAngle,
							 PdfNumber ascent,
							 PdfNumber descent,
							 PdfNumber capHeight,
							 PdfNumber stemV) {

		this(font, fontName, flags, fontBBox, italicAngle, ascent, descent);

		// Added after the chained constructor has created the base entries.
		this.getDictionary().put("CapHeight", capHeight);
		this.getDictionary().put("StemV", stemV);
	}

	private PdfObject getEntry(String key) {
		return PdfObjects.unwrap(getDictionary().getEntry(key));
	}

	private boolean hasEntry(String key) {
		return getDictionary().hasKey(key);
	}

	@Override
	public final PdfStream getFontFile() {
		// The key check and the null check on the unwrapped entry both fall back to null; a
		// present entry is returned as a stream through asMetadata.
		if (this.hasEntry("FontFile")) {
			PdfObject entry = getEntry("FontFile");

			if (entry != null) {
				return entry.asMetadata();
			}
		}

		return null;
	}

	@Override
	public final PdfStream getFontFile2() {
		if (this.hasEntry("FontFile2")) {
			PdfObject entry = getEntry("FontFile2");

			if (entry != null) {
				return entry.asMetadata();
			}
		}

		return null;
	}

	@Override
	public final PdfName getFontName() {
		if (this.hasEntry("FontName")) {
			return getEntry("FontName").asName();
		}

		return null;
	}

	@Override
	public final CharSet getCharSet() {
		// Built only for a SimpleFont whose dictionary has a CharSet key; otherwise it stays null
		// and the check repeats on each call. A value given through setCharSet is returned as is.
		if (charSet == null && fontObject instanceof SimpleFont && this.hasEntry("CharSet")) {
			charSet = new CharSet((SimpleFont) fontObject, getEntry("CharSet").asString());
		}

		return charSet;
	}

	@Override
	public final PdfStream getFontFile3() {
		if (this.hasEntry("FontFile3")) {
			PdfObject entry = getEntry("FontFile3");

			if (entry != null) {
				return entry.asMetadata();
			}
		}

		return null;
	}

	@Override
	public final Rectangle getFontBBox() {
		// Only Type3 fonts may lack FontBBox; for any other font type the entry is read without a
		// presence check.
		if ("Type3".equals(fontObject.getType().getName()) && !hasEntry("FontBBox")) {
			return null;
		}

		return Values.rectangle(getEntry("FontBBox").toArray());
	}

	@Override
	public final PdfNumber getStemV() {
		if ("Type3".equals(fontObject.getType().getName()) && !hasEntry("StemV")) {
			return null;
		}

		return getEntry("StemV").asNumber();
	}

	@Override
	public final PdfNumber getAscent() {
		if ("Type3".equals(fontObject.getType().getName())) {
			if (hasEntry("Ascent")) {
				return getEntry("Ascent").asNumber();
			} else {
				return null;
			}
		} else {
			// Non-Type3 fonts skip the key check and rely on the null check of the unwrapped
			// entry.
			PdfObject entry = getEntry("Ascent");

			if (entry != null) {
				return entry.asNumber();
			}

			return null;
		}
	}

	@Override
	public final PdfNumber getMissingWidth() {
		if (this.hasEntry("MissingWidth")) {
			return getEntry("MissingWidth").asNumber();
		}

		return null;
	}

	@Override
	public final PdfNumber getItalicAngle() {
		// No presence check, so the descriptor is expected to always contain ItalicAngle.
		return getEntry("ItalicAngle").asNumber();
	}

	@Override
	public final PdfNumber getDescent() {
		if ("Type3".equals(fontObject.getType().getName())) {
			if (hasEntry("Descent")) {
				return getEntry("Descent").asNumber();
			} else {
				return null;
			}
		} else {
			PdfObject entry = getEntry("Descent");

			if (entry != null) {
				return entry.asNumber();
			}

			return null;
		}
	}

	@Override
	public final CidSet getCIDSet() {
		if (cidSet == null && fontObject instanceof CidFont && this.hasEntry("CIDSet")) {
			// Built from the CIDSet stream only when the font is a CidFont; after a setCIDSet
			// call, that value is returned instead.
			cidSet = new CidSet((CidFont) fontObject, getEntry("CIDSet").asMetadata());
		}

		return cidSet;
	}

	@Override
	public final PdfNumber getXHeight() {
		if (this.hasEntry("XHeight")) {
			return getEntry("XHeight").asNumber();
		}
		return null;
	}

	@Override
	public final int getFlags() {
		// Flags is read without a presence check and truncated to an int.
		return getEntry("Flags").asNumber().intValue();
	}

	@Override
	public final PdfNumber getLeading() {
		if (this.hasEntry("Leading")) {
			return getEntry("Leading").asNumber();
		} else {
			return null;
		}
	}

	@Override
	public final void setCharSet(CharSet charSet) {
		this.charSet = charSet;

		if (this.hasEntry("CharSet")) {
			// An existing key is overwritten with putEntry and a new key is added with put;
			// charSet must be non-null because toPdfObject is called on it.
			getDictionary().putEntry("CharSet", this.charSet.toPdfObject());
		} else {
			getDictionary().put("CharSet", this.charSet.toPdfObject());
		}
	}

	public final PdfDictionary getDictionary() {
		return ByteOps.cast(this.getValue(), PdfDictionary.class);
	}

	@Override
	public final void setFontName(PdfName fontName) {
		// The cached result of getResolvedName is not recomputed after the name changes here.
		this.getDictionary().put("FontName", fontName);
	}

	// Resolves the font name once and caches both the resolved and the base name.
	@Override
	public final String getResolvedName() {

		if (cachedName == null) {
			// Without a FontName entry, MessageCatalog.DEFAULT_NAME is used as the starting name.
			cachedName = getFontName() != null ? getFontName().getName() : MessageCatalog.DEFAULT_NAME;

			// One-element arrays act as out parameters, letting NameResolver.resolve replace both
			// the name and the base name.
			String[] names = new String[]{cachedName};
			String[] baseNames = new String[]{cachedBaseName};

			NameResolver.resolve(cachedName, names, baseNames);

			cachedName = names[0];
			cachedBaseName = baseNames[0];
		}

		return cachedName;
	}

	@Override
	public final PdfNumber getStemH() {
		if (this.hasEntry("StemH")) {
			return getEntry("StemH").asNumber();
		}

		return null;
	}

	@Override
	public final void setCIDSet(CidSet cidSet) {
		// Only the cached object changes; unlike setCharSet, nothing is written to the dictionary.
		this.cidSet = cidSet;
	}

	@Override
	public final PdfNumber getCapHeight() {
		if (this.hasEntry("CapHeight")) {
			return getEntry("CapHeight").asNumber();
		} else {
			return null;
		}
	}
}
