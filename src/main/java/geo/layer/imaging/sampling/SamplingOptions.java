package geo.layer.imaging.sampling;

/**
 * Chroma sampling settings of an encoder.
 */
public class SamplingOptions
{
}
