/*
 * Hands the name, open file and writable flag unchanged to the base stream.
 */
package geo.layer.imaging.io;

import java.io.RandomAccessFile;

public class FileStream extends geo.layer.core.runtime.streams.FileStream
{
	public FileStream(String name, RandomAccessFile file, boolean writable)
	{
		super(name, file, writable);
	}
}
