/*
 * Holds one PDF string object: its raw value, whether it is written as hex, a cipher, and three
 * cached forms (decoded text, hex-decoded text and the token text as read). The constructor can
 * transform the given value by an encoding type before storing it through setRawValue, which
 * clears every cache. getDecodedText and getHexValue fill their caches lazily through decodeText,
 * which handles a UTF-16BE byte order mark, cipher decoding or the plain value. The nested
 * StringCodec parses a literal or hex token into these fields, decrypting when the context reports
 * finished, and writes them back as <hex> or (escaped) text.
 */
package pdf.objects;

import lib.docs.core.common.registry.WrapperFactory;
import lib.docs.core.common.security.SecureStringCipher;
import geo.layer.core.port.net.system.ArgumentNullException;
import lib.docs.core.common.system.base.ByteFormatter;
import lib.docs.core.common.system.base.InvalidFormatException;
import geo.layer.core.port.net.system.MessageCatalog;
import lib.docs.core.common.system.base.TypeInfo;
import lib.docs.core.common.system.base.crypto.core.CryptoFailureException;
import lib.docs.core.common.system.base.io.AbstractByteStream;
import lib.docs.core.common.system.base.text.TextEncoding;
import lib.docs.core.common.system.runtime.Types;
import lib.docs.core.pdf.io.TextUtils;
import lib.docs.core.pdf.io.serialization.ObjectSerializer;
import parse.state.ParseState;
import lib.docs.core.pdf.io.serialization.PdfFormatException;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import lib.docs.core.pdf.io.streams.TokenReader;
import lib.docs.core.pdf.security.strings.impl.StringCipher;
import lib.docs.core.pdf.security.strings.impl.StringCiphers;
import lib.docs.core.util.StringFactory;

public class PdfString2 extends PdfDirectObject implements PdfValueOwner, PdfContext, ParseState {
    private static TextEncoding codec = TextEncoding.bigEndianUnicode();
    /**
     * Type info of the nested serializer, returned by getResult.
     */
    private static TypeInfo objectType = Types.typeOf(StringCodec.class);
    /**
     * Cache for getDecodedText; cleared by setRawValue and setCipher.
     */
    private String decodedText;


    /**
     * Token text as parsed by StringCodec.read; when null, readStreamText rebuilds it from the
     * data stream.
     */
    private String streamText;

    private String value;

    /**
     * Set by StringCodec.read to the value before any decryption.
     */
    public String originalValue;


    /**
     * Cache for getHexValue, filled by decodeText(false).
     */
    private String hexValue;

    /**
     * Selects the <...> form over the (...) form when writing.
     */
    private boolean hex;

    private StringCipher cipher;

    public PdfString2(PdfContext trailerable) {
        this(trailerable, "", false);
    }

    public PdfString2(PdfContext trailerable, String value) {
        this(trailerable, value, false);
    }

    public PdfString2(PdfContext trailerable, String value, int encodingType) {
        this(trailerable, value, false, encodingType, true);
    }

    public PdfString2(PdfContext trailerable, String value, boolean hex) {
        this(trailerable, value, hex, 12, true);
    }

    /**
     * Encoding type 6 stores UTF-16BE with a byte order mark, 7 stores UTF-16BE without one, any
     * other type except 12 encodes through the cipher for that type.
     */
    public PdfString2(PdfContext trailerable, String value, boolean hex, int encodingType, boolean enabled) {
        super(trailerable);
        if (trailerable == null) {
            throw new ArgumentNullException("trailerable");
        }
        this.hex = hex;
        // 12 keeps the text as given
        if (encodingType != 12) {
            // The cipher is kept so decodeText can later reverse the encoding.
            cipher = StringCiphers.forType(encodingType);
        }
        StringCipher current = cipher;
        if (encodingType != 12) {
            if (encodingType != 6 && encodingType != 7) {
                // Falls back to a newly fetched cipher when none was stored.
                value = (current == null ? StringCiphers.forType(encodingType) : current).encode(value);
            } else if (encodingType == 6) {
                // UTF-16BE bytes preceded by the byte order mark FE FF
                byte[] bytes = codec.getBytes(value);
                // Two extra bytes make room for the mark ahead of the encoded text.
                byte[] withBom = new byte[bytes.length + 2];
                withBom[0] = -2;
                withBom[1] = -1;
                System.arraycopy(bytes, 0, withBom, 2, bytes.length);
                value = TextUtils.bytesToString(withBom);
            } else {
                value = TextUtils.bytesToString(codec.getBytes(value));
            }
        }
        // Also clears all cached forms, which are empty on a new object anyway.
        setRawValue(value);
    }

