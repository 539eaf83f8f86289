package imaging.engine.core.sdk.metrics;

/**
 * Something whose size is given in inches.
 */
public interface Measurable
{
	float getHeightInches();

	float getWidthInches();
}
