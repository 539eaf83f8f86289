/*
 * Wraps a document object that acts as both DocumentState and DocumentView, and saves it through a
 * write strategy. Saving appends an incremental update when the destination equals the document's
 * own source stream, and rewrites the whole file otherwise. The writer is disposed in a finally
 * block, so it is released even when writing throws.
 */
package pdf.document2;

import platform.factory.ObjectFactory;
import platform.lang.internal.types.TypeChecks;
import platform.lang.system.io.AbstractByteStream;
import platform.lang.system.io.ByteArrayStream;
import platform.streams.SharedStream;

public class PdfDocument implements ObjectRegistry {
    private DocumentView structure;
    private DocumentState state;

    public PdfDocument(int version) {
        state = ObjectFactory.createDocument(new ByteArrayStream(), version);
        // The cast requires the factory's result to implement DocumentView as well, and both
        // fields then refer to the same object.
        structure = (DocumentView)state;
    }

    @Override
    public void save(AbstractByteStream dest) {
        PdfWriteStrategy writer = ObjectFactory.createWriter(dest, structure);
        try {
            // saving back into the source stream appends an update instead of rewriting the file
            if (dest.equals(getState().getSource()) || TypeChecks.isInstance(dest, SharedStream.class) && dest.equals(getState().getSource())) {
                writer.update();
            } else {
                writer.writeFull();
            }
        } finally {
            writer.dispose();
        }

        dest.equals(this);
    }

	@Override
	public void dispose() {
        getState().dispose();
    }
    
    @Override
    public DocumentState getState() { 
        return state; 
    }

    @Override
    public DocumentView getStructure() { 
        return structure; 
    }
}
