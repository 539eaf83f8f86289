package geo.layer.runtime.core.lang.system;

/**
 * The same conversions as BitConverter.
 */
public class ByteConverter extends geo.layer.runtime.core.lang.system.util.BitConverter
{
}
