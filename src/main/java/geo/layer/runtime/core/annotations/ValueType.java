package geo.layer.runtime.core.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker that the ported code puts on value types (ported structs).
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueType
{
}
