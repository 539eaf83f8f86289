/*
 * Mutable width and height pair kept in an ObjectTable; copies go through the setters, and
 * equality and hashing use only the two values.
 */
package geo.layer.core.internal.graphics.common.drawing;

import geo.layer.core.internal.port.system.common.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.internal.runtime.Annotation;
import geo.layer.core.internal.geometry.ObjectTable;

@Annotation
public class Dimension extends CloneableIterator<Dimension>
{
	private static boolean checksEnabled = true;
	
	public static Dimension EMPTY = new Dimension();

	private ObjectTable size;
	
	public Dimension()
	{
		super();
		
		// The default size is 0 by 0, so EMPTY and new instances start zero-sized.
		size = new ObjectTable(0, 0);
	}

	@Override
	public void copyTo(Object o) 
	{
		copyInto((Dimension)o);
	}
	
	public void copyInto(Dimension to) 
	{
		to.setWidth(getWidth());
		to.setHeight(getHeight());
	}
	
	/**
	 * Builds a zero-sized instance and overwrites both values, so the copy has its own ObjectTable
	 * rather than sharing the original's.
	 */
	public Dimension copy() 
	{
		Dimension size = new Dimension();
		
		copyInto(size);return size;
	}
	
	public void setHeight(int height) 
	{
		this.size.height = height;
	}
	
	public Dimension(int width, int height) 
	{
		this.size = new ObjectTable(width, height);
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
		
		if (!(o instanceof Dimension)) return false;
		
		Dimension other = (Dimension)o;

		return other.getWidth() == getWidth() 
			&& other.getHeight() == getHeight();
	}
	
	@Override
	public int hashCode() 
	{
		// XOR makes swapped sizes collide: 3x5 and 5x3 both hash to 6, while equals still tells
		// them apart.
		return getWidth() ^ getHeight();
	}
	
	public int getHeight() 
	{
		return size.height;
	}
	
	@Override
	public String toString() 
	{
		return MessageFormatter
			.format("{{Width={0}, Height={1}}}", getWidth(), getHeight());
	}

	@Override
	public Object duplicate() 
	{
		return copy();
	}

	public void setWidth(int width) 
	{
		size.width = width;
	}

	public int getWidth() 
	{
		return size.width;
	}
}
