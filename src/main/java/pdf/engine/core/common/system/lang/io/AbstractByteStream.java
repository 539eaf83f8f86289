/*
 * Adds nothing to its base; ObjectRegistry.save writes the saved document into it.
 */
package pdf.engine.core.common.system.lang.io;

public class AbstractByteStream extends geo.layer.engine.core.common.io.ByteArrayStream
{
}
