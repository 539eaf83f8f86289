/*
 * Exposes an entry's key and value as untyped objects, plus the object returned by getCollator.
 */
package app.common.lib.port.compat.system.collections;

public interface CultureSpec<T> extends BaseEntry<T> {

    Object getKey();

    Object getValue();

    PdfReaderContext getCollator();
}
