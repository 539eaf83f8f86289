/*
 * Holds a block's byte and int settings with an origin pair, a 16-slot pair array, a 16-byte data
 * buffer and a 4-byte header. The constructor sets every pair to zero, and copy builds a block
 * whose arrays and origin are the same objects as the source's. The origin is copied on the way in
 * and out, but getPairs and getData return the live arrays, so writes through them reach every
 * block sharing them.
 */
package geo.layer.engine.model.data.common.state;

import geo.layer.engine.model.data.common.base.BlockUtil;
import geo.layer.runtime.core.lang.system.CollectionUtils2;
import geo.layer.engine.model.data.common.util.PdfReaderContext;

public class StateBlock extends PdfReaderContext<StateBlock> {
    private byte kind;
    private boolean locked;
    private int count;
    private int index;
    private byte tag;
    private int size;
    private int level;
    private byte mode;
    private byte style;

    private IntPair origin;
    private IntPair[] pairs;
    private byte[] data;
    private byte[] header;


    public StateBlock() {
        this.origin = new IntPair();
        this.data = new byte[16];
        this.header = new byte[4];

        // Replaces the origin made above with a copy of a fresh zero pair, since setOrigin stores
        // a copy of its argument.
        setOrigin(IntPair.zero());

        this.pairs = (IntPair[]) CollectionUtils2.newArray(CollectionUtils2.arrayOf(BlockUtil.classOf(IntPair.class), 16));

        // every pair starts out as zero
        IntPair[] lls = getPairs();
        IntPair ll = IntPair.zero();
        // Counts down from the last slot to index 0; copyInto writes into lls[i], so every slot
        // must already hold an IntPair or this throws NullPointerException.
        for (int i = lls.length; i-- > 0; ) {
            ll.copyInto(lls[i]);
        }
    }



    public void setMode(byte b) {
        this.mode = b;
    }

    final void setOrigin(IntPair ll) {
        this.origin = ll.copy();
    }

    public void setLevel(int i) {
        this.level = i;
    }

    final void setTag(byte b) {
        this.tag = b;
    }

    public void setStyle(byte b) {
        this.style = b;
    }

    public int getCount() {
        return this.count;
    }

    public IntPair[] getPairs() {
        return this.pairs;
    }

    final int getSize() {
        return this.size;
    }

    public void setCount(int i) {
        this.count = i;
    }

    final int getIndex() {
        return this.index;
    }

    public void setLocked(boolean z) {
        this.locked = z;
    }

    public byte[] getData() {
        return this.data;
    }

    public byte getStyle() {
        return this.style;
    }

    final byte[] getHeader() {
        return this.header;
    }

    final void setSize(int i) {
        this.size = i;
    }

    @Override
    public Object duplicate() {
        return copy();
    }



    public StateBlock copy() {
        StateBlock result = new StateBlock();

        // The arrays and origin the constructor just made are dropped here: pairs, data, header
        // and origin are assigned by reference, so the copy shares them with this block.
        result.mode = mode;
        result.pairs = pairs;
        result.tag = tag;
        result.data = data;
        result.header = header;
        result.index = index;
        result.origin = origin;
        result.size = size;
        result.kind = kind;
        result.style = style;
        result.locked = locked;
        result.count = count;
        result.level = level;

        return result;
    }



    public boolean isLocked() {
        return locked;
    }

    public byte getMode() {
        return mode;
    }

    final IntPair getOrigin() {
        // Returns a copy so callers cannot change the stored origin through the pair they get
        // back.
        return origin.copy();
    }

    final byte getTag() {
        return tag;
    }

    final void setKind(byte b) {
        this.kind = b;
    }

    public int getLevel() {
        return this.level;
    }

    final void setIndex(int i) {
        this.index = i;
    }

    final byte getKind() {
        return this.kind;
    }

}
