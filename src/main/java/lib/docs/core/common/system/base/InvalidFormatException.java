/*
 * Gives the core format exception a type in this package, adding nothing.
 */
package lib.docs.core.common.system.base;

public class InvalidFormatException extends pdf.library.core.exceptions.InvalidFormatException
{
}
