/*
 * Declares an empty configuration class with no fields or methods.
 */
package geo.layer.core.engine.config;

public class Options
{
}
