/*
 * Holds a PDF numeric value as a double, and reads it from bytes or from a source and writes it
 * back as text. parse first tries DoubleCodec.parseNumber on the peeked byte buffer. If that fails
 * but the first byte can start a number, a fresh copy is filled by the codec from ObjectTable
 * reading the source. DoubleCodec writes whole values without a fraction and others in trimmed
 * decimal form. setValue marks the parent dirty so that edits are noticed.
 */
package pdf.objects;

import parse.state.ParseState;
import com.app.pdf.core.io.codec.ValueCodec;
import app.tokenizer.Output;
import app.tokenizer.ReadSource;
import com.app.pdf.internal.factory.ObjectTable;
import com.app.pdf.internal.util.bytes.ByteOps;
import com.app.pdf.internal.util.common.NumberFormatter;
import com.app.pdf.internal.util.common.TypeHandle;
import com.app.pdf.internal.util.common.io.StreamException;
import com.app.pdf.internal.util.common.locale.FormatProvider;
import com.app.pdf.shared.StreamFactory;

public class DoubleValue extends PdfDirectObject implements PdfNumber, ParseState {
	/**
	 * One handle for the nested codec type is shared by all instances and returned by getResult.
	 */
	private static TypeHandle codec = ByteOps.forClass(DoubleCodec.class);
	private double value;
	
	public DoubleValue() {
		this(0);
	}
	
	public DoubleValue(double value) {
		this.value = value;
	}
	
	public static double getRawValue(DoubleValue dv) {
		return dv.value;
	}
	
	@Override
	public final boolean tryParse(ReadSource readSource) {
		// Only the first peeked byte is tested, so this answers whether a number could start here,
		// not whether a complete one is present.
		return matchBytes(new byte[] { readSource.peekByte() });
	}
	
	@Override
	public final long longValue() {
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return (long)value;
	}
	
	@Override
	protected final PdfObject createValueObject() {
		return ObjectTable.createNumber(value);
	}
	
	@Override
	public final ValueCodec getEncryptor() {
		return new DoubleCodec();
	}
	
	@Override
	public final long longValueOrZero() {
		return (long)value;
	}
	
	@Override
	public final Double getValue() {
		return value;
	}
	
	@Override
	public final int getCode() {
		return 10;
	}
	
	/**
	 * objs[0] is cleared first so it stays null when false is returned. For example, the bytes
	 * "12.5 " parse to 12.5 with 4 bytes consumed, and the source is seeked by 4. The bytes "-3"
	 * alone fail parseNumber because the number reaches the buffer end, but '-' passes matchBytes,
	 * so the source-reading path is used.
	 */
	@Override
	public final boolean parse(byte[] bytes, ReadSource readSource, PdfObject[] objs) {
		objs[0] = null;
		DoubleCodec tmpCodec = new DoubleCodec();
		double[] value = {0D};
		int[] length = {0};
		boolean success = DoubleCodec.parseNumber(bytes, value, length);
		double tmpVal = value[0];
		int tmpLen = length[0];
		if(success) {
			objs[0] = createCopy();
			((DoubleValue)objs[0]).value = tmpVal;
			readSource.seek(tmpLen, 1);
			return true;
		}
		
		if(matchBytes(bytes)) {
			ValueCodec codec = ObjectTable.getCodec();
			objs[0] = createCopy();
			codec.read(readSource, objs);
			return true;
		}
		return false;
	}
	
	@Override
	public final int getDepth() {
		return 10;
	}
	
	@Override
	public final TypeHandle getResult() {
		return codec;
	}
	
	@Override
	public final void setValue(Object value) {
		// A value that is not a Double throws ClassCastException before the parent is marked
		// dirty.
		this.value = (Double)value;
		markParentDirty(true);
	}
	
	@Override
	public final String toString() {
		return NumberFormatter.format(value, "0.##########", FormatProvider.getDefault());
	}
	
