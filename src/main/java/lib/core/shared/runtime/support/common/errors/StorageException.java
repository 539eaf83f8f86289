/*
 * Renames the inherited StorageException with no members beyond the default constructor.
 */
package lib.core.shared.runtime.support.common.errors;

public class StorageException extends geo.layer.runtime.core.lang.exceptions.StorageException
{
}
