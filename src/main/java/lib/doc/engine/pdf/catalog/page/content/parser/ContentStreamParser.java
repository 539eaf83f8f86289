/*
 * Provides static helpers for choosing an annotation's appearance stream, detecting the end of
 * inline image data and skipping a single whitespace unit. buildContentStream gathers a page's
 * content from a stream dictionary, an array of streams or a string, joins the decoded bytes into
 * one buffer and wraps it in a ContentStream, optionally framed by begin and end marker lines.
 * When useCache is set, a cached result for the same object is returned before any of that work.
 * CommandMap stores NamedCommand instances keyed by name and rejects duplicates.
 */
package lib.doc.engine.pdf.catalog.page.content.parser;

import geo.layer.core.port.net.system.PageTreeException;
import geo.layer.core.port.net.system.ArgumentException;
import geo.layer.core.port.net.system.ArgumentNullException;
import lib.doc.engine.common.base.system.io.AbstractByteStream;
import lib.doc.engine.common.base.system.io.ByteArrayStream;
import lib.doc.engine.common.base.system.collections.ObjectTable;
import lib.doc.engine.common.base.system.collections.AbstractNameMap;
import lib.doc.engine.common.base.types.TokenName;
import lib.doc.engine.common.base.system.codecs.StreamCodecs;
import lib.doc.engine.common.tokenizer.TokenizerFactory;
import app.pdf.stream.Stream;
import lib.doc.engine.pdf.tokenizer.TokenChars;
import app.tokenizer.ReadSource;
import lib.doc.engine.pdf.document.PdfReaderContext;
import lib.doc.engine.pdf.objects.PdfObject;
import pdf.objects.PdfString;
import lib.doc.engine.pdf.objects.PdfContext;
import pdf.objects.BasePdfObject;
import pdf.objects.PdfArray;
import pdf.objects.PdfDictionary;
import lib.doc.engine.pdf.objects.PdfName;
import pdf.objects.PdfStringContext;
import lib.doc.engine.pdf.objects.PdfContentObject;
import lib.doc.engine.pdf.catalog.page.content.ContentMarker;

import java.util.Iterator;

public abstract class ContentStreamParser {

    /// <summary>
    /// Token name "line".
    /// </summary>
    private static final TokenName lineToken = new TokenName("line");

    private DefaultRegistry contentBuffer = new DefaultRegistry();
    private String lastToken = "";
    private boolean hasFilter = false;
    private int pageIndex = 0;
    /**
     * When true, buildContentStream first looks the object up in the reader context cache and
     * returns any hit unchanged.
     */
    private boolean useCache = false;
    private boolean ignoreErrors = false;
    private String resourceName = null;
    private boolean strict;

    /// <summary>
    /// Gets AP of the current annotation and checks it's internal format.
    /// </summary>
    /// <param name="annot">The annotation.</param>
    /// <returns>AP of the annotation, or null.</returns>
    public static PdfStringContext resolveAppearanceState(PdfDictionary annot) {
        // An annotation without an AP entry yields null at once.
        PdfObject ap = annot.getOrNull("AP");
        if (ap == null) {
            return null;
        }
        // A stream-like AP is replaced by the object its indirect reference points to before it is
        // checked and read as a dictionary.
        boolean isStream = annot.getOrNull("AP").isStreamLike();
        if (isStream) {
            ap = ap.getIndirectRef().getObject();
        }
        // Only simple objects go on to be read as a dictionary; anything else yields null.
        if (!ap.isSimple()) {
            return null;
        }
        PdfStringContext content = null;
        PdfDictionary apDict = ap.asDictionary();
        // When AS is present and indirect, its name selects an entry inside the N dictionary;
        // otherwise N itself must be stream-like.
        if (annot.hasKey("AS") &&
                annot.getOrNull("AS").isIndirect()) {
            PdfName state = annot.getOrNull("AS").asName();
            if (apDict.hasKey("N") && apDict.getOrNull("N").isSimple()) {
                PdfDictionary n = apDict.getOrNull("N").asDictionary();
                // If the entry for the state is missing or not stream-like, the "Off" entry is
                // used when it is stream-like. For example, AS named "Yes" with N holding only
                // "Off" returns Off's reference; with neither present, content stays null.
                if (!(n.hasKey(state.getName())) ||
                        !(n.getOrNull(state.getName()).isStreamLike())) {
                    if (n.hasKey("Off") &&
                            n.getOrNull("Off").isStreamLike()) {
                        content = n.getOrNull("Off").getIndirectRef();
                    }
                } else {
                    content = n.getOrNull(state.getName()).getIndirectRef();
                }
            }
        } else {
            if (apDict.hasKey("N") &&
                    apDict.getOrNull("N").isStreamLike()) {
                content = apDict.getOrNull("N").getIndirectRef();
            }
        }
        // Null here means no branch found a stream-like appearance.
        return content;
    }

