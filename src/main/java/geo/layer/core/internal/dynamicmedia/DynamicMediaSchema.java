/*
 * XMP schema for the xmpDM namespace. Its setProperty rejects a null key, sends the two names
 * listed in PROPERTIES to typed setters, and passes every other name to the base schema.
 */
package geo.layer.core.internal.dynamicmedia;

import geo.layer.core.internal.platform.base.exceptions.NullArgumentException;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.internal.platform.base.runtime.NameTable;
import geo.layer.core.internal.xmpschemas.XmpSchemaBase;

public final class DynamicMediaSchema extends XmpSchemaBase {
    private static final NameTable PROPERTIES = new NameTable("xmpDM:audioSampleRate", "xmpDM:good");

    public DynamicMediaSchema() {
        super("xmpDM", "http://ns.adobe.com/xmp/1.0/DynamicMedia/");
    }

    @Override
    public final void setProperty(String key, String value) {
        if (MessageFormatter.isNull(key)) {
            throw new NullArgumentException("key", "DynamicMedia property could not be null");
        }
        // The key is normalized before the lookup. Index 0, the audio sample rate, takes the
        // integer setter, index 1 takes the boolean setter, and a miss falls to the default
        // branch.
        switch (PROPERTIES.lookup(MessageFormatter.normalize(key))) {
            case 0:
                setIntProperty(key, value);
                return;
            case 1:
                setBoolProperty(key, value);
                return;
            default:
                super.setProperty(key, value);
                return;
        }
    }
}
