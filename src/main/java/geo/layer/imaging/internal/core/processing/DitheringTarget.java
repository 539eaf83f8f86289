package geo.layer.imaging.internal.core.processing;

import geo.layer.core.runtime.drawing.ColorTable;
import geo.layer.core.runtime.drawing.Palette;
import geo.layer.core.runtime.drawing.RasterImage;
import geo.layer.core.runtime.drawing.Rect2;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the pixels of a palette image. Transparent pixels stay transparent; the owner's palette
 * follows the other colours held, each new colour taking an entry that no pixel holds (the
 * transparent colour's entry aside), and a colour that finds no free entry becomes its nearest
 * palette colour.
 */
public class DitheringTarget extends CachedPixelTarget
{
	private final RasterImage owner;
	private ColorTable palette;

	public DitheringTarget(RasterImage owner, ColorTable palette)
	{
		super(owner.getWidth(), owner.getHeight());
		this.owner = owner;
		this.palette = palette;
	}

	/**
	 * Pixels written from now on are mapped to the new palette.
	 */
	public void setPalette(ColorTable value)
	{
		palette = value;
	}

	@Override
	public void apply(Rect2 area, int[] pixels)
	{
		int[] mapped = pixels.clone();
		for (int i = 0; i < mapped.length; i++) {
			mapped[i] = mapped[i] >>> 24 == 0 ? 0 : mapped[i];
		}
		super.apply(area, mapped);
		Set<Integer> held = new LinkedHashSet<Integer>();
		for (int argb : readArgb(new Rect2(0, 0, owner.getWidth(), owner.getHeight()))) {
			if (argb != 0) {
				held.add(argb);
			}
		}
		int[] entries = palette.getEntries();
		boolean[] taken = new boolean[entries.length];
		for (int i = 0; i < entries.length; i++) {
			taken[i] = held.remove(entries[i]) || owner.hasTransparentColor() && entries[i] == owner.getDefaultColorSpace().getArgb();
		}
		Iterator<Integer> added = held.iterator();
		for (int i = 0; i < entries.length && added.hasNext(); i++) {
			entries[i] = taken[i] ? entries[i] : added.next();
		}
		if (!Arrays.equals(entries, palette.getEntries())) {
			palette = new Palette(entries);
			owner.setPalette(palette);
		}
		for (int i = 0; i < mapped.length; i++) {
			mapped[i] = mapped[i] == 0 ? 0 : nearest(palette, mapped[i]);
		}
		super.apply(area, mapped);
	}

	/**
	 * The palette entry closest to argb by the sum of squared channel differences, alpha
	 * included; the first of equally close entries wins.
	 */
	public static int nearest(ColorTable palette, int argb)
	{
		int best = argb;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < palette.getSize(); i++) {
			int entry = palette.getEntry(i);
			long distance = 0;
			for (int shift = 0; shift < 32; shift += 8) {
				int d = ((entry >>> shift) & 0xFF) - ((argb >>> shift) & 0xFF);
				distance += d * d;
			}
			if (distance < bestDistance) {
				bestDistance = distance;
				best = entry;
			}
		}
		return best;
	}
}
