package pdf.objects;

import lib.docs.core.common.model.ObjectTable;

public interface PdfStringContext extends PdfObject, PdfContext {
    int getOffset();

    PdfObject getObject();

    /**
     * Narrows the context type to PdfReaderContext.
     */
    @Override
    PdfReaderContext getContext();

    boolean isClosed();

    int getLevel();

    void setChanged(boolean changed);

    ObjectTable getTable();

    ObjectRegistrar getRegistrar();

    /**
     * The object number.
     */
    int getRef();

    /**
     * The generation number.
     */
    int getIndex();

    /**
     * The stream object this refers to, or null when it is no stream.
     */
    default PdfStream getStream() {
        PdfObject object = getObject();
        return object == null ? null : object.asStream();
    }

    default int getObjectNum() {
        return getRef();
    }

    @Override
    default int getGeneration() {
        return getIndex();
    }
}
