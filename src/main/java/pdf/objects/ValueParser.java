/*
 * Serves as a root parse context built around a single read source. The source is wrapped in a
 * ContextSource bound to this object, and ObjectTable supplies a parser for code 11 plus a reader
 * context. Document and dictionary requests are delegated to that parser.
 */
package pdf.objects;

import app.tokenizer.ReadSource;
import com.app.pdf.core.model.Document;
import com.app.pdf.internal.factory.ObjectTable;
import com.app.pdf.internal.parse.ContextSource;
import app.tokenizer.Source;
import com.app.pdf.internal.util.common.io.ByteArrayStream;

public final class ValueParser implements PdfContext, pdf.lib.internal.engine.objects.PdfContext {
    private ContextSource source;
    private ObjectParser parser;
    private PdfReaderContext context;
    
    public ValueParser() {
        // With no argument, the parser reads from a new ByteArrayStream.
        this(ObjectTable.createReadSource(new ByteArrayStream(), true));
    }

    public ValueParser(ReadSource readSource) {
        this.source = new ContextSource(this, readSource);
        // The parser receives the wrapped source, not the raw one, so its reads go through this
        // context.
        this.parser = (ObjectParser)ObjectTable.createParser(11, this, this.source);
        this.context = ObjectTable.createContext();
    }

    @Override
    public final Document getDocument() {
        return this.parser.getDocument();
    }

    @Override
    public final app.pdf.engine.document.source.DocumentSource getSource() {
        return this.source;
    }

    @Override
    public final PdfReaderContext getContext() {
        return this.context;
    }

    @Override
    public final PdfContext getRootContext() {
        return this;
    }

    @Override
    public final PdfDictionary getDictionary() {
        return this.parser.getDictionary();
    }

    @Override
    public final String getName() {
        return "";
    }
}
