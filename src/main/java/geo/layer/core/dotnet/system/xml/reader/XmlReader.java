/*
 * Provides the abstract base for a forward-only XML reader and the static factories that build a
 * configured TextReaderImpl from an InputSource. Every factory path ends in create, which takes
 * the settings (default or the result of copy()), uses or builds a ParserContext, constructs the
 * text reader and hands it to configureAndCreate. There the settings are pushed onto the reader,
 * the conformance level is reconciled, and the reader is wrapped in a ConformingReader when
 * whitespace, comments or processing instructions are ignored. The navigation helpers are built
 * only on abstract primitives such as getReadState, getNodeType, getDepth and readNextNode, which
 * subclasses supply.
 */
package geo.layer.core.dotnet.system.xml.reader;

import geo.layer.core.dotnet.system.xml.errors.ArgumentException2;
import geo.layer.core.dotnet.system.xml.errors.EmptyCollectionException;
import geo.layer.platform.compat.system.core.io.GuardedStringWriter;
import geo.layer.core.dotnet.system.xml.io.InputSource;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.runtime.core.lang.system.MessageFormatter;

public abstract class XmlReader implements CloseableType {
    private ReaderState readerState;
    /**
     * Assigned only by the factories in configureAndCreate and applyConformance, so a reader built
     * any other way returns null from getSettings.
     */
    private ReaderSettings settings;

    protected XmlReader() {
    }

    /**
     * A null ctx gets a fresh context with an empty base URI, and its name table is handed to the
     * text reader.
     */
    public static XmlReader create(InputSource input, ReaderSettings settings, ParserContext ctx) {
        ReaderSettings cfg = settingsOrDefault(settings);
        if (ctx == null) {
            ctx = createParserContext(cfg, MessageFormatter.EMPTY);
        }
        TextReaderImpl textReader = new TextReaderImpl(ctx.getNameTable(), input, conformanceLevelOf(cfg), ctx);
        return configureAndCreate(textReader, cfg);
    }

    // Initial parse mode: 1 for fragment conformance, otherwise 9.
    private static int conformanceLevelOf(ReaderSettings cfg) {
        int level = cfg != null ? cfg.getConformanceLevel() : 0;
        if (level == 1) {
            return 1;
        }
        return 9;
    }

    /**
     * Always passes a context, so create never builds its own; create still calls
     * settingsOrDefault on cfg a second time.
     */
    public static XmlReader createFromString(InputSource input, ReaderSettings settings, String baseUri) {
        ReaderSettings cfg = settingsOrDefault(settings);
        return create(input, cfg, createParserContext(cfg, baseUri));
    }

    /**
     * Runs through createWithSettings and createFromString with null settings and an empty base
     * URI before reaching create.
     */
    public static XmlReader createFromSource(InputSource input) {
        return createWithSettings(input, null);
    }

    /**
     * Takes the source level from the text reader, else from the reader's settings, else from cfg.
     * A nonzero cfg level that differs throws; zero adopts the source. For example, cfg 0 with a
     * source at 1 leaves cfg at 1, while cfg 2 with a source at 1 throws.
     */
    private static XmlReader applyConformance(XmlReader reader, ReaderSettings cfg) {
        int level;
        if (reader instanceof TextReaderImpl) {
            level = ((TextReaderImpl) reader).getConformanceLevel();
        } else if (reader.getSettings() != null) {
            level = reader.getSettings().getConformanceLevel();
        } else {
            level = cfg.getConformanceLevel();
        }
        if (cfg.getConformanceLevel() != 0 && level != cfg.getConformanceLevel()) {
            throw new EmptyCollectionException(
                    MessageFormatter.format(
                            "ConformanceLevel cannot be overwritten by a wrapping XmlReader. The source reader has {0}, while {1} is specified.",
                            Integer.valueOf(level), Integer.valueOf(cfg.getConformanceLevel())));
        }
        cfg.setConformanceLevel(level);
        // With none of the three ignore flags set, no wrapper is needed and the reader itself is
        // returned.
        if (!cfg.ignoresWhitespace() && !cfg.ignoresComments() && !cfg.ignoresProcessingInstructions()) {
            reader.settings = cfg;
            return reader;
        }
        return new ConformingReader(reader, cfg);
    }

    private static XmlReader configureAndCreate(TextReaderImpl reader, ReaderSettings cfg) {
        reader.setXmlResolver(cfg.getXmlResolver());
        reader.setNormalization(true);
        reader.setWhitespaceHandling(1);
        if (cfg.isProhibitDtd()) {
            reader.setProhibitDtd(true);
        }
        if (!cfg.isNamespaces()) {
            reader.setNamespaces(false);
        }
        reader.setDtdProcessing(cfg.getDtdProcessing());
        reader.setConformanceLevel(cfg.getConformanceLevel());
        reader.setLimits(cfg.getMaxCharactersInDocument(), cfg.getMaxCharactersFromEntities());
        if (cfg.getNameTable() != null) {
            reader.setNameTable(cfg.getNameTable());
        }
        XmlReader result = applyConformance(reader, cfg);
        result.settings = cfg;
        return result;
    }

    public static XmlReader createWithSettings(InputSource input, ReaderSettings settings) {
        return createFromString(input, settings, MessageFormatter.EMPTY);
    }

    /**
     * A null argument yields new defaults; otherwise the caller's object is not used directly,
     * only the result of its copy().
     */
    private static ReaderSettings settingsOrDefault(ReaderSettings settings) {
        if (settings == null) {
            return new ReaderSettings();
        }
        return settings.copy();
    }

