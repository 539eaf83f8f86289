package geo.layer;

import geo.layer.core.port.net.system.DefaultHolder;
import geo.layer.util.core.collection.ObserverList;
import geo.layer.util.core.common.ChangeListener;
import geo.layer.util.geometry.PathPart;

import java.awt.geom.Point2D;

/**
 * A piece of text in one style. It sits at a position; text and style changes are reported to
 * textSource and styleSource.
 */
public class TextRun
{
	/**
	 * Glyphs average half an em across.
	 */
	private static final double AVERAGE_ADVANCE = 0.5;

	public final ObserverList<ChangeListener> styleSource = new ObserverList<>();
	public final ObserverList<ChangeListener> textSource = new ObserverList<>();
	public int level;
	private String text = "";
	private final Style style = new Style();
	private final Point2D.Double position = new Point2D.Double();

	/**
	 * The font, size, colour and style of a run; unset values are null.
	 */
	public final class Style
	{
		private String fontName;
		private Float fontSize;
		private Integer color;
		private Integer fontStyle;

		public boolean hasFontName()
		{
			return fontName != null;
		}

		public boolean hasFontSize()
		{
			return fontSize != null;
		}

		public boolean hasColor()
		{
			return color != null;
		}

		public boolean hasStyle()
		{
			return fontStyle != null;
		}

		public String getFontName()
		{
			return fontName;
		}

		public void setFontName(String name)
		{
			fontName = name;
			changed(styleSource);
		}

		public float getSize()
		{
			return fontSize == null ? 0 : fontSize;
		}

		public void setFontSize(float size)
		{
			fontSize = size;
			changed(styleSource);
		}

		public int getColor()
		{
			return color == null ? 0 : color;
		}

		public void setColor(int argb)
		{
			color = argb;
			changed(styleSource);
		}

		public void setStyle(int style)
		{
			fontStyle = style;
			changed(styleSource);
		}

		public void copyFrom(Style other)
		{
			fontName = other.fontName;
			fontSize = other.fontSize;
			color = other.color;
			fontStyle = other.fontStyle;
			changed(styleSource);
		}
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
		changed(textSource);
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public Style style()
	{
		return style;
	}

	/**
	 * Where the run starts; the point itself, so it can be moved.
	 */
	public Point2D.Double position()
	{
		return position;
	}

	public double getWidth()
	{
		return text.length() * style.getSize() * AVERAGE_ADVANCE;
	}

	/**
	 * The run's baseline from its position over its width.
	 */
	public PathPart getPath()
	{
		return new PathPart(position.x, position.y, position.x + getWidth(), position.y);
	}

	public int getStart()
	{
		return 0;
	}

	public int getEnd()
	{
		return 1;
	}

	/**
	 * Takes the run back to the origin at level 0, quietly; text and style stay.
	 */
	public void reset()
	{
		level = 0;
		position.setLocation(0, 0);
	}

	private void changed(ObserverList<ChangeListener> source)
	{
		for (ChangeListener listener : source)
			listener.accept(this, DefaultHolder.Instance);
	}
}
