/*
 * Contract for supplying an object's hash code from outside the object itself.
 */
package geo.layer.port.runtime.system.collections;

@Deprecated
public interface HashCodeProvider {
	int getHashCode(Object obj);
}
