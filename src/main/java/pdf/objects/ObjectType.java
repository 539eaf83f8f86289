/*
 * Registers the object-type names with TypeEnum as Integer codes 0 through 12 in a static
 * initializer; the private constructor prevents instances. PdfNull's getCode of 0x1 matches Null.
 */
package pdf.objects;

import app.pdf.engine.common.util.lang.TypeEnum;

public final class ObjectType extends TypeEnum {
    private ObjectType() {
    }

    static {
        TypeEnum.register(new Builder(ObjectType.class, Integer.class) {{
            add("None", 0x0L);
            add("Null", 0x1L);
            add("String", 0x2L);
            add("Name", 0x3L);
            add("Comment", 0x4L);
            add("Boolean", 0x5L);
            add("Array", 0x6L);
            add("Dictionary", 0x7L);
            add("Object", 0x8L);
            add("Stream", 0x9L);
            add("Number", 0xaL);
            add("Trailer", 0xbL);
            add("Header", 0xcL);
        }});
    }
}
