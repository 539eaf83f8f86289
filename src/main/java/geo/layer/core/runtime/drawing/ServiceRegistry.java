/*
 * Holds a static list of format handlers and picks one either by id or by probing a byte source.
 * resolve calls acquire, which, under a global lock, wraps the source in an OffsetStream and walks
 * the handlers from last registered to first. It rewinds the wrapper before each canLoad check and
 * returns the first handler that accepts. A finally block then optionally drops the stream
 * container from the cache and disposes the wrapper. The list is filled once by the static
 * initializer and is only read afterwards.
 */
package geo.layer.core.runtime.drawing;

import imaging.engine.core.sdk.internal.runtime.formats.EighteenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.EighthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.EleventhFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.FifteenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.FifthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.FirstFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.FourteenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.FourthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.NineteenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.NinthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.SecondFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.SeventeenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.SeventhFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.SixteenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.SixthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.TenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.ThirdFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.ThirteenthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.formats.TwelfthFormatHandler;
import imaging.engine.core.sdk.internal.runtime.streams.StreamContainer;
import imaging.engine.core.sdk.internal.runtime.streams.StreamContainerCache;
import imaging.engine.core.sdk.io.BufferedSource;
import imaging.engine.core.sdk.io.ByteSource;
import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry {
   /**
    * Registration order matters: acquire asks later entries first, while findById prefers earlier
    * ones.
    */
   private static final List<FormatHandler> services = new ArrayList<>();
   /**
    * Serialises findById and acquire across threads.
    */
   private static final Object lock = new Object();

   /**
    * The loop runs from the end to the start without breaking, so each match overwrites the last.
    * With duplicate ids at indexes 2 and 5, index 5 is seen first and then replaced by index 2. If
    * no handler has the id, the result is null.
    */
   public static FormatHandler findById(long id) {
      synchronized(lock) {
         FormatHandler found = null;

         for(int index = services.size() - 1; index >= 0; --index) {
            FormatHandler handler = services.get(index);
            if (handler.getId() == id) {
               found = handler;
            }
         }

         return found;
      }
   }

   private static FormatHandler acquire(ByteSource source, LayerSettings settings, boolean releaseContainer) {
      synchronized(lock) {
         // Takes a second lock on the object StreamContainer gives for this source, always after
         // the registry lock, so the two locks are acquired in a fixed order.
         synchronized(StreamContainer.getSyncRoot(source, new Object())) {
            StreamContainer[] containerHolder = new StreamContainer[]{null};
            boolean hasContainer = StreamContainer.tryGet(source, containerHolder);
            StreamContainer container = containerHolder[0];
            // Seeks the source to the start only when it has a live container whose stream is a
            // BufferedSource.
            if (hasContainer && container.getStream() instanceof BufferedSource && !container.isDisposed()) {
               source.seek(0L);
            }

            OffsetStream stream = new OffsetStream(source);

            FormatHandler result;
            try {
               // Handlers registered later are asked first.
               for(int index = services.size() - 1; index >= 0; --index) {
                  FormatHandler handler = services.get(index);
                  synchronized(stream.copy()) {
                     // Rewinding before each check lets every handler read from the start of the
                     // stream, however far the previous handler read.
                     stream.rewind();
                     if (handler.canLoad(stream, settings)) {
                        // Returning here still runs the finally block, so the wrapper is disposed
                        // on a match as well.
                        return handler;
                     }
                  }
               }

               // Reached only when no handler accepts the stream.
               result = null;
            } finally {
               synchronized(stream.copy()) {
                  // The container leaves the cache only when releaseContainer is true and the
                  // wrapper does not own its stream; with releaseContainer false, the cache is
                  // left untouched.
                  if (!stream.isOwnsStream() && releaseContainer) {
                     StreamContainer[] streamHolder = new StreamContainer[]{null};
                     boolean found = StreamContainer.tryGet(stream, streamHolder);
                     StreamContainer streamContainer = streamHolder[0];
                     if (found) {
                        StreamContainerCache.getInstance().remove(streamContainer);
                     }
                  }
               }

               stream.rewind();
               stream.dispose();
            }

            return result;
         }
      }
   }

   /**
    * Returns null when no handler matches, and otherwise that handler's loader. An exception from
    * canLoad propagates after acquire's cleanup has run.
    */
   public static ImageLoader resolve(ByteSource source, LayerSettings settings, boolean releaseContainer) {
      FormatHandler handler = acquire(source, settings, releaseContainer);
      return handler != null ? handler.getLoader() : null;
   }

   static {
      services.add(new FirstFormatHandler());
      services.add(new SecondFormatHandler());
      services.add(new ThirdFormatHandler());
      services.add(new FourthFormatHandler());
      services.add(new FifthFormatHandler());
      services.add(new SixthFormatHandler());
      services.add(new SeventhFormatHandler());
      services.add(new EighthFormatHandler());
      services.add(new NinthFormatHandler());
      services.add(new TenthFormatHandler());
      services.add(new EleventhFormatHandler());
      services.add(new TwelfthFormatHandler());
      services.add(new ThirteenthFormatHandler());
      services.add(new FourteenthFormatHandler());
      services.add(new FifteenthFormatHandler());
      services.add(new SixteenthFormatHandler());
      services.add(new SeventeenthFormatHandler());
      services.add(new EighteenthFormatHandler());
      services.add(new NineteenthFormatHandler());
   }
}
