/*
 * Subclass of the engine's ByteArrayStream that adds no members of its own.
 */
package system.runtime.lang.io;

import geo.layer.engine.core.common.io.ByteArrayStream;

public class AbstractByteStream extends ByteArrayStream
{
}
