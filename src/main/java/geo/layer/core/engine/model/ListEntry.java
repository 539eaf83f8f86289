/*
 * Declares an Entity subtype that adds nothing, keeping run-once dispose.
 */
package geo.layer.core.engine.model;

public class ListEntry extends Entity
{
}
