/*
 * Wraps one shared ResponseCache holding a notifications RTM response. It reports the size of that
 * response's shopping cart, or 0 when there is no response or no cart. It can also zero the cached
 * response's timestamp.
 */
package app.model;

import app.data.ResponseCache;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsRTMResponse;

import java.util.List;

public final class ShoppingCartStore {
   public static final ShoppingCartStore INSTANCE = new ShoppingCartStore();
   private static final ResponseCache cache = new ResponseCache();
   private static final ShoppingCartStore instance = ShoppingCartStore.INSTANCE;

   private ShoppingCartStore() {
   }

   public static final ShoppingCartStore getInstance() {
      return instance;
   }

   public final int getShoppingCartCount() {
      NotificationsRTMResponse response = (NotificationsRTMResponse) cache.getValue();
      if (response != null) {
         List<NotificationsRTMResponse.RTMNotification> shoppingCart = response.getShoppingCart();
         if (shoppingCart != null) {
            return shoppingCart.size();
         }
      }
      return 0;
   }

   public final ResponseCache getCache() {
      return cache;
   }

   /**
    * Does nothing when no response is cached.
    */
   public final void resetTimeStamp() {
      NotificationsRTMResponse response = (NotificationsRTMResponse) cache.getValue();
      if (response != null) {
         response.setTimeStamp(0L);
      }
   }
}
