package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

/**
 * The registration Pair hands to the value-type registry, which marks Pair as a value type.
 */
public class ObjectRegistry
{
}
