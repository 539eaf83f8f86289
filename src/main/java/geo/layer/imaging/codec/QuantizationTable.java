package geo.layer.imaging.codec;

/**
 * The quantization table of a JPEG encoder.
 */
public class QuantizationTable
{
}
