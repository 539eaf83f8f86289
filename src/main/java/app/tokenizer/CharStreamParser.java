/*
 * Tokenizes PDF-style content from a byte stream: names, bracketed strings, spans between
 * delimiters and whitespace runs, built on ByteStreamReader's peek and seek. The constructor
 * creates a ParseStack and a state object through ParserFactory, handing it a ValueParser bound to
 * this reader and a flag that is true only for mode 1. Scanners test a candidate with readString,
 * which does not advance, and consume only after a match. withFilter skips whitespace and then
 * delegates to the state cast to ObjectParser, so the state must still be set when it is called.
 */
package app.tokenizer;

import app.pdf.core.document.objects.PdfContext;
import app.pdf.core.document.objects.PdfObject;
import pdf.objects.ValueParser;
import app.pdf.core.document.parsing.ByteUtils;
import parse.state.ParseStack;
import app.pdf.core.exceptions.InvalidFormatException;
import geo.layer.core.port.net.system.ArgumentNullException;
import app.pdf.core.runtime.base.lang.CharUtils;
import geo.layer.core.port.net.system.MessageCatalog;
import app.pdf.core.runtime.base.lang.io.AbstractByteStream;
import app.pdf.core.runtime.base.lang.io.EndOfStreamException;
import app.pdf.core.runtime.base.lang.text.Encoding;
import app.pdf.core.runtime.factory.ParserFactory;
import app.pdf.core.util.StreamFactory;

public class CharStreamParser extends ByteStreamReader implements PdfReaderContext {
    private int mode;
    private ParseStack context;
    private PdfEncryptable state;

    public CharStreamParser(AbstractByteStream stream, int mode, boolean closeStream) {
        super(stream, closeStream);
        this.mode = mode;
        context = ParserFactory.createContext();
        ValueParser parser = new ValueParser(this);

        if (state == null) {
            if (mode != 1) {
                state = ParserFactory.createState(this, parser, false);
            } else {
                state = ParserFactory.createState(this, parser, true);
            }
        }

    }

