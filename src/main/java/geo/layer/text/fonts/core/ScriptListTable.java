/*
 * Reads one script table of an OpenType script list: an optional default language system and each
 * tagged language system, stored by tag.
 */
package geo.layer.text.fonts.core;

import geo.layer.text.fonts.common.util.ByteOps;
import geo.layer.core.port.net.system.MessageCatalog;
import geo.layer.text.fonts.common.base.collections.generic.OrderedMap;
import geo.layer.text.fonts.common.base.collections.generic.TagEntry;
import java.util.Iterator;

public class ScriptListTable extends OpenTypeTable {
    private OrderedMap<String, LangSysTable> langSysTables = new OrderedMap<>();
    private LangSysTable defaultLangSys = null;

    ScriptListTable(long offset, String tag) {
        super(offset, tag);
    }

    @Override
    void readScriptList(FontReader reader, Class<? extends Object> type) {
        // Reading starts at a position derived from baseOffset; the default language-system offset
        // and the record count follow, and every language-system offset below is resolved against
        // that same position.
        reader.seek(ByteOps.offset(this.baseOffset, 10));
        long l1 = ByteOps.offset(reader.readU16(), 8);
        int i = reader.readU16();
        // the default script needs a default language system and no further records
        if (MessageCatalog.sameTag(getTag(), "DFLT")
                && ((l1 == 0L) || (ByteOps.unsignedValue(Integer.valueOf(i), 8) != 0)))
            throw new MalformedScriptListException("Incorrect format for default script table");
        Iterable records = RecordReader.readList(ByteOps.intValue(i, 8), reader);
        // A zero offset means no default language system, and defaultLangSys stays null.
        if (l1 != 0L) {
            LangSysTable langSys = new LangSysTable(ByteOps.offset(this.baseOffset, 10) + l1, "Default");
            this.defaultLangSys = RecordReader.readRecord(langSys, reader, LangSysTable.class);
        }
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            TagEntry entry = (TagEntry) iterator.next();
            LangSysTable langSys = new LangSysTable(ByteOps.offset(this.baseOffset, 10) + ((Long) entry.getValue()).longValue(),
                    (String) entry.getKey());
            langSys = RecordReader.readRecord(langSys, reader, LangSysTable.class);
            this.langSysTables.put((String) entry.getKey(), langSys);
        }
        // Runs after all records are read and compares the number of entries the map holds with
        // the count read from the table.
        if (this.langSysTables.size() != ByteOps.unsignedValue(Integer.valueOf(i), 8))
            throw new MalformedTableException("incorrect count of language system tables");
    }

}
