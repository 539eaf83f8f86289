/*
 * Builds a PDF feature and, when its dictionary has an FS entry, wraps that entry as its
 * StyleInfo.
 */
package geo.layer;

import pdf.objects.PdfStringContext;

public final class StyledFeature extends PdfFeatureBase {

    private StyleInfo style;

    StyledFeature(PdfStringContext object, PdfaExtensionProvider provider) {
        super(object, provider);
        if (object.asDictionary().lookup("FS") != null) {
            this.style = new StyleInfo(object.asDictionary().lookup("FS"));
        }
    }

}
