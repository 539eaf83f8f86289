/*
 * Runs subclass cleanup at most once, whether reached through close, dispose or finalization, and
 * records that it ran so subclasses can reject later use through checkNotDisposed.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.runtime.annotations.TypeMarker;
import geo.layer.core.runtime.internal.shared.exceptions.IteratorStateException;
import geo.layer.runtime.core.lang.system.CloseableType;
import geo.layer.core.runtime.internal.shared.util.FinalizerHelper;

import java.io.Closeable;

@TypeMarker
public class Disposable2 implements CloseableType, Closeable {
    private volatile boolean disposed = false;
    protected void onDispose() {
    }

    @Override
    public void close() {
        if (!disposed)
            dispose();
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            // The finally marks the object disposed even if a cleanup hook throws, so a later call
            // does not retry it; disposeResources runs before onDispose.
            try {
                disposeResources();
                onDispose();
            } finally {
                disposed = true;
            }
        }
        // Runs on every call, so the finalizer is suppressed even when the object was already
        // disposed.
        FinalizerHelper.suppress(this);
    }

    @Override
    protected void finalize() {
        if (!disposed) {
            dispose();
        }
    }

    public final boolean isDisposed() {
        return disposed;
    }

    protected void disposeResources() {
    }

    protected final void checkNotDisposed() {
        if (disposed) throw new IteratorStateException(getClass().getSimpleName());
    }
}
