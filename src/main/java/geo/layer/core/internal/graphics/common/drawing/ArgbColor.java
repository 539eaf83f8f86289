/*
 * Color value that packs ARGB bits into a long, alongside a flag set, a table index and an
 * optional name. Factories either validate four 0–255 components (flag 2) or tie the color to a
 * NamedColors entry (flags 1 and 4), and parse falls back to a named transparent black. Every
 * channel getter reads through getArgbLong, which loads a table-backed value lazily while the
 * stored value is still zero.
 */
package geo.layer.core.internal.graphics.common.drawing;

import java.awt.Color;

import geo.layer.core.internal.port.system.exceptions.ArgumentException;
import geo.layer.core.internal.port.system.exceptions.UnknownConstantException;
import geo.layer.core.internal.port.system.common.BlockUtil;
import geo.layer.core.internal.port.system.common.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.internal.port.system.util.Persisted;
import geo.layer.core.internal.runtime.Annotation;
import geo.layer.core.internal.runtime.ConstantParser;

@Annotation
public class ArgbColor extends CloneableIterator<ArgbColor>
{
	private static boolean checksEnabled = true;
	
	public static ArgbColor EMPTY = new ArgbColor();
	
	private long argb;
	
	@Persisted
	short index;
	
	@Persisted
	short flags;
	
	@Persisted
	String name;
	
	static 
	{
		BlockUtil.registerType(ArgbColor.class, new PdfDirectObject());
	}
	
	public static Color toAwtColor(ArgbColor c) 
	{
		if (c == null) 
		{
			return null;
		}
		
		return c.toAwtColorInstance();
	}
	
	public static ArgbColor predefinedAt27()
	{
		return NamedColors.at(27);
	}
	
	/**
	 * The name is looked up as a NamedColorIndex constant and mapped to its table entry. An
	 * unknown name instead yields transparent black with flags 2|4 = 6, so hasName is true and
	 * getName returns the given text.
	 */
	public static ArgbColor parse(String name)
	{
		try
		{
			return NamedColors.at(
				(int) ConstantParser.parseConstant(
					NamedColorIndex.class, name, true
					)
				);
		}
		catch (UnknownConstantException ex)
		{
			ArgbColor c = fromArgbComponents(
				0, 0, 0, 0
				).copy();
			
			c.name = name; c.flags |= 4; return c;
		}
	}
	
	static ArgbColor ofNameIndex(int a, int r, int g, int b, int index)
	{
		ArgbColor c = ArgbColor.fromArgbComponents(a, r, g, b);
		
		// This overwrites the 2 set by fromArgbComponents. Bit 1 lets getArgbLong reload from the
		// table when the packed value is zero, and bit 4 makes hasName true.
		c.flags = 1 | 4;
		
		c.name = NamedColors.nameOf(index);
		c.index = (short) index;
		
		return c;
	}
	
	private static ArgumentException invalidValue(int i, String s)
	{
		return new ArgumentException(
			MessageFormatter.format(
			"'{0}' is not a valid value for '{1}'. " + "'{1}' should be greater or equal to 0 and less than or equal to 255.",
			i, s));
	}
	
	public static ArgbColor fromArgbComponents(int a, int r, int g, int b)
	{
		if (a > 255 || a < 0)
		{
			throw invalidValue(a, "alpha");
		}
		
		if (r > 255 || r < 0)
		{
			throw invalidValue(r, "red");
		}
		
		if (g > 255 || g < 0)
		{
			throw invalidValue(g, "green");
		}
		
		if (b > 255 || b < 0)
		{
			throw invalidValue(b, "blue");
		}
		
		ArgbColor c = new ArgbColor();
		
		c.flags = 2;
		
		// The shifted sum is an int, so an alpha of 128 or more makes it negative. For example,
		// 255,0,0,0 gives -16777216, which the long keeps sign-extended.
		c.argb = (a << 24) + (r << 16) + (g << 8) + b;
		return c;
	}
	
	public static ArgbColor predefinedAt95() 
	{
		return NamedColors.at(95);
	}
	
	static ArgbColor ofNamedFlagged(int a, int r, int g, int b,	String name, int index)
	{
		ArgbColor c = ofNameIndex(a, r, g, b, index).copy();
		// Works on a copy and adds bit 8 on top of flags 1|4, giving 13.
		c.flags |= 8;
		return c;
	}
	
	public static ArgbColor predefined(int i)
	{
		return NamedColors.at(i);
	}
	
	public static ArgbColor predefinedAt35()
	{
		return NamedColors.at(35);
	}
	
