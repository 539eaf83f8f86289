package geo.layer;

/**
 * The text defaults and colours of a text feature. Until the feature is placed (mode 0), colour
 * changes wait in pending; once placed (mode 1) they are applied at once, and applying recolours
 * every run with the fill colour.
 */
public class TextState
{
	int mode;
	Pending pending;
	private final TextFeature feature;
	private String fontName = "Helvetica";
	private float fontSize = FontDefaults.DEFAULT_SIZE;
	private int fontStyle;
	private int fillColor = 0xFF000000;
	private int strokeColor = 0xFF000000;

	/**
	 * Colours set but not applied yet; null when not set.
	 */
	public static final class Pending
	{
		Integer fill;
		Integer stroke;
	}

	public TextState(TextFeature feature)
	{
		this.feature = feature;
	}

	public String defaultFontName()
	{
		return fontName;
	}

	public float defaultFontSize()
	{
		return fontSize;
	}

	public int defaultColor()
	{
		return fillColor;
	}

	public int defaultStyle()
	{
		return fontStyle;
	}

	public void setFillColor(int color)
	{
		Pending p = mode == 1 || pending == null ? new Pending() : pending;
		p.fill = color;
		set(p);
	}

	public void setStrokeColor(int color)
	{
		Pending p = mode == 1 || pending == null ? new Pending() : pending;
		p.stroke = color;
		set(p);
	}

	private void set(Pending p)
	{
		if (mode == 1)
			apply(p);
		else
			pending = p;
	}

	public boolean hasPending()
	{
		return pending != null;
	}

	public void apply(Pending p)
	{
		if (p.stroke != null)
			strokeColor = p.stroke;
		if (p.fill != null)
		{
			fillColor = p.fill;
			for (TextRun run : feature.getItems())
				run.style().setColor(fillColor);
		}
		pending = null;
	}

	public void copyFrom(TextState other)
	{
		fontName = other.fontName;
		fontSize = other.fontSize;
		fontStyle = other.fontStyle;
		fillColor = other.fillColor;
		strokeColor = other.strokeColor;
		pending = null;
		if (other.pending != null)
		{
			pending = new Pending();
			pending.fill = other.pending.fill;
			pending.stroke = other.pending.stroke;
		}
	}
}
