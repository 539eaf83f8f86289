/*
 * Writes a document view to a byte stream through a buffered output. It either serializes the
 * whole structure or writes an incremental update, and dispose closes the output.
 */
package pdf.document2;

import app.tokenizer.Output;
import pdf.document2.writing.IncrementalWriter;
import platform.factory.ObjectFactory;
import geo.layer.core.port.net.system.ArgumentNullException;
import platform.lang.system.io.AbstractByteStream;

public class PdfWriter implements PdfWriteStrategy {
    private Output writerSource;
    private DocumentView structure; 
    
    private PdfWriter(DocumentView structure) {
        // The public constructor delegates here, so a writer never holds a null structure.
        if(structure == null) throw new ArgumentNullException("structure");
        this.structure = structure;
    }
    
    public PdfWriter(AbstractByteStream dest, DocumentView structure) {
        this(structure);
        writerSource = ObjectFactory.createOutput(dest);
        writerSource.getContext().setBuffered(true);
    }

    @Override
    public void writeFull() {
        // Both write modes start from position 0 of the output, and the incremental writer
        // receives the same rewound output.
        writerSource.seek(0L, 0);
        ObjectFactory.createSerializer(getStructure()).write(writerSource, getStructure());
    }
    
	@Override
	public void dispose() {
        writerSource.close();
    }

    @Override
    public void update() {
        writerSource.seek(0L, 0);
        IncrementalWriter incrementalWriter = new IncrementalWriter();
        incrementalWriter.write(writerSource, getStructure());
    }

    public DocumentView getStructure() { 
        return structure; 
    }
}