    /// <summary>
    /// Determines whether this is end of the inline image.
    /// </summary>
    /// <param name="source">Source with content.</param>
    /// <returns><value>true</value>, if current position of the parser is the end of the inline image; otherwise, <value>false</value>.</returns>
    public static boolean isInlineImageEnd(ReadSource source) {
        // The position is expected to be at the "E" of "EI", and the finally block restores it, so
        // the caller's position never changes whatever the outcome.
        long position = source.getPosition();
        try {
            // Whitespace or the end of the data must follow "EI".
            source.seek(position + 2, 0);
            if (source.isEnd()) {
                return true;
            }
            // A non-whitespace byte right after "EI" rejects the match before the checks on the
            // preceding bytes run.
            if (!TokenChars.isWhitespaceByte(source.peek())) {
                return false;
            }
            // "EI" preceded by whitespace is accepted at once.
            source.seek(position - 1, 0);
            if (TokenChars.isWhitespaceByte(source.peek())) {
                return true;
            }

            // The two bytes "~>" immediately before "EI" also mark an accepted end.
            source.seek(position - 2, 0);
            if (("~>").equals(source.readString(2))) {
                return true;
            }

            // Otherwise only three exact five-byte sequences are accepted: "EI", a newline or
            // space, "Q", then a newline or carriage return.
            source.seek(position, 0);
            String str = source.readString(5);
            if ("EI\nQ\n".equals(str)
                    || "EI Q\r".equals(str)
                    || "EI\nQ\r".equals(str)) {
                return true;
            }
        } finally {
            source.seek(position, 0);
        }

        return false;
    }

    /// <summary>
    /// Skips the whitespace: either the \r\n sequence, or \n, or one space character.
    /// </summary>
    /// <param name="source">Source, where whitespace is skipped.</param>
    public static void skipWhitespace(ReadSource source) {
        // The two-byte CRLF pair is tested first so it is skipped as one unit. At most one unit is
        // skipped, and a tab or other whitespace byte is left in place. The second argument 1 is
        // used for relative moves here, as 0 is for absolute positions in isInlineImageEnd.
        if (("\r\n").equals(source.readString(2))) {
            source.seek(2, 1);
        } else if (source.peek() == '\n') {
            source.seek(1, 1);
        } else if (source.peek() == ' ') {
            source.seek(1, 1);
        }
    }

