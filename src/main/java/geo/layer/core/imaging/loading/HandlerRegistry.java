/*
 * Keeps a static list of five image handlers, registered when the class loads, and picks one for a
 * stream. findHandler wraps the stream, probes the handlers in reverse registration order, and
 * returns the first one that accepts it, or null if none does.
 */
package geo.layer.core.imaging.loading;

import geo.layer.core.imaging.internal.common.handlers.ContentHandler;
import geo.layer.core.runtime.drawing.Disposable2;
import geo.layer.core.runtime.drawing.DocumentStream;
import geo.layer.core.imaging.internal.common.handlers.ImageProbe;
import geo.layer.core.imaging.internal.common.handlers.ObjectTable;
import BelmeVia.BelmeVia.BelmeVia.iLiliIu4e28.lists.GrowableList;
import geo.layer.core.runtime.drawing.OffsetStream;
import geo.layer.core.imaging.streams.ByteSource;

public final class HandlerRegistry {
    private static final GrowableList<ImageHandler> handlers = new GrowableList<>();

    static {
        handlers.addItem(new Disposable2());
        handlers.addItem(new ObjectTable());
        handlers.addItem(new DocumentStream());
        handlers.addItem(new ContentHandler());
        handlers.addItem(new ImageProbe());
    }

    public static ImageHandler findHandler(ByteSource stream) {
        OffsetStream cachedStream = new OffsetStream(stream);
        try {
            // handlers registered last are tried first
            for (int i = handlers.size() - 1; i >= 0; i--) {
                ImageHandler handler = handlers.get2(i);
                // Rewinding before each probe gives every handler the stream from its start,
                // whatever an earlier probe read.
                cachedStream.rewind();
                if (handler.canHandle(cachedStream)) {
                    cachedStream.rewind();
                    return handler;
                }
            }
            cachedStream.rewind();
            return null;
        } finally {
            // The wrapper is closed on every exit, including the return of a found handler.
            cachedStream.close();
        }
    }
}
