/*
 * Holds three long values plus an array of LongQuad items, with value equality over all four. copy
 * and duplicate build a new record and fill it through copyTo, and copyFrom also calls copyTo, so
 * every copy writes from this record into its argument.
 */
package geo.layer.engine.model.data.common.record;

import geo.layer.engine.model.data.common.base.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;

public class LongArrayRecord extends CloneableIterator<LongArrayRecord> {

    private static boolean assertionsEnabled = true;

    public long first;
    public long second;
    public LongQuad[] items;
    public long third;


    @Override
    public void copyFrom(Object item) {
        copyTo((LongArrayRecord) item);
    }

    @Override
    public boolean equals(Object obj) {
        if (!assertionsEnabled && obj == null) {
            throw new AssertionError();
        }

        if (FormatUtil.sameRef(null, obj)) {
            return false;
        }

        if (FormatUtil.sameRef(this, obj)) {
            return true;
        }

        if (!(obj instanceof LongArrayRecord)) {
            return false;
        }

        LongArrayRecord other = (LongArrayRecord) obj;

        return other.second == this.second &&
               other.first == this.first &&
               other.third == this.third &&
               FormatUtil.arrayEquals(other.items, this.items);
    }

    @Override
    public int hashCode() {
        // The ^ binds tighter than |, so this is (second ^ first) | third cut to its low 32 bits;
        // with second 1, first 3 and third 4 it gives (1 ^ 3) | 4 = 6.
        return (int) (this.second ^ this.first | this.third);
    }

    @Override
    public Object duplicate() {
        return copy();
    }

    public LongArrayRecord copy() {
        LongArrayRecord result = new LongArrayRecord();

        copyTo(result);

        return result;
    }

    public void copyTo(LongArrayRecord other) {
        other.second = second;
        other.first = first;
        other.third = third;
        // Only the array reference is assigned, so both records then share one items array and see
        // each other's element changes.
        other.items = items;
    }

}
