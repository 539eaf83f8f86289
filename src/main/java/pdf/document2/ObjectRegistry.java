package pdf.document2;

import platform.lang.system.Disposable;
import platform.lang.system.io.AbstractByteStream;

/**
 * A document held as its parsing state and its structure, saved to a stream.
 */
public interface ObjectRegistry extends Disposable
{
	DocumentState getState();

	DocumentView getStructure();

	void save(AbstractByteStream dest);
}
