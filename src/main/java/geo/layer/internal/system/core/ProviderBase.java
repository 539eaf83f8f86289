/*
 * Interface with no members, so implementing it adds no methods.
 */
package geo.layer.internal.system.core;

public interface ProviderBase
{
}
