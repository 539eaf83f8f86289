/*
 * Renames the inherited UnsupportedRemoveException, declaring nothing beyond the implicit
 * constructor.
 */
package lib.core.shared.runtime.support.common.errors;

public class UnsupportedRemoveException extends geo.layer.runtime.core.lang.exceptions.UnsupportedRemoveException
{
}
