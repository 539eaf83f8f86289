package lib.core.shared.runtime.support.common.model;

/**
 * Marks a type as serializable (.NET [Serializable]).
 */
public interface Container
{
}
