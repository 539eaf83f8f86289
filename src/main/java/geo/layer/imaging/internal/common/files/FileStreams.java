/*
 * Opens files as FileStreams and turns checked IO failures into UncheckedIOException.
 */
package geo.layer.imaging.internal.common.files;

import geo.layer.imaging.io.FileStream;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

public final class FileStreams
{
	/**
	 * Opens the file for writing, creating it or emptying it first (.NET File.Create).
	 */
	public static FileStream create(String path)
	{
		try
		{
			RandomAccessFile file = new RandomAccessFile(path, "rw");
			try
			{
				// Mode "rw" keeps any existing contents, so the length is set to zero so writing
				// starts on an empty file.
				file.setLength(0);
			}
			catch (IOException e)
			{
				// If truncating fails, the handle is closed so it does not stay open, and any
				// close failure is kept as suppressed on the original error.
				try
				{
					file.close();
				}
				catch (IOException closeError)
				{
					e.addSuppressed(closeError);
				}
				throw e;
			}
			return new FileStream(path, file, true);
		}
		catch (IOException e)
		{
			// Failures from opening or truncating come out as UncheckedIOException.
			throw new UncheckedIOException(e);
		}
	}
}