	/**
	 * The unsigned shifts and 0xff masks yield four values in 0–255, so any int is accepted;
	 * 0x80FF0000 gives a=128, r=255, g=0, b=0.
	 */
	public static ArgbColor fromArgbInt(int i)
	{
		int a = i >>> 24 & 0xff;
		int r = i >>> 16 & 0xff;
		int g = i >>> 8 & 0xff;
		int b = i & 0xff;
		
		return ArgbColor.fromArgbComponents(a, r, g, b);
	}
	
	public static ArgbColor fromRgb(int r, int g, int b)
	{
		return fromArgbComponents(255, r, g, b);
	}
	
	public static ArgbColor predefinedAt164() 
	{
		return NamedColors.at(164);
	}
	
	@Override
	public void copyTo(Object o) 
	{
		copyInto((ArgbColor) o);
	}
	
	public String getName() 
	{
		if (!hasName())
		{
			// Unnamed colors get the hexadecimal form of the ARGB int, which is not stored.
			return MessageFormatter.format("{0:x}", getArgb());
		}
		
		if (name == null)
		{
			// Cached on first call.
			name = NamedColors.knownNameOf(index);
		}
		
		return name;
	}
	
	public byte getRed()
	{
		return (byte) ((getArgbLong() >> 16) & 255);
	}
	
	public ArgbColor copy() 
	{
		ArgbColor c = new ArgbColor();
		
		copyInto(c);return c;
	}
	
	public Color toAwtColorInstance() 
	{
		// The signed byte getters are masked back to 0–255, so an alpha byte of -1 becomes 255,
		// and they are passed in the red, green, blue, alpha order the AWT constructor expects.
		return new Color(
			getRed() & 0xff, getGreen() & 0xff, 
			getBlue() & 0xff, getAlpha() & 0xff
			);
	}
	
	public int getArgb() 
	{
		return (int)getArgbLong();
	}
	
	public byte getBlue() 
	{
		return (byte)(getArgbLong() & 0xff);
	}
	
	public byte getAlpha() 
	{
		return (byte) ((getArgbLong() >> 24) & 255);
	}
	
	@Override
	public Object clone() 
	{
		return copy();
	}
	
	@Override
	public boolean equals(Object o) 
	{
		if (!checksEnabled && o == null) { throw new AssertionError(); }
		
		if (FormatUtil.identical(null, o)) return false;
		if (FormatUtil.identical(this, o)) return true;
		
		if (!(o instanceof ArgbColor)) return false;
		
		final ArgbColor other = (ArgbColor) o;
		
		// Reads the stored argb field directly, without the lazy table load that getArgbLong
		// performs.
		return other.argb == argb && other.flags == flags && 
			other.index == index && FormatUtil.valuesEqual(other.name, name);
	}
	
	@Override
	public int hashCode() 
	{
		int i = (int)(getArgbLong() ^ 
			(getArgbLong() >> 32) ^ flags ^ (index >> 16));

		return hasName() ? (i ^ getName().hashCode()) : i;
	}
	
	public boolean hasName() 
	{
		// Bits 1 and 4 (mask 5) each mark a named color; a plain component color with flags 2 is
		// unnamed.
		return (flags & 5) != 0;
	}
	
	public boolean hasArgbValue() 
	{
		return (flags & 1) != 0;
	}
	
	final void setArgb(long argb) 
	{
		this.argb = argb;
	}
	
	final long getArgbLong() 
	{
		// Zero means not yet loaded, so a table-backed color reads the entry at its index from
		// NamedColors and keeps it masked to the unsigned 32-bit value.
		if (argb == 0 && hasArgbValue()) 
		{		
			argb = (long)((long)NamedColors.at(
				index).getArgb() & 0xffffffffL);
		}
		
		return argb;
	}
	
	public byte getGreen() 
	{
		return (byte)((getArgbLong() >> 8) & 255);
	}
	
	public boolean isEmpty() 
	{
		return flags == 0;
	}
	
	public void copyInto(ArgbColor other) 
	{
		other.argb = argb;
		other.flags = flags;
		other.index = index;
		other.name = name;
	}
	
	@Override
	public String toString() 
	{
		if (isEmpty()) 
		{
			return "Color [Empty]";
		}
		
		if (hasName()) 
		{
			return "Color [" + getName() + "]";
		}
		
		return MessageFormatter.format	("Color [A={0}, R={1}, G={2}, B={3}]",
			getAlpha() & 0xff, getRed() & 0xff,
			getGreen() & 0xff, getBlue() & 0xff);
	}
	
	@Override
	public Object duplicate() 
	{
		return copy();
	}
}
