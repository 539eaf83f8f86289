/*
 * Provider contract exposing a root XmpElement, a schema registry, a namespace table and the
 * PdfDocument returned by getNamespaces.
 */
package geo.layer;

import pdf.document.PdfDocument;
import geo.layer.internal.system.core.ProviderBase;

public interface PdfaExtensionProvider extends ProviderBase
{
    XmpElement getRootElement();
    
    PdfDocument getNamespaces();
    
    XmpSchemaRegistry getRegistry();
    
    XmpNamespaceTable getNamespaceTable();
}
