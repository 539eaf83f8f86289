/*
 * An unchecked exception that adds no members to RuntimeException.
 */
package geo.layer.imaging.image.errors;

public class RenderException extends RuntimeException
{
}
