package geo.layer.core.runtime.drawing;

import geo.layer.imaging.internal.core.collections.FloatList;
import geo.layer.imaging.internal.core.common.StringUtils;
import geo.layer.imaging.internal.core.exceptions.ArgumentException;
import geo.layer.imaging.internal.core.exceptions.NullArgumentException;
import geo.layer.imaging.meta.EnumFormatter;

/** Text layout and formatting settings. */
public final class TextFormat extends Disposable2 {
	/** Create the format object. */
	public TextFormat() {
		// Zero means no format flags are set.
		this(0);
	}

	/**
	 * Create the format object, and setting the specified format flags.
	 *
	 * @param options One or more format flags.
	 */
	public TextFormat(int options) {
		this.formatFlags = options;
		this.alignment = 0;
		this.indent = 0;
		// Line spacing starts at 1; every other setting starts at 0.
		this.lineSpacing = 1;
		this.trimming = 0;
		this.hotkeyPrefix = 0;
		this.language = 0;
	}

	/** Sets the indentation, in number of paragraphs. */
	public final void setIndent(int value) {
		indent = value;
	}

	/** Gets the indentation. */
	public final int getIndent() {
		return indent;
	}

	/** Sets the trimming to be used for lines that do not fit in the render area. */
	public final void setTrimming(int value) {
		trimming = value;
	}

	/** Sets the handling of hotkey prefixes. */
	public final void setHotkeyPrefix(int value) {
		hotkeyPrefix = value;
	}

	/** Spacing between lines. */
	private int lineSpacing;

	/** Gets the trimming to be used for lines that do not fit in the render area. */
	public final int getTrimming() {
		return trimming;
	}

	/** Sets the specify language used for text. */
	public final void setLanguage(int value) {
		language = value;
	}

	/** Gets the language used for text. */
	public final int getLanguage() {
		return language;
	}

	/** Text tab stops. */
	private FloatList tabStopList = new FloatList();

	/** Returns the tab stops. */
	public final float[] getTabStops() {
		return tabStopList.toArray();
	}

	public final void setTabStops(float firstTabOffset, float[] tabStops) {
		// Zero is accepted; only negative offsets are rejected.
		if (firstTabOffset < 0) {
			throw new ArgumentException("Must be positive number.", "firstTabOffset");
		}
		// Both arguments are checked before any field changes, so a rejected call leaves the
		// offset and the stops as they were.
		if (tabStops == null) {
			throw new NullArgumentException("tabStops");
		}
		this.firstTabOffset = firstTabOffset;
		// Replaces the previous stops rather than appending; an empty array clears them.
		tabStopList.clear();
		tabStopList.addAll(tabStops);
	}

	/** Gets the handling of hotkey prefixes. */
	public final int getHotkeyPrefix() {
		return hotkeyPrefix;
	}

	/** First tab stop offset for the text format object. */
	private float firstTabOffset;

	/** Returns the first tab stop offset for the text format object. */
	public final float getFirstTabOffset() {
		return firstTabOffset;
	}

	/** Contains format flags that control various aspects of text layout information. */
	private int formatFlags;

	/** Gets the general format flags for the format object. */
	public final int getFormatFlags() {
		return formatFlags;
	}

	/** Horizontal alignment option. */
	private int alignment;

	/** Gets the horizontal alignment option. */
	public final int getAlignment() {
		return alignment;
	}

	/** Sets the horizontal alignment option. */
	public final void setAlignment(int value) {
		alignment = value;
	}

	/** Indicates the line spacing. */
	public final int getLineSpacing() {
		return lineSpacing;
	}

	/** Sets the line spacing. */
	public final void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	/**
	 * Returns a text formatted.
	 *
	 * @return A formatted text string.
	 */
	@Override
	public final String toString() {
		// Only the format flags appear in the text, rendered by name through StringFormatFlags;
		// other settings do not change it.
		return StringUtils.concat("[StringFormat, FormatFlags=",
				EnumFormatter.format(StringFormatFlags.class, getFormatFlags()),
				"]");
	}

	/** Trimming mode. */
	private int trimming;

	/** Indentation width. */
	private int indent;

	/** Language used for text. */
	private int language;

	/** Handling of hotkey prefixes. */
	private int hotkeyPrefix;
}
