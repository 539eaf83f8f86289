/*
 * Copies a byte range from one ArrayView's backing array into another's, whatever primitive
 * element type the two arrays have. Both arrays are first unwrapped and their element kinds and
 * sizes looked up; then one of two paths performs the copy.
 */
package geo.layer.core.port.net.system;

import geo.layer.core.port.net.internals.support.PrimitiveArrayBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteCopy {
    /**
     * Offsets and count are in bytes, not elements. Null views fail with ArgumentNullException
     * before any range check, and negative values fail with ArgumentOutOfRangeException. A count
     * of zero is allowed and copies nothing.
     */
    public static void copyBytes(ArrayView src, int srcOffset, ArrayView dst, int dstOffset, int count) {
        if (src == null)
            throw new ArgumentNullException("src");
        if (dst == null)
            throw new ArgumentNullException("dst");
        if (srcOffset < 0)
            throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
        if (dstOffset < 0)
            throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
        if (count < 0)
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

        Object srcObj = ArrayView.getRawArray(src);
        Object dstObj = ArrayView.getRawArray(dst);
        PrimitiveArrayBuffer.ElementKind srcTypeHint = PrimitiveArrayBuffer.kindOf(PrimitiveArrayBuffer.getElementType(srcObj));
        PrimitiveArrayBuffer.ElementKind dstTypeHint = PrimitiveArrayBuffer.kindOf(PrimitiveArrayBuffer.getElementType(dstObj));
        int srcElemSize = PrimitiveArrayBuffer.elementSize(srcTypeHint);
        int dstElemSize = PrimitiveArrayBuffer.elementSize(dstTypeHint);

        // The same element kind, holding bytes or with element-aligned offsets and count, can use a direct
        // array copy; anything else goes through byte buffers.
        if (srcTypeHint.equals(dstTypeHint) && (srcTypeHint.equals(PrimitiveArrayBuffer.ElementKind.ByteObject) || srcTypeHint.equals(PrimitiveArrayBuffer.ElementKind.BytePrimitive) || srcOffset % srcElemSize == 0 && dstOffset % dstElemSize == 0 && count % srcElemSize == 0)) {
            // Byte units become element units here. For two int arrays with srcOffset 8, dstOffset
            // 4 and count 12, the call becomes arraycopy(src, 2, dst, 1, 3).
            copyPrepared(srcObj, srcOffset, dstObj, dstOffset, count, srcElemSize);
        } else {
            // Each buffer wraps only the requested byte range, so positions are set relative to
            // the buffer's own byte offset rather than to the start of the array.
            PrimitiveArrayBuffer srcBuf = PrimitiveArrayBuffer.wrap(srcObj, srcOffset, count, srcTypeHint, srcElemSize);
            PrimitiveArrayBuffer dstBuf = PrimitiveArrayBuffer.wrap(dstObj, dstOffset, count, dstTypeHint, dstElemSize);
            ByteBuffer srcBufObj = srcBuf.getByteBuffer();
            ByteBuffer dstBufObj = dstBuf.getByteBuffer();
            ((Buffer) dstBufObj).position(dstOffset - dstBuf.getByteOffset());
            ((Buffer) srcBufObj).position(srcOffset - srcBuf.getByteOffset());
            // Copies one byte per iteration, count times, which lets the source and destination
            // differ in element kind or alignment.
            for (int i = 0; i < count; i++)
                dstBufObj.put(srcBufObj.get());
            // Called only after all count bytes have been put, so it acts on the complete
            // destination range.
            dstBuf.writeBack();
        }
    }

    private static void copyPrepared(Object srcObj, int srcOffset, Object dstObj, int dstOffset, int count, int elemSize) {
        // Both arrays are bounds-checked before System.arraycopy runs, so a range that is out of
        // bounds fails before any element is written.
        PrimitiveArrayBuffer.checkBounds(srcObj, srcOffset, count, elemSize);
        PrimitiveArrayBuffer.checkBounds(dstObj, dstOffset, count, elemSize);
        System.arraycopy(srcObj, srcOffset / elemSize, dstObj, dstOffset / elemSize, count / elemSize);
    }
}
