/*
 * Opens a file as a FileStream: the mode code is checked against whether the file exists, the
 * Write access bit picks a read-write or read-only RandomAccessFile, and Create, Truncate or
 * Append then empties the file or moves to its end; delete removes a file.
 */
package geo.layer.core.runtime.internal.shared.io;

import geo.layer.core.runtime.streams.FileStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * File operations with .NET FileMode (1 CreateNew, 2 Create, 3 Open, 4 OpenOrCreate, 5 Truncate,
 * 6 Append) and FileAccess (1 Read, 2 Write, 3 ReadWrite) codes.
 */
public final class FileSystem
{
	private FileSystem()
	{
	}

	public static FileStream open(String path, int mode, int access, int share)
	{
		File file = new File(path);
		boolean exists = file.exists();
		// Open and Truncate need an existing file, while CreateNew just below needs a missing one.
		if (!exists && (mode == 3 || mode == 5))
			throw new UncheckedIOException(new FileNotFoundException(path));
		if (exists && mode == 1)
			throw new UncheckedIOException(new FileNotFoundException(path + " exists"));
		boolean write = (access & 2) != 0;
		RandomAccessFile raf = null;
		try
		{
			raf = new RandomAccessFile(file, write ? "rw" : "r");
			if (mode == 2 || mode == 5)
				raf.setLength(0);
			if (mode == 6)
				raf.seek(raf.length());
			return new FileStream(path, raf, write);
		}
		catch (java.io.IOException e)
		{
			// A file already opened is closed before rethrowing, with its close error kept as
			// suppressed.
			if (raf != null)
			{
				try
				{
					raf.close();
				}
				catch (java.io.IOException closeError)
				{
					e.addSuppressed(closeError);
				}
			}
			throw new UncheckedIOException(e);
		}
	}

	public static void delete(String path)
	{
		new File(path).delete();
	}
}
