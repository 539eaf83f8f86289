package geo.layer.core.internal.port.system.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker that the ported code puts on fields that are serialized.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Persisted
{
}
