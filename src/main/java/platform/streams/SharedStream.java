package platform.streams;

import platform.lang.system.io.AbstractByteStream;

/**
 * A document stream that more than one reader or writer holds at once.
 */
public abstract class SharedStream extends AbstractByteStream
{
}
