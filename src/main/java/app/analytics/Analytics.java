/*
 * Process-wide tracking entry point: the static initializer creates the one instance and an empty
 * listener list, and track checks the screen title for null before consulting that list.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Analytics {
   public static final Analytics instance;
   private static final ArrayList listeners;

   static {
      Analytics analytics = new Analytics();
      instance = analytics;
      listeners = new ArrayList();
   }

   /**
    * Private, so the object built in the static initializer stays the only instance.
    */
   private Analytics() {
   }

   public final void track(String screenTitle, Map params) {
      Intrinsics.checkNotNullParameter(screenTitle, "screenTitle");
      Iterator iterator = listeners.iterator();
      if (iterator.hasNext()) {
         android.support.v4.media.session.b_2.a(iterator.next());
         throw null;
      }

   }
}
