/*
 * Holds a list of notifications in a lazily created singleton, along with a mode flag and a
 * selected item. getInstance builds the store, gives it a preferences session named after the
 * class, reloads it to an empty list and registers it. Setting the list, reloading and marking
 * inbox items read all notify observers. Sorting reorders the stored list in place, putting unread
 * items first and newest first. The badge and total counts add this list's figures to counts taken
 * from NotificationsStore and ShoppingCartStore.
 */
package app.model;

import app.core.CollectionUtils;
import app.logging.Logger2;
import app.preferences2.BwbPreferencesStrategy;
import it.vodafone.myVodafoneBusiness.data.api.entity.Notification;
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationInboxIBM;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class NotificationStore extends BaseModel {

    private static NotificationStore instance;

    private List<Notification> notifications;

    /**
     * markAsRead changes items only in mode 1; the mode starts at 0, and reload leaves it
     * untouched.
     */
    private int mode = 0;

    private Notification selectedNotification;

    public static
    NotificationStore getInstance() {
        // The instance field is assigned before reload and registration, so a getInstance call
        // made while reload notifies observers returns this object and does not build another.
        if (instance == null) {
            instance = new NotificationStore();
            instance.setSession(new BwbPreferencesStrategy(instance.getClass().getSimpleName()));
            instance.reload();
            ModelRegistry.INSTANCE.register(instance);
        }
        return instance;
    }

    @Override
    public void reload() {
        // The list is replaced, not cleared, so a list handed in through setNotifications stays as
        // the caller gave it.
        this.notifications = new ArrayList<>();
        this.selectedNotification = null;
        setChanged();
        notifyObservers();
    }

    public List<Notification> getSortedNotifications() {
        // Sorts the stored list in place, so later readers see the new order; the list must be
        // non-null and modifiable.
        Collections.sort(this.notifications, new NotificationComparator());
        return notifications;
    }

    public int getBadgeCount() {
        // Adds the unread count from NotificationsStore to the number of unread items in this
        // store.
        return NotificationsStore.getInstance().getUnreadCount() + countUnread();
    }

    public int getTotalCount() {
        // A null list counts as zero here, unlike in getSortedNotifications.
        return (notifications != null ? notifications.size() : 0) + ShoppingCartStore
                .getInstance()
                .getShoppingCartCount() + NotificationsStore
                .getInstance()
                .getMessageCount();
    }

    public int getMode() {
        return mode;
    }

    public void markAsRead(String messageId) {

        // inbox mode only
        if (getMode() == 1 && this.notifications != null) {
            for (Notification item : this.notifications) {
                if (item instanceof NotificationInboxIBM) {
                    NotificationInboxIBM inboxItem = (NotificationInboxIBM) item;
                    // Ids match case-insensitively, and the loop does not stop at the first hit,
                    // so each matching item is marked and observers are notified once per match;
                    // each inbox item needs a non-null id.
                    if (inboxItem.getInboxMessageId().equalsIgnoreCase(messageId)) {
                        inboxItem.setRead(true);
                        setChanged();
                        notifyObservers();
                    }
                }
            }
        }
    }

    public void setSelectedNotification(Notification selectedNotification) {
        this.selectedNotification = selectedNotification;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        setChanged();
        notifyObservers();
    }

    private int countUnread() {
        int count = 0;
        // Any Throwable during counting is logged, and the count reached so far is returned; for
        // example, if the third item throws, the result counts only the first two.
        try {
            if(CollectionUtils.isNotEmpty(notifications)) {
                for (Notification item : notifications) {
                    if (!item.isRead()) {
                        count++;
                    }
                }
            }
        }catch(Throwable e){
            Logger2.error(e.getLocalizedMessage());
        }
        return count;
    }

    /**
     * Puts unread items before read ones; within the same read state, newer send dates come first.
     */
    class NotificationComparator implements Comparator<Notification> {

        @Override
        public int compare(Notification lhs, Notification rhs) {
            int comparetor = 0;

            if (lhs.isRead() == rhs.isRead()) {
                // The Z pattern letter expects a numeric offset such as +0100, and a new formatter
                // is built for every comparison.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                Date date1 = null;
                Date date2 = null;
                try {
                    date1 = sdf.parse(lhs.getSendDate());
                } catch (ParseException e) {
                    Logger2.error(e.getLocalizedMessage());
                }
                try {
                    date2 = sdf.parse(rhs.getSendDate());
                } catch (ParseException e) {
                    Logger2.error(e.getLocalizedMessage());
                }
                if (date1 == null || date2 == null) {
                    // An unparsable date sorts after a parsable one; two unparsable dates count as equal.
                    return date1 == null ? (date2 == null ? 0 : 1) : -1;
                }
                if(date1.compareTo(date2) == 0){
                    return 0;
                }
                else if(date1.compareTo(date2) > 0){
                    // A later lhs date returns -1 and so sorts earlier, which gives newest first.
                    return -1;
                }
                else if (date1.compareTo(date2) < 0){
                    return 1;
                }
            }
            else if(lhs.isRead() != rhs.isRead() && !lhs.isRead()){
                // When the read flags differ, an unread lhs sorts first, and the next branch puts
                // a read lhs after.
                return -1;
            }
            else if(lhs.isRead() != rhs.isRead() && lhs.isRead()){
                return 1;
            }

            return comparetor;
        }

    }

}//class