    /// <summary>
    /// Builds the content stream.
    /// </summary>
    /// <param name="object">The object.</param>
    /// <param name="context">The context.</param>
    /// <param name="addHeaders">if set to <value>true</value> [add headers].</param>
    /// <returns>A ContentStream object.</returns>
    /// <exception cref="PageTreeException">Wrong format of pages content.</exception>
    public ContentStream buildContentStream(PdfObject object, PdfContext context, boolean addHeaders) {
        ContentStream result;
        ObjectTable contents;
        PdfString stringContent = null;

        // The cast requires the object to be a BasePdfObject; its reader context supplies the
        // cache.
        PdfReaderContext readerContext = ((BasePdfObject) object).getContext().getReaderContext();
        // The lookup fills the one-element array. The key is only the object, so a hit is returned
        // whatever addHeaders asks for.
        if (useCache) {
            Object[] valueRef = {null};
            readerContext.getCache().lookup(object, valueRef);
            Object value = valueRef[0];
            if (value != null) {
                return (ContentStream) value;
            }
        }

        // Three content shapes are accepted: a single stream dictionary, an array of streams, or a
        // string value. Anything else throws PageTreeException.
        if (object.isDictionary()) {
            contents = new ObjectTable();
            PdfContentObject content = object.asMetadata();
            contents.add(object.asMetadata());
            content.getStream().getRawLength();

        } else if (object.isArray()) {
            contents = new ObjectTable();
            PdfArray array = object.toArray();
            int count = array.getCount();
            // Array entries for which asMetadata returns null are left out of the table.
            for (int i = 0; i < count; i++) {
                PdfContentObject streamObject = array.get(i).asMetadata();
                if (streamObject != null) {
                    streamObject.getStream().getRawLength();
                    contents.add(streamObject);
                }
            }
        } else if (object.isDirty()) {
            // A null contents table selects the string-decoding path below.
            stringContent = object.asString();
            stringContent.getTextValue().length();
            contents = null;
        } else {
            throw new PageTreeException("Wrong format of page's content.");
        }

        result = new ContentStream();
        TokenizerFactory.initialize();
        new ObjectTable();

        ReadSource source = null;
        ByteArrayStream rawContent = null;

        if (contents != null) {
            ByteArrayStream bufStream = new ByteArrayStream();
            byte[] buffer = new byte[4096];
            int bytesRead;
            int contentIndex = 0;
            Iterator iterator = contents.iterator();
            while (iterator.hasNext()) {
                PdfContentObject content = (PdfContentObject) iterator.next();
                if (content != null) {
                    Stream obj = content.getStream();
                    try {
                        // A single space goes between consecutive streams, never before the first,
                        // so tokens at a stream boundary do not run together. Three streams, for
                        // example, get two separators.
                        if (contentIndex > 0) {
                            bufStream.writeByte((byte) ' ');
                        }
                        contentIndex++;
                        AbstractByteStream stream = obj.getDecodedData();
                        // Rewinding ensures the full decoded data is copied even if the stream was
                        // read earlier.
                        stream.seek(0, 0);

                        // The data is copied in 4096-byte chunks until read returns 0.
                        while ((bytesRead = stream.read(buffer, 0, buffer.length)) != 0) {
                            bufStream.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        // Each stream is disposed once its bytes are copied, even when reading
                        // throws.
                        if (obj != null) {
                            obj.dispose();
                        }
                    }
                }
            }
            rawContent = bufStream;
        } else {
            if (stringContent != null) {
                // In the string path, the hex form of the string is decoded into the raw content
                // bytes.
                StreamCodecs sc = StreamCodecs.getInstance();
                String hexContent = stringContent.getHexValue();
                byte[] buf = sc.decode(hexContent);
                rawContent = new ByteArrayStream(buf);
            }
        }

        rawContent.seek(0, 0);

        AbstractByteStream appendable = new ByteArrayStream();

        // With addHeaders, the begin marker bytes and a newline precede the page content.
        if (addHeaders) {

            byte[] header = ContentStream.toBytes(new ContentMarker.Begin());
            appendable.write(header, 0, header.length);
            appendable.writeByte((byte) '\n');
        }
        try {
            source = TokenizerFactory.create(rawContent);
            // All raw content is copied in one read into a buffer sized from the stream length,
            // cast to int.
            int contentLength = (int) rawContent.size();
            byte[] tempBuffer = new byte[contentLength];
            rawContent.read(tempBuffer, 0, contentLength);
            appendable.write(tempBuffer, 0, contentLength);
            rawContent.seekTo(0);
            source.close();
            source.getPosition();

        } finally {
            // The footer is written in the finally block, so the end marker and the result are
            // built before any exception from copying propagates.
            if (addHeaders) {
                // add content end
                byte[] footer = ContentStream.toBytes(new ContentMarker.End());
                appendable.write(footer, 0, footer.length);
                appendable.writeByte((byte) '\n');
            }
            // The result wraps the buffer holding the optional header, all content bytes and the
            // optional footer.
            result = new ContentStream(appendable);
            if (source != null) {
                source.dispose();
            }
        }

        return result;
    }

    /// <summary>
    /// Builds plain content stream.
    /// </summary>
    /// <param name="obj">The object.</param>
    /// <param name="context">The context.</param>
    /// <returns>Content stream without any additional headers.</returns>
    public ContentStream buildPlainContentStream(PdfObject obj, PdfContext context) {
        // This behaves the same as buildContentStream with addHeaders false, including the cache
        // lookup.
        return buildContentStream(obj, context, false);
    }

    /// <summary>
    /// Gets a value indicating whether to continue on errors.
    /// </summary>
    /// <value>The flag indicating, if the parser should stop when exception occurs, or not.</value>
    public boolean isIgnoreErrors() {
        return ignoreErrors;
    }

    /// <summary>
    /// Sets a value indicating whether the parser should work in strict mode.
    /// </summary>
    /// <value>The flag indicating the strictness of the parsing.</value>
    public void setStrict(boolean value) {
        this.strict = value;
    }

    /// <summary>
    /// Map of commands by their names.
    /// </summary>
    public static class CommandMap extends AbstractNameMap {
        /**
         * The protected constructor means only subclasses or code in this package create maps.
         */
        protected CommandMap() {
        }

        /// <summary>
        /// Adds the command.
        /// </summary>
        /// <param name="nc">The NamedCommand</param>
        public void addCommand(NamedCommand nc) {
            // Null commands raise ArgumentNullException, and a second command with an existing
            // name raises ArgumentException, so the first registration for a name is kept.
            if (nc == null) {
                throw new ArgumentNullException("command");
            }
            if (containsKey(nc.getName())) {
                throw new ArgumentException("Command already exists", "command");
            }
            put(nc.getName(), nc);
        }
    }
}
