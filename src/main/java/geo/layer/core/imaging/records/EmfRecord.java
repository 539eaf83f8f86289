package geo.layer.core.imaging.records;

import geo.layer.core.runtime.drawing.AffineTransform2;

/**
 * A world-transform record built in code (EMR_SETWORLDTRANSFORM 35 or EMR_MODIFYWORLDTRANSFORM 36):
 * an XFORM and, for 36, the graphics mode that says how it combines with the current transform.
 */
public class EmfRecord extends EmfElement
{
	private int graphicsMode;
	private AffineTransform2 transform = new AffineTransform2();

	public EmfRecord()
	{
		super(null);
	}

	public void setGraphicsMode(int value)
	{
		graphicsMode = value;
	}

	public void setTransform(AffineTransform2 value)
	{
		transform = value;
	}

	@Override
	public byte[] getBytes()
	{
		byte[] b = new byte[36];
		writeInt(b, 0, getType());
		writeInt(b, 4, b.length);
		float[] m = transform.getElements();
		for (int i = 0; i < 6; i++)
			writeInt(b, 8 + 4 * i, Float.floatToIntBits(m[i]));
		writeInt(b, 32, graphicsMode);
		return b;
	}
}
