/*
 * Declares an empty class, with no state or behaviour of its own.
 */
package geo.layer.core.engine.internal.common.security;

public class PdfEncryptable
{
}
