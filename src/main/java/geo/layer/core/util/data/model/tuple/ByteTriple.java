/*
 * Holds three settable byte values with value-based equality and hashing; copy, clone and
 * duplicate each build a new ByteTriple and fill it through copyInto.
 */
package geo.layer.core.util.data.model.tuple;

import geo.layer.core.util.data.model.base.CloneableIterator;

public class ByteTriple extends CloneableIterator<ByteTriple> implements Cloneable
{
    private byte first;
    private byte second;
    private byte third;
    
    /**
     * Casts the argument, so anything other than a ByteTriple throws ClassCastException, while
     * null passes the cast and fails in copyInto when a field is written.
     */
    @Override
    public void copyTo(final Object o) {
        this.copyInto((ByteTriple)o);
    }
    
    public final byte getFirst() {
        return this.first;
    }
    
    public final void setThird(final byte b3) {
        this.third = b3;
    }
    
    /**
     * Overwrites all three of the target's fields, so its earlier values are lost.
     */
    public void copyInto(final ByteTriple target) {
        target.second = this.second;
        target.third = this.third;
        target.first = this.first;
    }
    
    @Override
    public Object clone() {
        return this.copy();
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ByteTriple && this.third == ((ByteTriple)o).third && this.second == ((ByteTriple)o).second && this.first == ((ByteTriple)o).first);
    }
    
    /**
     * Each byte is sign-extended to int before the XOR, so first 1, second 2, third 3 hash to 0,
     * and first -1 with two zeros hashes to -1.
     */
    @Override
    public int hashCode() {
        return this.first ^ this.third ^ this.second;
    }
    
    public final byte getThird() {
        return this.third;
    }
    
    public ByteTriple copy() {
        final ByteTriple result = new ByteTriple();
        this.copyInto(result);
        return result;
    }
    
    @Override
    public Object duplicate() {
        return this.copy();
    }
    
    public final byte getSecond() {
        return this.second;
    }
    
    public final void setFirst(final byte b1) {
        this.first = b1;
    }
    
    public final void setSecond(final byte b2) {
        this.second = b2;
    }
}
