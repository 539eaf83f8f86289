package pdf.engine.core.util;

/**
 * The .NET string helpers under the engine's name.
 */
public class StreamFactory extends geo.layer.runtime.core.lang.system.MessageFormatter
{
}
