/*
 * Abstract base for PDF objects that holds a parent reference, a lock flag, a compression flag and
 * a delegate context. Lookups for source, reader context, trailer and path are forwarded to the
 * delegate. toByteStream serializes the object through an encoder from ObjectTable, and resolve
 * reads those bytes back into a subclass placeholder. parse matches raw bytes, then decodes a
 * fresh copy while that copy is locked. Type tests use instanceof, and the as-methods cast through
 * ByteOps.cast.
 */
package pdf.objects;

import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import app.pdf.engine.document.source.DocumentSource;
import app.pdf.engine.common.util.runtime.ByteOps;
import geo.layer.core.port.net.system.ArgumentNullException;
import app.pdf.engine.common.util.lang.streams.AbstractByteStream;
import app.pdf.engine.common.util.lang.streams.ByteArrayStream;
import app.pdf.engine.common.factory.ObjectTable;
import app.pdf.engine.common.context.PdfReaderContext;
import app.pdf.engine.document.io.codec.Encoder;
import parse.state.LineWriter;
import parse.state.ParseState;

public abstract class BasePdfObject implements PdfObject, PdfContext {
    /**
     * Reference set through setParentRef; markParentDirty notifies it when the object changes.
     */
    private PdfIndirectRef parent;
    /**
     * While true, markParentDirty does nothing; parse sets it on a new copy for the length of
     * decoding.
     */
    private boolean locked;
    /**
     * Copied onto objects made by parse and handed to the encoder as its flagged state.
     */
    private boolean compressed = false;
    /**
     * Context that getSource, getReaderContext, getTrailer and getPath call directly, so those
     * throw NullPointerException when it is unset; only getContext checks for null.
     */
    private PdfContext delegate;

    protected BasePdfObject() {
        locked = false;
    }

    /**
     * Stores the argument's own delegate rather than the argument itself; null is rejected before
     * that lookup.
     */
    protected BasePdfObject(PdfContext trailerable) {
        this.locked = false;
        if (trailerable == null) {
            throw new ArgumentNullException("trailerable");
        }

        this.delegate = trailerable.getDelegate();
    }

    final void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Builds a new object through ObjectTable from this object's depth, sharing the same delegate.
     */
    protected final PdfObject createCopy() {
        return ObjectTable.createObject(this.getDepth(), delegate);
    }

    @Override
    public boolean isIndirect() {
        return this instanceof PdfName;
    }

    @Override
    public PdfName asName() {
        return ByteOps.cast(this, PdfName.class);
    }

    public boolean isCompressed() {
        return this.compressed;
    }

    protected abstract PdfObject newPlaceholder();

    @Override
    public PdfText asText() {
        return ByteOps.cast(this, PdfText.class);
    }

    @Override
    public boolean isNumber() {
        return this instanceof PdfBoolean;
    }

    protected final void markParentDirty(boolean includeParent) {
        // Skipped while locked, so changes made during parse do not mark the parent dirty.
        if (this.getParent() != null && !this.locked) {
            this.getParent().markDirty(true);
        }
    }

    @Override
    public PdfStream asStream() {
        return ByteOps.cast(this, PdfStream.class);
    }

    @Override
    public boolean isArray() {
        return this instanceof PdfArray;
    }

    @Override
    public DocumentSource getSource() {
        return delegate.getSource();
    }

    @Override
    public AbstractByteStream toByteStream() {
        // The output is disposed in finally even when encoding throws; the stream is then rewound
        // to offset 0 so a reader starts at the first encoded byte.
        ByteArrayStream stream = new ByteArrayStream();
        Encoder encoder = ObjectTable.newEncoder();
        Output st = ObjectTable.newOutput(stream);

        try {
            encoder.encodeFinal(st, this);
        } finally {
            st.dispose();
        }

        stream.seek(0L,0);
        return stream;
    }

    @Override
    public PdfReaderContext getReaderContext() {
        return delegate.getReaderContext();
    }

    @Override
    public boolean isDictionary() {
        return this instanceof PdfMetadata;
    }

