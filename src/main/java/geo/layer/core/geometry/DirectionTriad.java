/*
 * Keeps three IntVector3 slots that are created once and never replaced. The getters hand out the
 * live instances, and each copyTo method overwrites one slot's fields from the vector passed in,
 * so anyone holding a slot sees the new values.
 */
package geo.layer.core.geometry;

public final class DirectionTriad {

	private IntVector3 nodesThird;

	private IntVector3 nodesFirst;

	private IntVector3 nodesSecond;

	public DirectionTriad() {
		nodesFirst = new IntVector3();
		nodesSecond = new IntVector3();
		nodesThird = new IntVector3();
	}

	public final IntVector3 getNodesFirst() {
		return nodesFirst;
	}

	public final void copyToFirst(IntVector3 sink) {
		sink.copyInto(nodesFirst);
	}

	public final IntVector3 getNodesSecond() {
		return nodesSecond;
	}

	public final void copyToSecond(IntVector3 sink) {
		sink.copyInto(nodesSecond);
	}

	public final IntVector3 getNodesThird() {
		return nodesThird;
	}

	public final void copyToThird(IntVector3 sink) {
		sink.copyInto(nodesThird);
	}
}
