/*
 * Singleton factory for a ListenerRegistry that stores nothing. Adds, removes and clear have no
 * effect, and getListeners always returns an empty list, so a loop over it runs zero times.
 */
package telephony;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegistryProvider {
   public static final RegistryProvider INSTANCE = new RegistryProvider();

   private RegistryProvider() {
   }

   // A registry that accepts listeners but never holds any.
   public final ListenerRegistry createRegistry() {
      return (ListenerRegistry)(new ListenerRegistry() {
         @Override
         public void clearListeners() {
         }

         public void addListener(CellInfoListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
         }

         public void removeListener(CellInfoListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
         }

         @Override
         public void addListener(Object listener) {
            // An object that is not a CellInfoListener fails the cast, and null fails the
            // parameter check, even though nothing is stored.
            this.addListener((CellInfoListener)listener);
         }

         @Override
         public void removeListener(Object listener) {
            this.removeListener((CellInfoListener)listener);
         }

         @Override
         public List getListeners() {
            return CollectionsKt.emptyList();
         }
      });
   }
}
