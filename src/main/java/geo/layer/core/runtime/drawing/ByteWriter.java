/*
 * Declares one callback that receives a byte buffer together with a count.
 */
package geo.layer.core.runtime.drawing;

public interface ByteWriter {
   void write(byte[] buffer, int count);
}
