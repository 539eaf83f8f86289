package geo.layer.runtime.lang;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker that the ported code puts on types and members.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Annotation
{
}