    @Override
    public void setCipher(StringCipher cipher) {
        // Setting the same cipher again keeps the caches.
        if (this.cipher == cipher)
            return;
        this.cipher = cipher;
        // Both caches depend on the cipher, so they must be rebuilt.
        this.hexValue = null;
        this.decodedText = null;
    }

    @Override
    public boolean canRead(ReadSource source) {
        // Only two bytes are needed to tell a string from a dictionary.
        return matchBytes(source.peekBytes(2));
    }

    @Override
    public String getTextValue() {
        return (String) getValue();
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    protected final PdfObject createWrapper() {
        return WrapperFactory.wrap(this);
    }

    @Override
    public ObjectSerializer getSerializer() {
        return new StringCodec();
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public TypeInfo getResult() {
        return objectType;
    }

    /**
     * The revision comes from the secure cipher's handler settings; any other cipher or none gives
     * 1.
     */
    @Override
    public int getCipherRevision() {
        return getCipher() != null && getCipher() instanceof SecureStringCipher
                ? ((SecureStringCipher) getCipher()).getHandler().getSettings().getRevision() : 1;
    }

    @Override
    public char charAt2(int pos) {
        // Positions refer to the decoded text, not the raw value.
        return getDecodedText().charAt(pos);
    }

    public String getDecodedText() {
        // An empty decoded result counts as not cached, so empty strings are decoded again on each
        // call.
        if (TextUtils.isNullOrEmpty(decodedText)) {
            decodedText = decodeText(true);
        }
        return decodedText;
    }
    @Override
    public int getDepth() {
        return 2;
    }
    @Override
    public void setValue(Object value) {
        // A non-String value fails at the cast with ClassCastException.
        if (value == null) throw new ArgumentNullException();
        setRawValue((String) value);
        // Unlike construction, changes through this setter mark the object dirty.
        setDirty(true);
    }

    private void setRawValue(String value) {
        this.value = value;
        this.streamText = null;
        this.hexValue = null;
        this.decodedText = null;
    }

    public boolean isHex() {
        return this.hex;
    }

    @Override
    public boolean matchBytes(byte[] a) {
        // A second '<' means a dictionary, so "<<" is rejected while "<41" and "(" are accepted;
        // a[1] is read only when the first byte is '<'.
        final char c = (char) (a[0] & 0xff);
        if (c == '<' && (a[1] & 0xff) != '<')
            return true;
        return c == '(';
    }

    @Override
    public StringCipher getCipher() {
        return this.cipher;
    }

    /**
     * Reads the whole data stream once with the default encoding and caches it; the length is cast
     * to int.
     */
    public String readStreamText() {
        if (this.streamText == null) {
            AbstractByteStream bs = getDataStream();
            byte[] buf = new byte[(int) bs.getLength()];
            bs.read(buf, 0, (int) bs.getLength());
            this.streamText = TextEncoding.defaultEncoding().getString(buf);
        }
        return this.streamText;
    }

    @Override
    public String getHexValue() {
        // As with getDecodedText, an empty result is decoded again on later calls.
        if (TextUtils.isNullOrEmpty(hexValue))
            this.hexValue = decodeText(false);
        return this.hexValue;
    }

    /**
     * Checks run in order: mark without a secure cipher, then any cipher, then the plain value.
     * For example, chars 254, 255, 0, 65 give the bytes 00 41 after the mark, which decode to "A".
     */
    public String decodeText(boolean ignoreEncryption) {
        // text starting with the UTF-16BE byte order mark
        if (getTextValue().length() >= 2
                && getTextValue().charAt(0) == 254 && getTextValue().charAt(1) == 255
                && !(getCipher() instanceof SecureStringCipher)) {
            byte[] b = new byte[getTextValue().length() - 2];
            for (int k = 0; k < getTextValue().length() - 2; k++) {
                // Each char is cut to its low byte, so the value is treated as one byte per char.
                b[k] = (byte) (getTextValue().charAt(k + 2));
            }
            return new String(codec.getChars(b));
        } else {
            if (getCipher() != null) {
                StringCipher c;
                String text;
                // A hex string under a secure cipher is decoded from the token text rather than
                // from the parsed value.
                if (isHex() && getCipher() instanceof SecureStringCipher) {
                    c = getCipher();
                    text = readStreamText();
                } else {
                    c = getCipher();
                    text = getTextValue();
                }
                return c.decode(text, isHex(), ignoreEncryption);
            } else {
                return getTextValue();
            }
        }
    }

    static class StringCodec implements ObjectSerializer {
        /**
         * Writes each char as two hex digits, so "AB" becomes "4142".
         */
        private static String hexEncode(String str) {
            if (str == null)
                return null;
            StringBuilder result = new StringBuilder();
            for (int k = 0; k < str.length(); k++) {
                result.append(TextUtils.toHex(str.charAt(k), 2));
            }
            return result.toString();
        }

        /**
         * Any char above 0xFF makes the whole string go out as UTF-16BE bytes, one char per byte,
         * after an octal mark. Then chars below 32 or above 127 become octal escapes, so 'é' (233)
         * becomes "\351", and delimiter chars get a backslash.
         */
        private static String escapeString(String str) {
            if (str == null)
                return null;
            StringBuilder result = new StringBuilder();
            char[] chars = MessageCatalog.toCharArray(str);
            boolean hasLong = false;
            for (char aChar : chars) {
                if (aChar > 0xFF) {
                    hasLong = true;
                    break;
                }
            }
            if (hasLong) {
                byte[] bytes = TextEncoding.bigEndianUnicode().getBytes(str);
                chars = TextEncoding.byteEncoding().getChars(bytes);
                result.append("\\376\\377");// UTF-16BE byte order mark
            }
            for (char c : chars) {
                if (c < 32 || c > 127) {
                    String charCode = TextUtils.toOctal(c);
                    result.append('\\');
                    result.append(charCode);
                } else {
                    if (TextUtils.needsEscape(c))
                        result.append('\\');
                    result.append(c);
                }
            }
            return result.toString();
        }

        private StringCodec() {
        }

        /**
         * Parses one token into value, streamText and hex on the passed object, decrypts it when
         * the context is finished, and then drops the cipher.
         */
        @Override
        public void read(ReadSource source, PdfObject[] value) {
            try {
                boolean ignoreEncryption = PdfUtils.isFinished(source.getContext());
                PdfString2[] pdfStrings = new PdfString2[1];
                pdfStrings[0] = (PdfString2) value[0];
                String s = ((TokenReader) source).readToken();
                String[] value2 = new String[1];
                value2[0] = pdfStrings[0].value;
                String[] streamText = new String[1];
                streamText[0] = pdfStrings[0].streamText;
                boolean[] hex = new boolean[1];
                hex[0] = pdfStrings[0].hex;
                StringBuilder value1;
                StringBuilder streamText1;
                char[] hs = new char[2];

                // A token whose delimiters do not match fails here; the ClassCastException becomes
                // a PdfFormatException at the end.
                if (s.charAt(0) == '<' && s.charAt(s.length() - 1) == '>') {
                    hex[0] = true;
                } else if (s.charAt(0) == '(' && s.charAt(s.length() - 1) == ')') {
                    hex[0] = false;
                } else {
                    throw new ClassCastException("Wrong format of PDF String.");
                }
                value1 = new StringBuilder();
                streamText1 = new StringBuilder(s.length());
                if (hex[0]) {
                    streamText1.append(s.charAt(0));
                    // i counts the digits of the pending pair and whitespace is skipped. For
                    // example, "<41 4>" yields 'A', and the odd final '4' becomes 0x40, '@'.
                    for (int i = 0, j = 1; j < s.length() - 1; j++) {
                        if (!TextUtils.isWhitespace(s.charAt(j))) {
                            ++i;
                            hs[i - 1] = s.charAt(j);
                            streamText1.append(s.charAt(j));
                            if (i == 2) {
                                value1.append(TextUtils.hexToChar(hs[0], hs[1]));
                                i = 0;
                            } else if (i == 1 && s.substring(j + 1, s.length() - 1).trim().isEmpty()) {
                                // an odd last digit is completed with 0
                                value1.append(TextUtils.hexToChar(hs[0], '0'));
                                i = 0;
                            }
                        }
                    }
                    // The hex token text keeps both angle brackets.
                    streamText1.append(s.charAt(s.length() - 1));
                }
                if (!hex[0]) {
                    hex[0] = false;
                    value1 = new StringBuilder();
                    streamText1 = new StringBuilder(s.length());
                    // Literal token text leaves out the parentheses.
                    for (int i = 1; i < s.length() - 1; i++) {
                        streamText1.append(s.charAt(i));
                        if (s.charAt(i) == '\\') {
                            // An escape takes up to three digits and needs at least two chars
                            // after the backslash. For example, "\101" yields 'A', since octal 101
                            // is 65.
                            if ((s.length() - i - 2 > 0) && Character.isDigit(s.charAt(i + 1))) {
                                String c;
                                if (Character.isDigit(s.charAt(i + 2)))
                                    if (Character.isDigit(s.charAt(i + 3))) {
                                        c = StringFactory.fromChars(new char[]{s.charAt(i + 1), s.charAt(i + 2), s.charAt(i + 3)});
                                        i += 3;
                                    } else {
                                        c = StringFactory.fromChars(new char[]{s.charAt(i + 1), s.charAt(i + 2)});
                                        i += 2;
                                    }
                                else {
                                    c = StringFactory.fromChars(new char[]{s.charAt(i + 1)});
                                    i += 1;
                                }
                                try {
                                    value1.append((char) TextUtils.parseOctal(c));
                                } catch (InvalidFormatException ignored) {
                                    // an invalid octal escape is dropped from the value
                                }
                                // Skips the plain append below, since the escape's digits have
                                // been consumed.
                                continue;
                            } else {
                                // A non-digit escape consumes the next char and appends
                                // TextUtils.unescape of it.
                                i++;
                                value1.append(TextUtils.unescape(s.charAt(i)));
                            }
                        } else {
                            value1.append(s.charAt(i));
                        }
                    }
                }
                if (hex[0]) {
                    // Hex token text is stored in upper case.
                    streamText[0] = streamText1.toString().toUpperCase();
                } else {
                    streamText[0] = streamText1.toString();
                }
                value2[0] = value1.toString();
                pdfStrings[0].value = value2[0];

                pdfStrings[0].streamText = streamText[0];
                pdfStrings[0].hex = hex[0];
                pdfStrings[0].originalValue = pdfStrings[0].value;
                if (ignoreEncryption) {
                    try {
                        // If decryption fails, the undecrypted value stays.
                        pdfStrings[0].value = pdfStrings[0].getEncryption().decryptString(pdfStrings[0].value, pdfStrings[0]);
                    } catch (CryptoFailureException unused) {

                    }
                }
                // Without a cipher, decodeText afterwards returns the value as is unless it starts
                // with the mark.
                pdfStrings[0].cipher = null;
            } catch (ClassCastException cc) {
                throw new PdfFormatException(cc.getMessage());
            }
        }

        @Override
        public void write(Output output, PdfObject obj) {
            // A throwaway array is passed because plain writes do not report the start position.
            writeObject(output, obj, false, new long[1]);
        }

        @Override
        public void writeWithPosition(Output output, PdfObject obj, long[] position) {
            // The noEncryption flag only controls whether the start position is recorded.
            position[0] = 0L;
            writeObject(output, obj, true, position);
        }

        private static void writeObject(Output output, PdfObject obj, boolean noEncryption, long[] position) {
            try {
                PdfString2 pdfString = (PdfString2) obj;

                if (noEncryption) {
                    position[0] = output.getPosition();
                }
                boolean isHex = pdfString.isHex();
                // Encryption on output happens only when the context reports finished and the
                // encryption is active.
                boolean ignoreEncryption = PdfUtils.isFinished(output.getContext());
                StringBuilder sb = new StringBuilder();

                String value = pdfString.getTextValue();
                if (isHex) {
                    sb.append('<');
                    // Encrypted bytes are formatted by ByteFormatter and its dashes removed;
                    // otherwise each char is hex encoded.
                    sb.append(ignoreEncryption && pdfString.getEncryption().isEncrypted() ? ByteFormatter.format(pdfString.getEncryption().encryptBytes(TextUtils.toBytes(value), pdfString)).replaceAll("-", "") : hexEncode(value));
                    sb.append('>');
                } else {
                    sb.append('(');
                    // The encrypted string is escaped the same way as plain text.
                    sb.append(ignoreEncryption && pdfString.getEncryption().isEncrypted() ? escapeString(pdfString.getEncryption().encryptString(value, pdfString)) : escapeString(value));
                    sb.append(')');
                }
                output.writeText(sb.toString());
            } catch (ClassCastException cc) {
                throw new PdfFormatException(cc.getMessage());
            }
        }
    }

}
