package geo.layer.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker that the ported code puts on types.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMarker
{
}
