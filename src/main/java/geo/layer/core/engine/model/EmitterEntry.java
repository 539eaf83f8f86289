/*
 * Declares an IndexedItem subtype that adds no members of its own.
 */
package geo.layer.core.engine.model;

public class EmitterEntry extends IndexedItem
{
}
