/*
 * Copies a font's table directory and its tables into a SubsetSink. write reads the directory at
 * the header offset and hands each table record to the sink. It then picks a table list by the
 * font file's OutlineMarker value. A nonzero value writes the CFF-based set: cff, cmap, head,
 * maxp, hhea, hmtx, OS/2, name and post. Zero writes the TrueType set: head, maxp, loca, hhea,
 * hmtx, glyf, cvt, fpgm and prep. The sink is finished only after every table is written and the
 * reader has been disposed.
 */
package geo.layer.text.fonts.core;

import geo.layer.text.fonts.common.util.ByteOps;

public class FontSubsetWriter extends SfntTableWriter {
    public FontSubsetWriter(FontFile fontFile, SubsetSink sink,
                            TableRecord tables) {
        this.fontFile = fontFile;
        this.sink = sink;
        this.tables = tables;
        // The table set is taken from the record once here, so write fills and reads the same set
        // the record hands out.
        this.tableSet = tables.getTableSet();
    }

    @Override
    protected final void write() {
        FontReader reader = new FontReader(this.tables.getHeader());
        // The reader is disposed in finally even when reading or writing a table throws; in that
        // case finish on the sink is never reached.
        try {
            reader.seek(this.tables.getHeader().getOffset());
            this.tableSet.readDirectory(reader.readDirectory());
            // Each pass reads one directory record as a four-byte tag followed by three unsigned
            // 32-bit values, the sfnt record layout of checksum, offset and length, and passes
            // them to the sink unchanged.
            for (int i = 0; i < this.tableSet.getRecords().getCount(); i++) {
                String str = reader.readTag(4);
                long l1 = reader.readU32();
                long l2 = reader.readU32();
                long l3 = reader.readU32();
                this.sink.addTable(str, this.tables, l1, l2, l3);
            }
            String tag;
            TableData table;
            // CFF outlines and TrueType outlines need different table sets
            if (ByteOps.findAnnotation(this.fontFile, OutlineMarker.class).getValue() != 0) {
                SfntTableWriter.writeTable("cff ", this.tableSet.getCff(), reader, true);
                SfntTableWriter.writeTable("cmap", this.tableSet.getCmap(), reader, true);
                SfntTableWriter.writeTable("head", this.tableSet.getHead(), reader, false);
                SfntTableWriter.writeTable("maxp", this.tableSet.getMaxp(), reader, false);
                SfntTableWriter.writeTable("hhea", this.tableSet.getHhea(), reader, false);
                SfntTableWriter.writeTable("hmtx", this.tableSet.getHmtx(), reader, false);
                SfntTableWriter.writeTable("OS/2", this.tableSet.getOs2(), reader, false);
                SfntTableWriter.writeTable("name", this.tableSet.getName(), reader, false);
                tag = "post";
                table = this.tableSet.getPost();
            } else {
                SfntTableWriter.writeTable("head", this.tableSet.getHead(), reader, true);
                SfntTableWriter.writeTable("maxp", this.tableSet.getMaxp(), reader, true);
                SfntTableWriter.writeTable("loca", this.tableSet.getLoca(), reader, true);
                SfntTableWriter.writeTable("hhea", this.tableSet.getHhea(), reader, true);
                SfntTableWriter.writeTable("hmtx", this.tableSet.getHmtx(), reader, true);
                SfntTableWriter.writeTable("glyf", this.tableSet.getGlyf(), reader, true);
                SfntTableWriter.writeTable("cvt", this.tableSet.getCvt(), reader, false);
                SfntTableWriter.writeTable("fpgm", this.tableSet.getFpgm(), reader, false);
                tag = "prep";
                table = this.tableSet.getPrep();
            }
            // Both branches end on a table written with false; the branch only chooses which one
            // it is, post for CFF outlines and prep for TrueType outlines.
            SfntTableWriter.writeTable(tag, table, reader, false);
        } finally {
            reader.dispose();
        }
        this.sink.finish(true);
    }

}
