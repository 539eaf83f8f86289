package geo.layer.runtime.core.lang.system;

/**
 * Common base of the ported collections and their enumerators.
 */
public interface Disposable2
{
}
