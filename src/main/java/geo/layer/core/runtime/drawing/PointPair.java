/*
 * Holds two FloatPoints copied on construction; the no-argument constructor leaves both null.
 */
package geo.layer.core.runtime.drawing;

public class PointPair {
    private FloatPoint first;
    private FloatPoint second;

    public PointPair() {
    }

    public PointPair(FloatPoint first, FloatPoint second) {
        this();
        // Stores copies rather than the caller's objects, so a later setX or setY on the arguments
        // leaves the pair unchanged.
        this.first = new FloatPoint();
        this.second = new FloatPoint();
        first.copyInto(this.first);
        second.copyInto(this.second);
    }

    public FloatPoint getFirst() {
        return this.first;
    }

    public FloatPoint getSecond() {
        return this.second;
    }
}
