package platform.lang.system.io;

/**
 * A growable memory stream, empty at first.
 */
public class ByteArrayStream extends AbstractByteStream
{
}