    /**
     * The same name table, taken from the settings or newly created, backs both the context and
     * its NamespaceManager.
     */
    private static ParserContext createParserContext(ReaderSettings cfg, String baseUri) {
        NameTable nt = cfg.getNameTable();
        if (nt == null) {
            nt = new DefaultNameTable();
        }
        return new ParserContext(nt, new NamespaceManager(nt), null, null, null, null, baseUri, null,
                0, null);
    }

    private String getErrorLocation() {
        LineInfo lineInfo = (this instanceof LineInfo) ? (LineInfo) this : null;
        if (lineInfo != null && lineInfo.hasLineInfo()) {
            return MessageFormatter.format(" {0} (line {1}, column {2})", getName(), lineInfo.getLineNumber(),
                    lineInfo.getLinePosition());
        }
        return MessageFormatter.EMPTY;
    }

    public boolean hasAttributes() {
        return getAttributeCount() > 0;
    }

    public abstract int getNodeType();

    public ReaderSettings getSettings() {
        return settings;
    }

    public abstract void advance();

    final ReaderState getReaderState() {
        return readerState;
    }

    public boolean hasValue() {
        return false;
    }

    public abstract boolean readNode();

    public abstract int getAttributeCount();

    public boolean canReadValueChunk() {
        return false;
    }

    public abstract boolean moveToAttribute(String localName, String namespace);

    /**
     * Throws unless getNodeType is 1, naming the current type and the location.
     */
    public XmlReader readSubtree() {
        if (getNodeType() != 1) {
            throw new EmptyCollectionException(
                    MessageFormatter.format(
                            "ReadSubtree() can be invoked only when the reader is positioned on an element. Current node is {0}. {1}",
                            Integer.valueOf(getNodeType()), getErrorLocation()));
        }
        return new SubtreeReader(this);
    }

    public abstract String getName();

    public SchemaInfo getSchemaInfo() {
        return null;
    }

    public abstract boolean isEof();

    public abstract String getAttribute(String name);

    public abstract boolean hasError();

    public abstract boolean prepareRead();

    @Override
    public void dispose() {
        // close runs only while getReadState is not 4.
        if (getReadState() != 4) {
            close();
        }
    }

    public abstract boolean isAttributeDefined(String name);

    public String getAttributeValue(String name) {
        return getAttribute(name);
    }

    public abstract String getText();

    /**
     * A position at or above the attribute count throws ArgumentException2, and a negative one
     * passes the check with no loop steps. For example, position 2 with 3 attributes calls
     * readStartOfDocument, then readNode twice.
     */
    public void skipNodes(int position) {
        if (position >= getAttributeCount()) {
            throw new ArgumentException2();
        }
        readStartOfDocument();
        for (int i = 0; i < position; i++) {
            readNode();
        }
    }

    public abstract NameTable getNameTable();

    public abstract String getLocalName();

    public abstract boolean hasMoreChildren();

    /**
     * Outside read state 1 it returns empty without moving. Node types 1 and 2 are written out by
     * NodeWriter into a string. Any other type is skipped with skipCurrentElement and gives an
     * empty result.
     */
    public String readInnerXml() {
        if (getReadState() == 1) {
            switch (getNodeType()) {
                case 1:
                case 2:
                    GuardedStringWriter writer = new GuardedStringWriter();
                    new NodeWriter(writer).write(this, false);
                    return writer.toString();
                default:
                    skipCurrentElement();
                    return MessageFormatter.EMPTY;
            }
        }
        return MessageFormatter.EMPTY;
    }

    public abstract boolean readNextNode();

    public abstract void close();

    public String getQualifiedName() {
        // Assumes getPrefix is non-null, and calls it twice.
        if (getPrefix().length() > 0) {
            return MessageFormatter.join(getPrefix(), ":", getLocalName());
        }
        return getLocalName();
    }

    public abstract String getNamespaceUri();

    public abstract String lookupNamespace(String name, String prefix);

    /**
     * Outside read state 1 this does nothing. For a non-element, or when hasMoreChildren is true,
     * one readNextNode is enough. Otherwise it reads until depth is back at the start depth or
     * input ends, then steps past a node of type 15. For example, from depth 2 it passes nodes at
     * depths 3 and 4 and stops at the next node at depth 2.
     */
    public void skipCurrentElement() {
        if (getReadState() != 1) {
            return;
        }
        prepareRead();
        if (getNodeType() != 1 || hasMoreChildren()) {
            readNextNode();
            return;
        }
        int startDepth = getDepth();
        while (readNextNode() && startDepth < getDepth()) {
        }
        if (getNodeType() == 15) {
            readNextNode();
        }
    }

    public abstract int getDepth();

    public abstract boolean readStartOfDocument();

    public abstract String getPrefixFor(String namespace);

    /**
     * Returns false without moving outside read state 1. Each pass moves forward with
     * skipCurrentElement. It gives false on an error, or once depth falls below the starting
     * depth. It gives true on the first node of type 1 whose qualified name matches by namesEqual.
     */
    public boolean readToDescendant(String qualifiedName) {
        if (getReadState() != 1) {
            return false;
        }
        prepareRead();
        int startDepth = getDepth();
        do {
            skipCurrentElement();
            if (hasError() || startDepth > getDepth()) {
                return false;
            }
        } while (getNodeType() != 1 || !MessageFormatter.namesEqual(qualifiedName, getQualifiedName()));
        return true;
    }

    public abstract int getReadState();

    public abstract String getPrefix();

    public String lookupNamespaceOf(String name, String prefix) {
        return lookupNamespace(name, prefix);
    }
}
