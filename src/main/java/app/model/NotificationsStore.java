/*
 * Caches the latest notifications resilience response and tracks read messages. The ids of read
 * messages are saved in preferences, per key, so the read state survives new responses.
 * storeResponse marks incoming items as read from the saved ids and drops ids that no longer
 * appear. markAsRead saves one more id and flags the matching cached item. Both methods update the
 * cache and then notify observers.
 */
package app.model;

import app.data.ResponseCache;
import app.preferences2.BwbPreferencesStrategy;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsResilienceResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Observable;

public final class NotificationsStore extends Observable {
   public static final NotificationsStore INSTANCE = new NotificationsStore();
   private static final ResponseCache resilienceCache = new ResponseCache();
   private static final NotificationsStore instance = NotificationsStore.INSTANCE;
   /**
    * Uses IxneBexModel's class name, so these preferences share storage with that model's
    * session.
    */
   private static final BwbPreferencesStrategy preferences = new BwbPreferencesStrategy(IxneBexModel.class.getSimpleName());

   private NotificationsStore() {
   }

   public static final NotificationsStore getInstance() {
      return instance;
   }

   /**
    * Returns 0 when there is no cached response or no message list.
    */
   public final int getMessageCount() {
      NotificationsResilienceResponse response = (NotificationsResilienceResponse) resilienceCache.getValue();
      if (response != null) {
         List<NotificationsResilienceResponse.ResilienceNotificationItem> messages = response.getMessages();
         if (messages != null) {
            return messages.size();
         }
      }
      return 0;
   }

   public final ResponseCache getCache() {
      return resilienceCache;
   }

   /**
    * Counts the cached items whose read flag is false.
    */
   public final int getUnreadCount() {
      NotificationsResilienceResponse response = (NotificationsResilienceResponse) resilienceCache.getValue();
      int count = 0;
      if (response != null) {
         List<NotificationsResilienceResponse.ResilienceNotificationItem> messages = response.getMessages();
         if (messages != null) {
            for (NotificationsResilienceResponse.ResilienceNotificationItem item : messages) {
               if (!item.isRead()) {
                  count++;
               }
            }
         }
      }
      return count;
   }

   public final void clearResilienceCache() {
      resilienceCache.setValue(null);
   }

   /**
    * Does nothing when either argument is null. The id is added to the saved list only once.
    */
   public final void markAsRead(String key, String messageId) {
      if (key != null && messageId != null) {
         BwbPreferencesStrategy prefs = preferences;
         ArrayList readIds = (ArrayList) prefs.getReadMessageIds().get(key);
         if (readIds == null) {
            readIds = new ArrayList<>();
         }
         if (!readIds.contains(messageId)) {
            readIds.add(messageId);
         }
         prefs.setReadMessageIds(key, readIds);
         NotificationsResilienceResponse response = (NotificationsResilienceResponse) resilienceCache.getValue();
         List<NotificationsResilienceResponse.ResilienceNotificationItem> messages;
         NotificationsResilienceResponse.ResilienceNotificationItem match;
         // If the cached response has messages but none with this id, a NoSuchElementException is
         // thrown after the id has already been saved.
         if (response != null && (messages = response.getMessages()) != null) {
            Iterator<NotificationsResilienceResponse.ResilienceNotificationItem> iterator = messages.iterator();
            do {
               if (!iterator.hasNext()) {
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }
               match = iterator.next();
            } while (!Objects.equals(match.getId(), messageId));
         } else {
            match = null;
         }
         if (match != null) {
            match.setRead(true);
         }
         ResponseCache cache = resilienceCache;
         // Sets the cache to null and then back to the same response object, whose matching item
         // now carries the read flag.
         cache.setValue(null);
         cache.setValue(response);
         setChanged();
         notifyObservers();
      }
   }

   /**
    * When the response or the key is missing, the response is still cached and observers are
    * notified, but no read state is applied.
    */
   public final void storeResponse(NotificationsResilienceResponse response, String key) {
      if ((response != null ? response.getMessages() : null) != null && key != null) {
         ArrayList readIds = (ArrayList) preferences.getReadMessageIds().get(key);
         response.setTimeStamp(System.currentTimeMillis());
         // For example, saved ids [a, b] and incoming messages b and c mark b as read and save
         // [b].
         if (readIds != null && !readIds.isEmpty()) {
            // Ids of messages no longer in the response are dropped from the stored list
            ArrayList remainingIds = new ArrayList<>(readIds);
            outer:
            for (String readId : (ArrayList<String>) readIds) {
               for (NotificationsResilienceResponse.ResilienceNotificationItem item : response.getMessages()) {
                  if (readId.equals(item.getId())) {
                     item.setRead(true);
                     continue outer;
                  }
               }
               remainingIds.remove(readId);
            }
            preferences.setReadMessageIds(key, remainingIds);
         }
      }
      resilienceCache.setValue(response);
      setChanged();
      notifyObservers();
   }
}
