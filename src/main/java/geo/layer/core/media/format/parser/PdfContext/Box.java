/*
 * Models one box of a tagged binary container read from an ObjectRegistry, and is the base of
 * every box kind in this package. The constructor reads the header (a four-character type name,
 * then a 32-bit size unless the type is sizeless) and then calls the subclass's parseBody, with
 * the reader placed just after the header. create maps a numeric type id to the matching subclass,
 * and typeIdOf maps a type name back to that id. getChildren searches a tree of ContainerBox nodes
 * for boxes of a requested class.
 */
package geo.layer.core.media.format.parser.PdfContext;

import geo.layer.runtime.core.lang.system.MessageFormatter;

public abstract class Box
        extends geo.layer.core.media.common.Disposable2 {
    public Box() {
    }

    /**
     * With a null reader only parent and context are stored: no header is read, parseBody is not
     * called, and offset and size stay 0.
     */
    protected Box(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
                  Box parent,
                  geo.layer.core.media.context.LoadContext context) {
        // Parent and context are set before parseBody runs, so subclasses can use getParent and
        // getContext while parsing.
        this._Parent = parent;
        this._Context = context;

        this._Reader = reader;
        if (this._Reader != null) {
            // The caller has already consumed four bytes before this box's type name, so the
            // offset points back at them; for example, a reader position of 16 gives an offset of
            // 12.
            this._Offset = reader.getPosition() - 4L;
            {
                String type_Name = this._Reader.readString(4);
                if (!MessageFormatter.areEqual(this._Type_Name, type_Name))
                    this._Type_Name = type_Name;
            }
            // isSizeless calls the abstract getBoxType from inside this constructor, before the
            // subclass constructor body runs, so getBoxType must return a constant and must not
            // read subclass fields.
            if (!this.isSizeless()) {
                int size = this._Reader.readInt32();
                // A negative size is rejected here and the box's offset goes into the message;
                // sizeless boxes keep a size of 0.
                if (size < 0)
                    throw new IllegalArgumentException(MessageFormatter.format("Invalid box size {0} at offset {1}.", size, this._Offset));
                if (this._Size != size)
                    this._Size = size;
            }
            // parseBody runs from inside the superclass constructor, so a subclass field set there
            // must not have an initializer, or that initializer would overwrite the parsed value
            // when the subclass constructor continues.
            this.parseBody(reader);
        }
    }

    //<editor-fold desc="TypeMap">
    public static int typeIdOf(String name) {
        // Walks the ObjectTable names and values in parallel, and removes the prefix "form_" from
        // each normalized name before comparing it with the normalized input. The first match
        // wins, and its value is returned as an int; if nothing matches, the Unknown id is
        // returned.
        String normalizedName = MessageFormatter.normalize(name);
        String[] names = geo.layer.core.media.enums.PdfReaderContext.getNames(geo.layer.core.media.format.parser.blocks.BlockUtil.typeOf(geo.layer.core.media.format.parser.tables.ObjectTable.class));
        geo.layer.runtime.core.lang.system.CollectionUtils2 values = geo.layer.core.media.enums.PdfReaderContext.getValues(geo.layer.core.media.format.parser.blocks.BlockUtil.typeOf(geo.layer.core.media.format.parser.tables.ObjectTable.class));
        for (int index = 0; index < names.length; index++) {
            Long value = (Long)values.get(index);
            String aliasKey = MessageFormatter.normalize(names[index]);
            aliasKey = MessageFormatter.replace(aliasKey, "form_", MessageFormatter.EMPTY);
            if (MessageFormatter.areEqual(aliasKey, normalizedName))
                return value.intValue();
        }
        return geo.layer.core.media.format.parser.tables.ObjectTable.Unknown.intValue();
    }
    //</editor-fold>

    //<editor-fold desc="Factory">
    public static Box create(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader,
                             geo.layer.core.media.context.LoadContext context,
                             Box parent,
                             int type) {
        // Compares the id with each known constant in turn and builds the first subclass that
        // matches. Building it reads its header and body straight away through the Box
        // constructor. Any id not listed, Unknown included, yields a FallbackBox.
        if (type == geo.layer.core.media.format.parser.tables.ObjectTable.FORM.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.ContainerBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.form_DJVM.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.PdfEncryptable(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.form_DJVU.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.MarkerBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.form_DJVI.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.FlagBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.form_THUM.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.EmptyBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.DIRM.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.TableBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.NAVM.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.PdfObject(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.ANTa.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.DataBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.ANTz.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.RecordBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.TXTa.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.EntryBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.TXTz.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.SequenceBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.Djbz.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.IndexBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.FGbz.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.ValueBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.Sjbz.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.RangeBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.INFO.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.InfoBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.BG44.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.OffsetBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.FG44.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.PropertyBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.TH44.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.AttributeBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.BGjp.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.MetadataBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.INCL.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.StringBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.FGjp.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.ReferenceBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.Smmr.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.DescriptorBox(reader, parent, context);
        } else if (type == geo.layer.core.media.format.parser.tables.ObjectTable.CIDa.intValue()) {
            return new geo.layer.core.media.format.parser.PdfContext.UnsupportedBox(reader, parent, context);
        }
        return new geo.layer.core.media.format.parser.PdfContext.FallbackBox(reader, parent, context);
    }
    //</editor-fold>


    public <T extends Box> T[] getChildren(Class<?> tClass) {
        // Starts the depth-first search at this box itself, so a box that is already an instance
        // of tClass returns a one-element array holding only itself.
        return this.findChildren(this, tClass);
    }

    // Returns the box itself when it matches, otherwise the matches found below a container.
    private <T extends Box> T[] findChildren(Box parent, Class<?> tClass) {
        T[] result;
        // A match ends the descent, so the children of a matching container are never searched.
        if (geo.layer.core.media.format.parser.blocks.BlockUtil.isInstanceOf(parent, tClass)) {
            result = (T[])java.lang.reflect.Array.newInstance(tClass, 1);
            result[0] = (T)parent;
        } else
            if (parent instanceof geo.layer.core.media.format.parser.PdfContext.ContainerBox) {
                BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList<T> finds = new BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList<T>();
                Box[] children = ((geo.layer.core.media.format.parser.PdfContext.ContainerBox) parent).getBoxes();
                for (Box item : children)
                    finds.addRange(findChildren(item, tClass));
                // The typed zero-length array makes the result's runtime component type tClass, so
                // the unchecked cast to T[] holds.
                result = finds.toArray((T[])java.lang.reflect.Array.newInstance(tClass, 0));
            } else
                result = (T[])java.lang.reflect.Array.newInstance(tClass, 0);
        return result;
    }


    //<editor-fold desc="Tools">
    // Box types whose header has no size field.
    public boolean isSizeless() {
        // These are the four form_ types; for them the constructor skips the size field.
        return (this.getBoxType() == geo.layer.core.media.format.parser.tables.ObjectTable.form_DJVU.intValue())
                || (this.getBoxType() == geo.layer.core.media.format.parser.tables.ObjectTable.form_DJVI.intValue())
                || (this.getBoxType() == geo.layer.core.media.format.parser.tables.ObjectTable.form_THUM.intValue())
                || (this.getBoxType() == geo.layer.core.media.format.parser.tables.ObjectTable.form_DJVM.intValue());
    }

    //</editor-fold>

    //<editor-fold desc="Overrides">
    public abstract int getBoxType();

    public String describeType() {
        // Looks up the ObjectTable constant name for this box's type id, formats it, and replaces
        // its underscores with colons.
        String of = geo.layer.core.media.enums.PdfReaderContext.getName(geo.layer.core.media.format.parser.tables.ObjectTable.class, this.getBoxType());
        return MessageFormatter.replace(MessageFormatter.formatName(of), "_", ":");
    }

    @Override
    public String toString() {
        // Used for diagnostics; it shows the formatted type name and the header offset.
        return MessageFormatter.format("N:{0}; O:{1};", this.describeType(), this._Offset);
    }
    //</editor-fold>

    //<editor-fold desc="parseBody">
    protected abstract void parseBody(geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry reader);
    //</editor-fold>

    //<editor-fold desc="TypeName">
    private String _Type_Name;

    public String getTypeName() {
        // Holds the four characters read from the header, or null when the box was built without a
        // reader.
        return _Type_Name;
    }
    //</editor-fold>

    //<editor-fold desc="Reader">
    private geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry _Reader;

    public geo.layer.core.media.format.parser.PdfValueOwner.ObjectRegistry getReader() {
        // The reader is kept after construction so that subclasses such as RangeBox can read their
        // body again later.
        return _Reader;
    }
    //</editor-fold>

    //<editor-fold desc="Parent">
    private Box _Parent;

    public Box getParent() {
        return _Parent;
    }
    //</editor-fold>

    //<editor-fold desc="Context">
    private geo.layer.core.media.context.LoadContext _Context;

    public geo.layer.core.media.context.LoadContext getContext() {
        return _Context;
    }
    //</editor-fold>

    //<editor-fold desc="Offset">
    private long _Offset;

    /**
     * The stream position of the header start, as computed in the constructor.
     */
    public long getOffset() {
        return _Offset;
    }
    //</editor-fold>

    //<editor-fold desc="Size">
    private int _Size;

    /**
     * The body length read from the header; this is 0 for sizeless boxes and for boxes built
     * without a reader.
     */
    public int getSize() {
        return _Size;
    }
    //</editor-fold>
}
