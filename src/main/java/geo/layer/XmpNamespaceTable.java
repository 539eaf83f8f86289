/*
 * XmpNamespaceTable declares no fields or methods.
 */
package geo.layer;

public class XmpNamespaceTable
{
}
