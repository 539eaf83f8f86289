/*
 * A class with no fields or methods of its own.
 */
package lib.docs.core.common.model;

public class ObjectTable
{
}
