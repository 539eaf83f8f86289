/*
 * Key/value holder with value equality, hashing, a bracketed text form and shallow copying. The
 * clone, duplicate and assign methods all go through copy and copyTo, so a copy shares the
 * original's key and value objects. The fields are stored as Object and cast back unchecked by the
 * getters. A static block registers the class with BlockUtil when it loads.
 */
package BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists;

import geo.layer.core.internal.annotations.Annotation;
import geo.layer.runtime.core.lang.system.FormatUtil;
import geo.layer.runtime.core.lang.system.MessageFormatter;
import geo.layer.core.internal.platform.base.runtime.BlockUtil;
import geo.layer.core.internal.platform.base.runtime.CloneableIterator;

@Annotation
public class Pair<TKey, TValue> extends CloneableIterator<Pair> {
    private Object key;
    private Object value;

    public Pair() {
    }

    public Pair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void assign(Object obj) {
        // The cast means that a non-Pair argument throws ClassCastException, and a null argument
        // fails inside copyTo.
        copyTo((Pair) obj);
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        // The null check comes first, then the same-reference check and the type check. Any other
        // Pair is equal only when both key and value match under FormatUtil.areEqual.
        if (FormatUtil.areReferenceEqual((Object) null, obj)) {
            return false;
        }
        if (FormatUtil.areReferenceEqual(this, obj)) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (FormatUtil.areEqual(pair.key, this.key) && FormatUtil.areEqual(pair.value, this.value)) {
            return true;
        }
        return false;
    }

    public final TKey getKey() {
        return (TKey) this.key;
    }

    public final TValue getValue() {
        return (TValue) this.value;
    }

    @Override
    public int hashCode() {
        // The key hash is multiplied by 31 and added to the value hash, with null counting as 0.
        // For example, a key hash of 2 and a value hash of 5 give 67.
        int keyHash;
        int valueHash;
        Object currentKey = this.key;
        int result = 0;
        if (currentKey != null) {
            keyHash = currentKey.hashCode();
        } else {
            keyHash = 0;
        }
        int scaledKeyHash = keyHash * 31;
        Object currentValue = this.value;
        if (currentValue != null) {
            valueHash = currentValue.hashCode();
        } else {
            valueHash = 0;
        }
        int combined = scaledKeyHash + valueHash;
        if (combined != 0) {
            result = combined;
        }
        return result;
    }

    @Override
    public String toString() {
        String keyText;
        String valueText;
        // A null part prints as empty text, so key "a" with a null value gives "[a, ]".
        String[] parts = new String[5];
        parts[0] = "[";
        Object currentKey = this.key;
        if (currentKey != null) {
            keyText = currentKey.toString();
        } else {
            keyText = "";
        }
        parts[1] = keyText;
        parts[2] = ", ";
        Object currentValue = this.value;
        if (currentValue != null) {
            valueText = currentValue.toString();
        } else {
            valueText = "";
        }
        parts[3] = valueText;
        parts[4] = "]";
        return MessageFormatter.concat(parts);
    }

    @Override
    public Object duplicate() {
        return copy();
    }

    static {
        BlockUtil.register(Pair.class, new ObjectRegistry());
    }

    public final Pair copy() {
        Pair pair = new Pair();
        copyTo(pair);
        return pair;
    }

    /**
     * Only references are assigned, so changes to a mutable key or value show through both pairs.
     */
    public final void copyTo(Pair pair) {
        pair.key = this.key;
        pair.value = this.value;
    }
}
