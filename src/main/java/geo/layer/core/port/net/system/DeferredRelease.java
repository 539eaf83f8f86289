/*
 * A Continuation that, when invoked, passes its stored segment back to the owning operation's
 * release method.
 */
package geo.layer.core.port.net.system;

import geo.layer.core.port.net.internals.support.tasks.Continuation;

final class DeferredRelease extends Continuation {
    private AsyncOperation owner;
    private BufferSegment segment;

    /**
     * The source, tag and callback go only to the Continuation base; only owner and segment are
     * used by invoke.
     */
    DeferredRelease(AsyncOperation owner, AsyncResult source, AsyncOperation tag, Object callback, BufferSegment segment) {
        super(source, tag, callback);
        this.owner = owner;
        this.segment = segment;
    }

    @Override
    public final void invoke() {
        owner.release(segment);
    }
}
