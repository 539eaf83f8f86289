/*
 * Null object whose value is always null. setValue ignores its input, and the object is recognized
 * by the four bytes "null". NullEncoder writes that literal and, when reading, checks for it and
 * throws ParseException otherwise.
 */
package pdf.objects;

import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import app.pdf.engine.common.util.runtime.ByteOps;
import app.pdf.engine.common.util.lang.TypeInfo;
import app.pdf.engine.common.factory.ObjectTable;
import app.pdf.engine.document.io.ByteMatcher;
import app.pdf.engine.document.io.codec.Encoder;
import app.pdf.engine.document.io.codec.ParseException;
import parse.state.ParseState;

public final class PdfNull extends BasePdfObject implements PdfStream, ParseState {
    /**
     * Shared descriptor of NullEncoder, returned by getResult for every instance.
     */
    private static TypeInfo typeInfo = ByteOps.describe(NullEncoder.class);

    @Override
    protected final PdfObject newPlaceholder() {
        return ObjectTable.newNullObject();
    }

    @Override
    public final Encoder getEncryptor() {
        // Each call returns a new encoder.
        return new NullEncoder((byte)0);
    }

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final int getCode() {
        return 0x1;
    }

    @Override
    public final int getDepth() {
        return 1;
    }

    @Override
    public final TypeInfo getResult() {
        return typeInfo;
    }

    @Override
    public final boolean tryParse(ReadSource source) {
        // Checks the next four bytes of the source against the literal.
        return this.matchBytes(source.peekBytes(4));
    }

    @Override
    public final void setValue(Object value) {
    }

    @Override
    public final boolean matchBytes(byte[] bytes) {
        return ByteMatcher.matches(bytes, "null") ? true: false;
    }

    static class NullEncoder implements Encoder {
        private NullEncoder() {
        }

        NullEncoder(byte unused) {
            this();
        }

        /**
         * Records the output position in position[0] before writing, but only when flagged.
         */
        private static void writeNull(Output output, boolean flagged, long[] position) {
            if (flagged) {
                position[0] = output.getPosition();
            }

            output.writeText("null");
        }

        @Override
        public void encode(Output target, PdfObject src, long[] offsets) {
            // Zeroes the slot, then stores the start position of the literal, because writeNull is
            // called with true.
            offsets[0] = 0L;
            writeNull(target, true, offsets);

        }

        @Override
        public void encodeFinal(Output target, PdfObject src) {
            // Passes false, so the offset array stays at 0 and is discarded.
            long[] offset = new long[]{0L};
            writeNull(target, false, offset);
        }

        @Override
        public void encodeFrom(ReadSource source, PdfObject[] targetPtr) {
            parsed:
            {
                // On a match the target array is left as passed in, so the caller's placeholder is
                // the result; on a mismatch ParseException is thrown.
                String nString = source.readString(4);
                if ("null".equals(nString)) {
                    char[] chars = new char[4];
                    source.readChars(chars, 0, chars.length);
                break parsed;
            }

                throw new ParseException();
            }

        }
    }
}
