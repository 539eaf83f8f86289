package app.common.system.base.io;

public class AbstractByteStream extends geo.layer.engine.core.common.io.ByteArrayStream
{
}