    @Override
    public PdfObject resolve() {
        // Round trip: serialize this object, wrap the bytes as a source, and let the encoder fill
        // a one-element array seeded with the placeholder. The encoder may replace that element,
        // so the result is read back from the array.
        PdfObject[] resolved = new PdfObject[1];
        Encoder encoder = ObjectTable.newEncoder();

        PdfObject placeholder = this.newPlaceholder();

        ReadSource source = ObjectTable.newSource(toByteStream());

        try {
            resolved[0] = placeholder;
            encoder.encodeFrom(source, resolved);
            placeholder = resolved[0];
        }
        finally {
            if (source != null) {
                source.dispose();
            }
        }

        return placeholder;
    }

    public void setFlag(boolean flag) {
        this.compressed = flag;
    }

    @Override
    public DocumentContext getContext() {
        // Without a delegate, each call returns a new DefaultDocumentContext.
        if(this.delegate != null) {
            return this.delegate.getContext();
        } else {
            return new DefaultDocumentContext();
        }
    }

    @Override
    public PdfIndirectRef getParent() {
        return this.parent;
    }

    @Override
    public abstract Object getValue();

    @Override
    public PdfBoolean asBoolean() {
        return ByteOps.cast(this, PdfBoolean.class);
    }

    // When the bytes match, reads a fresh copy of this object from the source into result[0].
    public boolean parse(byte[] bytes, ReadSource source, PdfObject[] result) {
        // Cleared first, so a false return leaves result[0] null.
        result[0] = null;
        // Requires the subclass to implement ParseState; otherwise the cast throws
        // ClassCastException.
        if(((ParseState)this).matchBytes(bytes)) {
            // The copy takes this object's compression flag and stays locked while the encoder
            // reads into it, then is unlocked before returning true.
            result[0] = this.createCopy();
            ((ParseState)result[0]).setFlag(this.isCompressed());
            ((BasePdfObject)ByteOps.cast(result[0], BasePdfObject.class)).setLocked(true);

            // The encoder must also be a LineWriter; it receives the same compression flag as the
            // copy.
            Encoder encoder = ObjectTable.newEncoder();
            ((LineWriter)encoder).setFlagged(this.isCompressed());
            encoder.encodeFrom(source, result);

            ((BasePdfObject)ByteOps.cast(result[0], BasePdfObject.class)).setLocked(false);
            return true;
        }

        return false;
    }

    @Override
    public PdfIndirectRef getIndirectRef() {
        return ByteOps.cast(this, PdfIndirectRef.class);
    }

    @Override
    public void setParentRef(PdfIndirectRef parentRef) {
        this.parent = parentRef;
    }

    @Override
    public PdfDictionary asDictionary() {
        return ByteOps.cast(this, PdfDictionary.class);
    }

    public abstract int getDepth();

    public void setDelegate(PdfContext parentable) {
        this.delegate = parentable;
    }

    @Override
    public boolean isString() {
        return this instanceof PdfString;
    }

    final boolean isLocked() {
        return this.locked;
    }

    @Override
    public PdfNumber asNumber() {
        return ByteOps.cast(this, PdfNumber.class);
    }

    @Override
    public PdfString asString() {
        return ByteOps.cast(this, PdfString.class);
    }

    @Override
    public PdfMetadata asMetadata() {
        return ByteOps.cast(this, PdfMetadata.class);
    }

    @Override
    public PdfContext getDelegate() {
        return this.delegate;
    }

    @Override
    public abstract void setValue(Object value);

    @Override
    public PdfArray toArray() {
        return ByteOps.cast(this, PdfArray.class);
    }

    @Override
    public String toString() {
        // Falls back to Object.toString when getValue is null, as for PdfNull.
        return this.getValue() != null ? this.getValue().toString() : super.toString();
    }

    @Override
    public PdfDictionary getTrailer() {
        return this.delegate.getTrailer();
    }

    @Override
    public boolean isStreamLike() {
        return this instanceof PdfIndirectRef;
    }

    @Override
    public String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public boolean isSimple() {
        // A PdfMetadata yields false even if it is also a PdfDictionary.
        return this instanceof PdfMetadata ? false: this instanceof PdfDictionary;
    }

    @Override
    public boolean isCompound() {
        return this instanceof PdfNumber;
    }

    @Override
    public boolean isNull() {
        return this instanceof PdfText;
    }

    @Override
    public boolean isReference() {
        return this instanceof PdfStream;
    }
}
