/*
 * Adds a flush call and a priority setting to the byte-writing callback.
 */
package geo.layer.core.runtime.drawing;

public interface ControlledSink extends ByteWriter {
   void flush();

   void setPriority(int priority);
}
