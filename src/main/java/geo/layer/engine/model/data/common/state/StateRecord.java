/*
 * Holds sixteen int values compared and hashed by value. equals checks null, identity and type and
 * then every field, hashCode XORs every field, and copy and duplicate fill a fresh record through
 * copyTo, which copyFrom also uses to write this record into its argument.
 */
package geo.layer.engine.model.data.common.state;

import geo.layer.engine.model.data.common.base.CloneableIterator;
import geo.layer.runtime.core.lang.system.FormatUtil;

public class StateRecord extends CloneableIterator<StateRecord> {

    /**
     * Every field below takes part in equals, hashCode and copyTo; a field added here and left out
     * of any of the three is dropped from comparison, hashing or copying.
     */
    int width;
    int height;
    int depth;

    int offset;
    int length;
    private int weight;

    int ratio;
    private int shift;
    int PdfObject;
    int PdfValueOwner;
    int scale;
    int margin;
    private int pad;
    int step;
    private int stride;
    int bias;


    @Override
    public void copyFrom(Object item) {
        copyTo((StateRecord) item);
    }

    @Override
    public boolean equals(Object obj) {
        if (FormatUtil.sameRef(null, obj)) {
            return false;
        }

        if (FormatUtil.sameRef(this, obj)) {
            return true;
        }
        if (!(obj instanceof StateRecord)) {
            return false;
        }
        StateRecord other = (StateRecord) obj;

        return other.height == this.height &&
               other.offset == this.offset &&
               other.width == this.width &&
               other.ratio == this.ratio &&
               other.weight == this.weight &&
               other.stride == this.stride &&
               other.pad == this.pad &&
               other.shift == this.shift &&
               other.margin == this.margin &&
               other.bias == this.bias &&
               other.depth == this.depth &&
               other.scale == this.scale &&
               other.step == this.step &&
               other.length == this.length &&
               other.PdfObject == this.PdfObject &&
               other.PdfValueOwner == this.PdfValueOwner;
    }

    @Override
    public int hashCode() {
        // Plain XOR lets equal values cancel: width 3 and height 3 with all else 0 hash to 0, the
        // same as an all-zero record, and the order of the fields does not change the result.
        return this.height ^
               this.offset ^
               this.width ^
               this.ratio ^
               this.weight ^
               this.stride ^
               this.pad ^
               this.shift ^
               this.margin ^
               this.bias ^
               this.depth ^
               this.scale ^
               this.step ^
               this.length ^
               this.PdfObject ^
               this.PdfValueOwner;
    }

    @Override
    public Object duplicate() {
        return copy();
    }



    public StateRecord copy() {
        StateRecord result = new StateRecord();
        copyTo(result);
        return result;
    }

    /**
     * Overwrites all sixteen fields of other with this record's values, the private ones included
     * since both are the same class.
     */
    public void copyTo(StateRecord other) {
        other.height = this.height;
        other.offset = this.offset;
        other.width = this.width;
        other.ratio = this.ratio;
        other.weight = this.weight;
        other.stride = this.stride;
        other.pad = this.pad;
        other.shift = this.shift;
        other.margin = this.margin;
        other.bias = this.bias;
        other.depth = this.depth;
        other.scale = this.scale;
        other.step = this.step;
        other.length = this.length;
        other.PdfObject = this.PdfObject;
        other.PdfValueOwner = this.PdfValueOwner;
    }

}
