/*
 * Reads metafile record fields such as points, rectangles, sizes, colours, transforms, strings and
 * arrays, each built from successive int, short, byte or float reads of the inherited
 * BinaryReader. Every method advances the shared read position, so callers must invoke them in the
 * order the fields occur in the record. Counted variants read a 32-bit count and then that many
 * elements. Poly variants read a count, skip one int, read one length per part, then read the
 * parts.
 */
package geo.layer.core.render.drawing.imaging.metafile;

import geo.layer.core.render.drawing.imaging.binary.BinaryReader;
import geo.layer.core.render.drawing.imaging.paint.Transformer;
import geo.layer.core.render.drawing.imaging.paint.RgbColor;
import geo.layer.core.render.drawing.imaging.text.TextEncoding;
import geo.layer.core.internal.graphics.common.drawing.FloatDimension;
import geo.layer.core.internal.graphics.common.drawing.FloatPoint;
import geo.layer.core.internal.graphics.common.drawing.FloatRect;
import geo.layer.core.render.io.ByteSource;

/**
 * Extends a Reader for reading data types specific for metafiles.
 * 
 */
final class MetafileTypeReader extends BinaryReader {

	MetafileTypeReader(ByteSource data) {
		super(data);
	}

	/**
	 * Reads numRecords consecutive 32-bit values; a count of zero yields an empty array and
	 * consumes no input.
	 */
	private int[] readIntArray(int numRecords) {
		int[] ret = new int[numRecords];
		for (int i = 0; i < numRecords; i++) {
			ret[i] = super.readInt();
		}
		return ret;
	}

	final FloatPoint readPoint() {
		return new FloatPoint(super.readInt(), super.readInt());
	}

	/**
	 * Reads an array of ints and then uses this data to create and populate an
	 * array of float point arrays.
	 */
	final FloatPoint[][] readPolyPolygon() {
		// For example, a count of 2 with lengths 3 and 4 reads five ints and then 7 pairs of
		// shorts, giving arrays of 3 and 4 points.
		int numberOfRecords = super.readInt();
		super.readInt(); // this value is never used
		FloatPoint[][] ret = new FloatPoint[numberOfRecords][];
		int[] array = readIntArray(numberOfRecords);
		for (int i = 0; i < numberOfRecords; i++) {
			// Each polygon uses 16-bit coordinates, unlike readPolyPoints, which reads 32-bit
			// ones.
			ret[i] = readShortPointArray(array[i]);
		}

		return ret;
	}

	final FloatPoint[] readPointArray(int numberOfPoints) {
		FloatPoint[] point = new FloatPoint[numberOfPoints];
		int x;
		int y;
		for (int i = 0; i < numberOfPoints; i++) {
			x = super.readInt();
			y = super.readInt();
			point[i] = new FloatPoint(x, y);
		}

		return point;
	}

	final int[] readShortArray(int numberOfPoints) {
		int[] array = new int[numberOfPoints];
		for (int i = 0; i < numberOfPoints; i++) {
			// readShort values are sign-extended when widened to int, so 0xFFFF becomes -1.
			array[i] = super.readShort();
		}

		return array;
	}

	final FloatRect readRectangle() {
		// Java evaluates the four arguments left to right, so they take the four ints in stream
		// order.
		return FloatRect.fromCorners(readInt(), readInt(), readInt(),
				readInt());
	}

	final FloatPoint[] readShortPointArray(int numberOfPoints) {
		FloatPoint[] point = new FloatPoint[numberOfPoints];
		short x;
		short y;
		
		for (int i = 0; i < numberOfPoints; i++) { 
			x = super.readShort();
			y = super.readShort();
			point[i] = new FloatPoint(x, y);
		}

		return point;
	}

	final FloatPoint[] readCountedShortPoints() {
		return readShortPointArray(super.readInt());
	}

	final int[] readCountedIntArray() {
		return readIntArray(super.readInt());
	}

	final String readString(int length) {
		// length counts two-byte characters, so length 4 consumes 8 bytes even when the text ends
		// earlier.
		int doubleLen = length << 1;
		byte[] b = super.readBytes(doubleLen);
		// Find the two-byte null terminator.
		int endPos = 0;
		// Only even offsets are checked, so a zero pair that straddles two characters does not end
		// the string; with no terminator the whole buffer is decoded.
		while ((endPos < doubleLen)
				&& !(((b[endPos] & 0xff) == 0) && ((b[endPos + 1] & 0xff) == 0))) {
			endPos += 2;
		}
		return TextEncoding.getUnicode().getString(b, 0, endPos);
	}

	final FloatPoint[] readCountedPoints() {
		return readPointArray(super.readInt());
	}

	final RgbColor readColorRef() {
		// Bytes are read as red, green and blue, then a fourth byte, each masked to 0..255.
		int red = super.readByte() & 0xff;
		int green = super.readByte() & 0xff;
		int blue = super.readByte() & 0xff;
		super.readByte(); // this byte is unused
		return new RgbColor(red, green, blue);
	}

	final FloatDimension readSize() {
		return new FloatDimension(super.readInt(), super.readInt());
	}

	final FloatPoint[][] readPolyPoints() {
		int numberOfRecords = super.readInt();
		super.readInt(); // this value is never used

		FloatPoint[][] point = new FloatPoint[numberOfRecords][];
		int[] array = readIntArray(numberOfRecords);

		for (int i = 0; i < numberOfRecords; i++) {
			point[i] = readPointArray(array[i]);
		}

		return point;
	}

	final Transformer readTransform() {
		float eM11 = readFloat();
		float eM12 = readFloat();
		float eM21 = readFloat();
		float eM22 = readFloat();
		float eDx = readFloat();
		float eDy = readFloat();
		
		return new Transformer(eM11, eM12, eM21, eM22, eDx,
				eDy);
	}

	final int[] readByteArray(int numberOfPoints) {
		int[] array = new int[numberOfPoints];
		for (int i = 0; i < numberOfPoints; i++) {
			// Masking keeps values in 0..255 instead of sign-extending bytes above 127.
			array[i] = super.readByte() & 0xff;
		}
		return array;
	}
	
}