    /**
     * Each candidate is compared without consuming input, and the first match in array order wins,
     * so a longer delimiter placed before its prefix takes precedence.
     */
    private int matchIndex(String[] match) {
        for (int i = 0; i < match.length; ++i) {
            if (match[i].equals(readString(match[i].length()))) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Skips bytes until lowerLimit is next, consumes it, then collects bytes until upperLimit is
     * next and consumes that too. For input "xx(ab)" with "(" and ")", limits true gives "(ab)"
     * and false gives "ab".
     */
    public String readBetween(String lowerLimit, String upperLimit, boolean limits) {
        for (; !lowerLimit.equals(readString(lowerLimit.length())) && !isEnd(); readByte()) {
            ;
        }

        StringBuilder builder = new StringBuilder();
        int len = lowerLimit.length();
        if (limits) {
            builder.append(ByteUtils.bytesToString(readBytes(len)));
        } else {
            readBytes(len);
        }

        // Collected bytes are widened one by one into chars, not decoded as a multi-byte encoding.
        for (; !upperLimit.equals(readString(upperLimit.length())) && !isEnd(); builder.append((char) (readByte() & 255))) {
            ;
        }

        len = upperLimit.length();
        if (limits) {
            builder.append(ByteUtils.bytesToString(readBytes(len)));
        } else {
            readBytes(len);
        }

        return builder.toString();
    }

    /**
     * Accumulates a name until a terminating byte, which is pushed back so the caller sees it
     * next. A byte that ByteUtils.isRegular accepts, other than backslash and '#', ends the name,
     * as does a defined char below '!'. End of stream returns whatever was collected.
     */
    public String readName() {
        StringBuilder buf = new StringBuilder();
        boolean end = false;

        while (!end) {
            try {
                byte b = readByte();
                char _char = (char) (b & 255);
                if (!ByteUtils.isRegular(_char) || _char == '\\' || _char == '#') {
                    if ((_char < '!' || _char > '~') && CharUtils.isDefined(_char)) {
                        if (_char <= '~') {
                            end = true;
                        } else {
                            // A byte above '~' is decoded together with the following byte.
                            byte next = readByte();
                            if (next != '\\') {
                                // The pair is decoded with the following byte first; a backslash
                                // after the high byte ends the name instead, and only that
                                // backslash is pushed back.
                                _char = Encoding.getDoubleByte().getString(new byte[]{next, b}).charAt(0);
                                end = false;
                            } else {
                                end = true;
                            }
                        }
                    } else {
                        end = false;
                    }
                } else {
                    end = true;
                }

                if (!end) {
                    buf.append(_char);
                } else {
                    seek(-1, 1);
                }
            } catch (EndOfStreamException e) {
                break;
            }
        }

        return buf.toString();
    }

    @Override
    public void skipRest() {
        // Skips whitespace and consumes the first line ending reached.
        try {
            char next = (char) (peekByte() & 255);
            if (isEnd() && !ByteUtils.isWhitespace(next)) {
                return;
            }

            // For input "  \r\nX" the two spaces and the CRLF are consumed and reading stops at X.
            // A lone CR or LF ends the skip just as CRLF does.
            while (ByteUtils.isWhitespace(next)) {
                if (next == '\n') {
                    readChar();
                    return;
                }

                if (next == '\r') {
                    readChar();
                    next = (char) (peekByte() & 255);
                    if (next == '\n') {
                        readChar();
                    }

                    return;
                }

                readChar();
                next = (char) (peekByte() & 255);
                if (isEnd() && ByteUtils.isWhitespace(next)) {
                    return;
                }
            }
        } catch (EndOfStreamException e) {
            ;
        }

    }

    /**
     * Reads one delimited token starting at the current byte. '(' reads through the matching ')'
     * with nesting, '<' reads through the first '>', and any other byte returns just that byte.
     * End of stream returns the partial text.
     */
    public String readBracketed() {

        StringBuilder buf = new StringBuilder();
        try {
            char ch = readChar();
            buf.append(ch);
            int backslashes;
            if (ch == '(') {
                int matches = 1;
                boolean escaped = false;
                boolean end = false;

                // After each char, escaped is set when the run of backslashes just read is odd. In
                // "(a\\)" the ')' is not escaped and closes the string, while in "(a\)b)" the
                // first ')' is escaped and the final one closes it.
                for (backslashes = 0; !end; escaped = backslashes % 2 != 0) {
                    ch = readChar();
                    buf.append(ch);
                    if (ch == '(' && !escaped) {
                        ++matches;
                    } else if (ch == ')' && !escaped) {
                        --matches;
                    }

                    if (ch == '\\') {
                        ++backslashes;
                    } else {
                        backslashes = 0;
                    }

                    if (ch == ')' && matches == 0) {
                        end = true;
                    }
                }
            } else if (ch == '<') {
                for (boolean end = false; !end; end = ch == '>') {
                    ch = readChar();
                    buf.append(ch);
                }
            }
        } catch (EndOfStreamException e) {
            ;
        }

        String str = buf.toString();
        // Line continuations are removed, CRLF first, so "\\\r\n" does not leave a stray newline
        // behind after the "\\\r" pass.
        if (StreamFactory.indexOf(str, "\\\n", (short) 4) != -1 || StreamFactory.indexOf(str, "\\\r", (short) 4) != -1) {
            str = MessageCatalog.replace(str, "\\\r\n", "");
            str = MessageCatalog.replace(str, "\\\n", "");
            str = MessageCatalog.replace(str, "\\\r", "");
        }

        return str;
    }

    /**
     * The base close shuts the stream only when this reader owns it; state and context are cleared
     * in every case.
     */
    @Override
    public void close() {
        super.close();
        state = null;
        context = null;
    }

    @Override
    public void dispose() {
        close();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public ParseStack getContext() {
        return context;
    }

    @Override
    public String getLabel() {
        // Skips leading whitespace, then appends peeked chars while ByteUtils.continuesLabel
        // accepts them and the end has not been reached.
        resetPosition();

        String str;
        for (str = ""; ByteUtils.continuesLabel(str, peek()) && !isEnd(); str = MessageCatalog.concat(str, readChar())) {
            ;
        }

        return str;
    }

    @Override
    public PdfEncryptable getState() {
        return state;
    }

    @Override
    public void markPosition() {
        // getState and withFilter see null after this until the reader is rebuilt.
        state = null;
    }

    /**
     * Consumes whitespace and steps back one so the first non-whitespace char is next. If the
     * stream ends on whitespace, no step back is made.
     */
    @Override
    public void resetPosition() {
        try {
            char next = readChar();
            if (isEnd() && ByteUtils.isWhitespace(next)) {
                return;
            }

            while (ByteUtils.isWhitespace(next)) {
                next = readChar();
                if (isEnd() && ByteUtils.isWhitespace(next)) {
                    return;
                }
            }

            seek(-1, 1);
        } catch (EndOfStreamException e) {
            ;
        }
    }

    @Override
    public String matchAny(String[] startConditions, String[] endConditions, boolean limits) {
        if (startConditions == null) {
            throw new ArgumentNullException("startConditions");
        } else if (endConditions == null) {
            throw new ArgumentNullException("endConditions");
        } else {
            int currStartCondition = -1;
            int currEndCondition = -1;


            // Scans forward until some start condition is next, without consuming it.
            while (currStartCondition < 0 && !isEnd()) {
                currStartCondition = matchIndex(startConditions);
                if (currStartCondition < 0) {
                    readByte();
                }
            }

            // The end scan starts at the start match itself. For "ab<<x>>" with start "<<" and end
            // ">>" it stops before ">>".
            long startPos = getPosition();

            while (currEndCondition < 0 && !isEnd()) {
                currEndCondition = matchIndex(endConditions);
                if (currEndCondition < 0) {
                    readByte();
                }
            }

            // Rewinds to the start match so readBetween can re-read the span. For the example
            // above with limits false, the result is "x".
            seek(startPos, 0);
            if (currStartCondition < 0 || currEndCondition < 0) {
                throw new InvalidFormatException("Incorect file format");
            } else {
                return readBetween(startConditions[currStartCondition], endConditions[currEndCondition], limits);
            }
        }
    }

    @Override
    public PdfObject withFilter(PdfContext context) {
        // Whitespace is skipped first so the object parser begins on a token; the context argument
        // is not consulted.
        resetPosition();
        return ((ObjectParser) getState()).readObject();
    }
}
