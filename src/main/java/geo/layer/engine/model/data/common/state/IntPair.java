/*
 * Holds two ints compared by value. equals checks the type and defers to sameAs, isEqual and
 * isNotEqual build on equals, and copy and duplicate fill a fresh pair through copyInto, which
 * copyFrom also uses to write this pair into its argument.
 */
package geo.layer.engine.model.data.common.state;

import geo.layer.engine.model.data.common.base.CloneableIterator;

public class IntPair extends CloneableIterator<IntPair> {

    int first;
    int second;


    public IntPair() {

    }

    IntPair(int f, int s) {
        this();
        first = f;
        second = s;
    }



    public static boolean isEqual(IntPair left, IntPair right) {
        // Calls equals on left, so a null left throws NullPointerException while a null right
        // gives false.
        return left.equals(right);
    }

    static IntPair zero() {
        IntPair ll = new IntPair();
        ll.first = (0);
        ll.second = (0);
        return ll;
    }

    public static boolean isNotEqual(IntPair left, IntPair right) {
        return !isEqual(left, right);
    }






    @Override
    public void copyFrom(Object item) {
        copyInto((IntPair) item);
    }

    public IntPair copy() {
        IntPair result = new IntPair();

        copyInto(result);

        return result;
    }

    final void reset() {
        this.first = (0);
        this.second = (0);
    }



    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof IntPair)) {
            return false;
        }
        return this.sameAs((IntPair) obj);
    }



    @Override
    public int hashCode() {
        int hash = this.first;
        hash *= 397;
        // Scaling first by 397 keeps swapped pairs apart: first 2 and second 5 give 794 ^ 5 = 799,
        // while 5 and 2 give 1985 ^ 2 = 1987.
        return hash ^ this.second;
    }

    public void copyInto(IntPair ll) {
        ll.first = (first);
        ll.second = (second);
    }

    @Override
    public Object duplicate() {
        return copy();
    }

    /**
     * Has no null check, so a null argument throws NullPointerException; equals reaches it only
     * after instanceof has ruled out null.
     */
    public boolean sameAs(IntPair ll) {
        return this.first == ll.first &&
               this.second == ll.second;
    }

}