	@Override
	public final boolean matchBytes(byte[] bytes) {
		// Masking with 255 treats the byte as unsigned before the character test.
		char c = (char)(bytes[0] & 255);
		return (c>='0' && c<='9' || c=='.' || c=='-' || c=='+');
	}
	
	@Override
	public final double doubleValue() {
		return value;
	}
	
	@Override
	public final int intValue() {
		return (int)value;
	}
	
	static class DoubleCodec implements ValueCodec {
		private DoubleCodec() {}
		
		private static void writeNumber(Output output, PdfObject obj, boolean hasOffset, long[] offset) {
			DoubleValue dv = (DoubleValue)obj;
			// Whole values within int range print with no decimal point, so 3.0 gives "3". A value
			// such as 2.5 fails the check and takes the formatted branch, where trailing '0'
			// characters are trimmed from the F20 text.
			int i = (int)dv.value;
			String num;
			if(i == dv.value)
				 num = String.valueOf(i);
			else
				 num = StreamFactory.trimEnd(NumberFormatter.format(dv.value, "F20", FormatProvider.getDefault()), '0');
			// The position is taken before writing, so it marks where the number's text starts.
			if(hasOffset)
				offset[0] = output.getPosition();
			output.writeText(num);
		}
		
		public static boolean parseNumber(byte[] bytes, double[] value, int[] length) {
			value[0] = 0D;
			length[0] = 0;
			// offset grows by ten for each digit after the point, and the final division turns,
			// for example, 125 read from "12.5" into 12.5.
			double offset = 1D;
			boolean dot = false;
			boolean negative = false;
			
			// A sign is accepted anywhere in the run and the last one seen wins. Any other byte
			// ends the number.
			while(length[0] < bytes.length) {
				char c = (char)(bytes[length[0]] & 255);
				if (c >= '0' && c <= '9') {
					value[0] = value[0] * (double)10.0;
					value[0]+=c-'0';
					if(dot)
						offset = offset*10;//offset should only apply to fractional part
				} else if(c=='.') {
					dot = true;
				} else if(c=='-') {
					negative = true;
				} else if(c=='+') {
					negative = false;
				} else {
					break;
				}
				length[0]++;
			}
			
			if (negative) {
				value[0] = -value[0];
			}
			
			value[0] = value[0] / offset;
			
			if (length[0] <= 0 || length[0] >= bytes.length) {
				// nothing was consumed, or the number ran to the end of the buffer
				return false;
			}
			
			return true;
		}
		
		@Override
		public void writeWithPosition(Output output, PdfObject o, long[] offset) {
			offset[0] = 0L;
			writeNumber(output, o, true, offset);
		}
		
		@Override
		public void write(Output output, PdfObject o) {
			long[] offset = {0L};
			writeNumber(output, o, false, offset);
		}
		
		@Override
		public void read(ReadSource readSource, PdfObject[] objs) {
			double res = 0.0D;
			boolean negative = false;
			boolean dot = false;
			double divide = 1.0D;
			try {
				// The source is reset before reading, so the digits are taken from that position.
				readSource.resetPosition();
				
				while(!readSource.isEnd()) {
					int b = readSource.readChar();
					if(b >= (int)'0' && b <= (int)'9') {
						res *= 10D;
						res += b - (int)'0';
						if(dot)
							divide *= 10;
					} else if(b == (int)'.') {
						dot = true;
					} else if(b == (int)'-') {
						negative = true;
					} else if(b == (int)'+') {
						negative = false;
					} else {
						// Stepping back one byte leaves the character that ended the number for
						// the next reader.
						readSource.seek(-1L, 1);
						break;
					}
				}
			} catch(StreamException e) {
				// a read error after some digits still keeps the parsed value
				if(res == 0.0D)
					return;
			}
			
			if (negative)
				res = -res;
			
			res /= divide;

			((DoubleValue)objs[0]).value = res;
		}
	}
}
