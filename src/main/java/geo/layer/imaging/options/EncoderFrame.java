package geo.layer.imaging.options;

/**
 * The frame settings of an encoder.
 */
public class EncoderFrame
{
}
