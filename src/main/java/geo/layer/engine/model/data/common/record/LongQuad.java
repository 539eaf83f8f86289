/*
 * Holds four long values with value equality over all of them and field-by-field copying. copy and
 * duplicate create a fresh LongQuad and fill it through copyTo; copyFrom also calls copyTo, so it
 * writes this quad's values into the argument rather than reading from it.
 */
package geo.layer.engine.model.data.common.record;

import geo.layer.engine.model.data.common.base.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;

public class LongQuad extends CloneableIterator<LongQuad> {

    private static boolean assertionsEnabled = true;

    public long first;
    public long second;
    public long third;
    public long fourth;



    @Override
    public void copyFrom(Object item) {
        copyTo((LongQuad) item);
    }


    @Override
    public boolean equals(Object obj) {
        if (!assertionsEnabled &&
            obj == null) {
            throw new AssertionError();
        }

        if (FormatUtil.sameRef(null, obj)) {
            return false;
        }

        if (FormatUtil.sameRef(this, obj)) {
            return true;
        }

        if (!(obj instanceof LongQuad)) {
            return false;
        }

        LongQuad other = (LongQuad) obj;
        return other.second == this.second &&
               other.first == this.first &&
               other.fourth == this.fourth &&
               other.third == this.third;
    }

    @Override
    public int hashCode() {
        // ORs all four fields and keeps the low 32 bits, so 1, 2, 4 and 8 give 15, and quads that
        // differ only in the high 32 bits of their fields hash alike.
        return (int) (this.second | this.first | this.third | this.fourth);
    }

    @Override
    public Object duplicate() {
        return copy();
    }

    public LongQuad copy() {
        LongQuad result = new LongQuad();

        copyTo(result);

        return result;
    }

    public void copyTo(LongQuad other) {
        other.second = second;
        other.first = first;
        other.fourth = fourth;
        other.third = third;
    }


}
