package geo.layer.core.runtime.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker that the ported code puts on the object a class locks on.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Guarded
{
}
