package geo.layer.runtime.core.lang.system;

/**
 * .NET DateTime; Convertible.toDateTime names it. No caller here reads one yet.
 */
public class DateTime
{
}
