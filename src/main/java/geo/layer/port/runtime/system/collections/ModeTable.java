/*
 * Enum-style table that names three modes, key, value and entry, with the values 0, 1 and 2.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.compat.core.system.EnumSupport;

final class ModeTable extends EnumSupport.EnumBase {
    ModeTable(Class c, Class c1){
        super(c, c1);
        addEntry("KEY_MODE", 0l);
        addEntry("VALUE_MODE", 1l);
        addEntry("ENTRY_MODE", 2l);

    }

}
