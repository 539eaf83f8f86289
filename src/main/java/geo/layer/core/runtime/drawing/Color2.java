/*
 * Represents an ARGB color that is either empty or defined, built from four 0–255 components, a
 * packed int, or a KnownColors index that also supplies a name. Factories create new instances,
 * and copy and copyInto move all four fields between instances. Equality, hashing and sameArgb
 * read only the defined flag and the packed value, so name and index never affect comparison.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.runtime.annotations.TypeMarker;
import geo.layer.core.runtime.internal.shared.exceptions.ArgumentException2;
import geo.layer.core.runtime.internal.shared.globalization.Cultures;
import geo.layer.core.runtime.internal.shared.graphics.KnownColors;
import geo.layer.core.runtime.internal.shared.types.BlockUtil;
import geo.layer.core.runtime.internal.shared.types.CloneableIterator;
import geo.layer.runtime.core.lang.system.IntFormatter;
import geo.layer.core.runtime.internal.shared.util.TypeInfo;

@TypeMarker
public class Color2 extends CloneableIterator<Color2> {
    /**
     * Empty template. empty() hands out copies, so a caller writing into the result through
     * copyInto never changes this shared instance.
     */
    private static final Color2 PROTOTYPE = new Color2();
    /**
     * Packed with alpha in bits 24–31, then red, green and blue; e.g. 0xFF123456 is A=255, R=18,
     * G=52, B=86.
     */
    private int argb;
    private int index;
    private String name;
    /**
     * False only for the empty color; isEmpty, equals and hashCode read it.
     */
    private boolean defined;

    public Color2() {
        this.argb = 0;
        this.index = 0;
        this.name = null;
        this.defined = false;
    }

    /**
     * Takes both the value and the name from KnownColors, so colors made here report hasName, and
     * hasIndex when the index is positive.
     */
    private Color2(final int index) {
        argb = KnownColors.toArgb(index);
        name = KnownColors.getName(index);
        this.index = index;
        defined = true;
    }

    private Color2(final int argb, final String name) {
        this.argb = argb;
        this.name = null;
        this.index = 0;
        defined = true;
    }

    /**
     * Accepts only 0–255: 256 & 0xff gives 0 and -1 & 0xff gives 255, so both differ from the
     * input and throw.
     */
    private static void checkComponent(final int value) {
        if ((value & 0xff) != value) {
            throw new ArgumentException2("name");
        }
    }

    public static Color2 fromArgb(final int argb) {
        return new Color2(argb, null);
    }

    public static Color2 rgb(int r, int g, int b) {
        return Color2.fromArgb(255, r, g, b);
    }

    public static Color2 black() {
        return new Color2(35);
    }

    public static Color2 white() {
        return new Color2(164);
    }

    public static boolean sameArgb(Color2 left, Color2 right) {
        return left.defined == right.defined && left.argb == right.argb;
    }

    public static Color2 empty() {
        return PROTOTYPE.copy();
    }

    public static Color2 getEmpty() {
        return empty();
    }

    /**
     * Keeps the red, green and blue bits of color and replaces alpha, which must be 0–255; the
     * result has no name or index.
     */
    public static Color2 withAlpha(int alpha, Color2 color) {
        int argb = color.argb;
        return fromArgb(alpha, (argb >> 16) & 0xFF, (argb >> 8) & 0xFF, (argb) & 0xFF);
    }

    public static boolean differsArgb(Color2 color, Color2 other) {
        return !sameArgb(color, other);
    }

    /**
     * Each component is checked before shifting, so no value can spill into a neighbouring byte;
     * fromArgb(255, 18, 52, 86) packs to 0xFF123456.
     */
    public static Color2 fromArgb(final int alpha, final int red, final int green, final int blue) {
        checkComponent(alpha);
        checkComponent(red);
        checkComponent(green);
        checkComponent(blue);
        return new Color2(alpha << 24 | (red << 16 | green << 8 | blue), null);
    }

    public static Color2 transparent() {
        return new Color2(27);
    }

    @Override
    public void copyTo(Object dst) {
        copyInto((Color2) dst);
    }

    public final Color2 copy() {
        final Color2 result = new Color2();
        copyInto(result);
        return result;
    }

    public final boolean isEmpty() {
        return !defined;
    }

    /**
     * Narrowing to byte makes components above 127 negative: a red of 200 is returned as -56.
     */
    public final byte getRed() {
        return (byte) (argb >> 16);
    }

    public final void copyInto(Color2 dst) {
        dst.argb = argb;
        dst.index = index;
        dst.name = name;
        dst.defined = defined;
    }

    public final byte getGreen() {
        return (byte) (argb >> 8);
    }

    @Override
    public boolean equals(Object obj) {
        if (BlockUtil.isInstanceOf(obj, Color2.class)) {
            return sameArgb(BlockUtil.castTo(obj, Color2.class), this);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Flipping the low bit keeps the empty color (hash 0) apart from a defined color whose
        // packed value is 0 (hash 1), matching equals, which also compares the flag.
        if (defined)
            return argb ^ 1;
        return argb;
    }

    public final int getIndex() {
        return index;
    }

    public final int getArgb(){
        return argb;
    }

    /**
     * Falls back to the packed value formatted with the "x" pattern in the invariant culture when
     * no name was set.
     */
    public final String getName() {
        String holder = name;
        return holder == null ? IntFormatter.format(argb, "x", Cultures.invariant()) : holder;
    }

    public final boolean hasName() {
        return name != null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(TypeInfo.of(this).getName());
        builder.append(" [");
        if (name == null)
            if (defined) {
                int red = argb;
                builder.append("A=");
                // The unsigned shift keeps alpha in 0–255 even when the top bit is set.
                builder.append(red >>> 24);
                builder.append(", R=");
                builder.append((red >> 16) & 0xFF);
                builder.append(", G=");
                builder.append((red >> 8) & 0xFF);
                builder.append(", B=");
                builder.append((red) & 0xFF);
            } else {
                builder.append("Empty");
            }
        else
            builder.append(name);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public Object duplicate() {
        return this.copy();
    }

    public final byte getAlpha() {
        return ((byte) (argb >>> 24));
    }

    /**
     * Colors not built from KnownColors carry index 0, so only a positive index counts.
     */
    public final boolean hasIndex() {
        return index > 0;
    }

    public final byte getBlue() {
        return (byte) argb;
    }


}
