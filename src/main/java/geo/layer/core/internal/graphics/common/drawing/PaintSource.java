package geo.layer.core.internal.graphics.common.drawing;

/**
 * Each accessor builds its holder on the first call and returns that same shared instance
 * afterwards. The color is copied before it is wrapped.
 */
public final class PaintSource {

	private static PaintHolder secondaryCache;
	private static PaintHolder primaryCache;

	/**
	 * Gets the primary paint.
	 * 
	 * @return A paint instance representing the primary paint.
	 */
	public static TransformablePaint primary() {
		if (primaryCache == null) {
			primaryCache = new PaintHolder(ArgbColor.primaryColor().copy());
		}
		return primaryCache;
	}

	/**
	 * Gets the secondary paint.
	 * 
	 * @return A paint instance representing the secondary paint.
	 */
	public static TransformablePaint secondary() {
		if (secondaryCache == null) {
			secondaryCache = new PaintHolder(ArgbColor.secondaryColor().copy());
		}
		return secondaryCache;
	}

}
