package geo.layer.imaging.gif;

import geo.layer.core.imaging.loading.Visitor;
import geo.layer.imaging.core.streams.ByteSource;

/**
 * The GIF89a graphic control extension: disposal method, delay and transparent color index of
 * the frame that follows it.
 */
public final class GraphicControlBlock implements Visitor
{
	/** Bits 2-4 disposal method, bit 1 user input, bit 0 transparent color present. */
	private byte packed;

	/** Delay before the next frame, in hundredths of a second. */
	private int delayTime;

	private byte transparentColorIndex;

	public GraphicControlBlock()
	{
	}

	public GraphicControlBlock(byte packed, int delayTime, byte transparentColorIndex)
	{
		this.packed = packed;
		this.delayTime = delayTime & 0xFFFF;
		this.transparentColorIndex = transparentColorIndex;
	}

	/**
	 * 0 unspecified, 1 leave in place, 2 restore to background, 3 restore to previous.
	 */
	public int getDisposalMethod()
	{
		return (packed >> 2) & 7;
	}

	public int getDelayTime()
	{
		return delayTime;
	}

	public boolean hasTransparentColor()
	{
		return (packed & 1) != 0;
	}

	public void setHasTransparentColor(boolean value)
	{
		packed = (byte) (value ? packed | 1 : packed & ~1);
	}

	public byte getTransparentColorIndex()
	{
		return transparentColorIndex;
	}

	public void setTransparentColorIndex(byte value)
	{
		transparentColorIndex = value;
	}

	@Override
	public void accept(ByteSource target)
	{
		// Introducer, label, block size 4, the four data bytes and the block terminator.
		target.write(new byte[] { 0x21, (byte) 0xF9, 4, packed, (byte) delayTime, (byte) (delayTime >> 8), transparentColorIndex, 0 }, 0, 8);
	}
}
