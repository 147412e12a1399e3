/*
 * Process-wide logger kept in static state and reached through instance. Each public level method
 * checks its arguments and hands off to write, which asks isLoggable whether the level clears
 * minLevel, appears in levels and has a tag TagFilter allows. Messages that pass go to
 * android.util.Log when enabled is set and then to the registered listeners. With the defaults
 * from the static block every level passes, and TagFilter's empty tag set in its default mode
 * allows every tag.
 */
package app.logging;

import android.util.Log;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
   public static final AppLogger instance;
   private static boolean enabled;
   private static LogLevel minLevel;
   private static LogLevel[] levels;
   private static final ArrayList listeners;

   private AppLogger() {
   }

   /**
    * Log output and listener notification are separate: with enabled false a loggable message
    * skips Log but listeners are still notified.
    */
   private final void write(LogLevel level, String tag, String message, Throwable throwable) {
      if (this.isLoggable(level, tag)) {
         int i = level.ordinal();
         if (enabled) {
            // Ordinals map in declaration order: 0 VERBOSE to Log.v, 1 DEBUG to Log.d, 2 INFO to
            // Log.i, 3 WARN to Log.w, 4 ERROR to Log.e.
            if (i != 0) {
               if (i != 1) {
                  if (i != 2) {
                     if (i != 3) {
                        if (i == 4) {
                           Log.e(tag, message, throwable);
                        }
                     } else {
                        Log.w(tag, message, throwable);
                     }
                  } else {
                     Log.i(tag, message, throwable);
                  }
               } else {
                  Log.d(tag, message, throwable);
               }
            } else {
               Log.v(tag, message, throwable);
            }
         }

         this.notifyListeners(level, tag, message, throwable);
      }

   }

   /**
    * All three tests must pass: with minLevel INFO (ordinal 2), DEBUG (1) fails at once, while
    * WARN (3) still needs to be in levels and to have an allowed tag.
    */
   private final boolean isLoggable(LogLevel level, String tag) {
      boolean loggable = false;
      int index = minLevel.ordinal();
      if (index <= level.ordinal()) {
         if (ArraysKt.contains(levels, level)) {
            loggable = TagFilter.instance.isTagAllowed(tag);
         }
      }

      return loggable;
   }

   private final void notifyListeners(LogLevel level, String tag, String message, Throwable throwable) {
      Iterator iterator = listeners.iterator();
      if (iterator.hasNext()) {
         Object listener = iterator.next();
         android.support.v4.media.session.b_2.a(listener);
         throw null;
      }
   }

   public final void warn(String tag, String message, Throwable throwable) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      this.write(LogLevel.WARN, tag, message, throwable);
   }

   public final void debug(String tag, String message, Throwable throwable) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      this.write(LogLevel.DEBUG, tag, message, throwable);
   }

   /**
    * Default-argument bridge for debug: bit 4 of mask marks the throwable as omitted, so a mask of
    * 4 logs with a null cause whatever was passed; marker is ignored.
    */
   public static void debug$default(AppLogger logger, String tag, String message, Throwable throwable, int mask, Object marker) {
      Throwable cause = throwable;
      if ((mask & 4) != 0) {
         cause = null;
      }

      logger.debug(tag, message, cause);
   }

   public final void error(String tag, String message, Throwable throwable) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      this.write(LogLevel.ERROR, tag, message, throwable);
   }

   static {
      AppLogger logger = new AppLogger();
      instance = logger;
      enabled = true;
      minLevel = LogLevel.VERBOSE;
      levels = LogLevel.values();
      listeners = new ArrayList();
   }

   public static final class TagFilter {
      public static final TagFilter instance = new TagFilter();
      /**
       * Mode and tag set are static, so one filter applies to every tag logged through AppLogger.
       */
      private static FilterMode mode = FilterMode.ALLOW_UNKNOWN_TAGS_BLOCK_KNOWN;
      private static final HashSet allowedTags = new HashSet();

      private TagFilter() {
      }

      public final boolean isTagAllowed(String tag) {
         boolean contains = allowedTags.contains(tag);
         boolean allowed;
         // In this mode the tag set acts as a block list.
         if (mode == FilterMode.ALLOW_UNKNOWN_TAGS_BLOCK_KNOWN) {
            if (!contains) {
               allowed = true;
            } else {
               allowed = false;
            }

            return allowed;
         } else {
            // In the other mode only tags in the set pass, so an empty set blocks every tag.
            return contains;
         }
      }

      private static enum FilterMode {
         ALLOW_UNKNOWN_TAGS_BLOCK_KNOWN,
         BLOCK_UNKNOWN_TAGS_ALLOW_KNOWN;
      }
   }
}
