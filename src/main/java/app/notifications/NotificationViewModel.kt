/*
 * Builds the notification screen's two lists, each as a mapping of a cached response. The RTM list
 * comes from ShoppingCartStore's cache and the resilience list from NotificationsStore's cache,
 * and both are turned into Notification rows sorted newest first by NotificationDateComparator.
 * The refresh*IfStale methods call ApiClient with this view model as the ApiListener when the
 * cached timestamp is more than 5000 ms old, and the listener callbacks drive the refreshing flag
 * and the error popup. Clicks either mark an inbox message read and post a tracking event, or post
 * the row's action URI. The view model watches UserModel from creation until it is cleared.
 */
package app.notifications

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import analytics.AnalyticsTracker
import app.action.NavigationCommand
import config.AppConfig
import app.core.DateFormatter
import app.events.BrivaNorState
import app.events.EventBus
import app.extensions.addIcmpParam
import app.extensions.orFalse
import app.logging.Logger2
import app.model.NotificationStore
import app.model.NotificationsStore
import app.model.ShoppingCartStore
import app.model.ToolbarState
import app.push.callbacks.InboxMessageUtils
import it.vodafone.myVodafoneBusiness.data.api.ApiClient
import it.vodafone.myVodafoneBusiness.data.api.ApiListener
import it.vodafone.myVodafoneBusiness.data.api.entity.Notification
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationInboxIBM
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsRTMResponse
import it.vodafone.myVodafoneBusiness.data.api.entity.NotificationsResilienceResponse
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import command.PopupCommand
import app.action.TrackingEvent
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Observable
import java.util.Observer

class NotificationViewModel(application: Application) : AndroidViewModel(application), Observer, ApiListener {
    val navigationCommandsA = MutableLiveData<Boolean>()
    val navigationCommandsB = MutableLiveData<Boolean>()
    val toastMessages = MutableLiveData<Boolean>()
    val commandChannel = BrivaNorState()
    val rtmLoading = MutableLiveData(false)
    val pushFlowActive = MutableLiveData(false)
    val messageText = androidx.lifecycle.MutableLiveData("")
    var pageIndex: Int = 1
    val refreshing = MutableLiveData(false)
    var currentMailingId: String = ""
    // The notification screen's tab state: which tab shows, its type tag (tr: the rows' messageText, which picks their icon) and its title for tracking
    // (currentMailingId, the path of the opened notification's event too).
    val isRequestsTab = androidx.lifecycle.MutableLiveData(false)
    val isResilienceTab = androidx.lifecycle.MutableLiveData(false)
    val tr get() = messageText
    fun updateSelectedTabTitle(title: String) { currentMailingId = title }
    fun getTabTitle() = currentMailingId
    /**
     * Each value the cache emits is cast to NotificationsRTMResponse and remapped by
     * mapRtmNotifications while this LiveData is observed.
     */
    val rtmNotifications: LiveData<List<Notification>> =
        ShoppingCartStore.INSTANCE.cache.map { mapRtmNotifications(it as NotificationsRTMResponse?) }

    /**
     * A null response, or one with no messages, gives an empty list, and then the badge count is
     * not touched.
     */
    private fun mapResilienceNotifications(resilienceNotifications: NotificationsResilienceResponse?): MutableList<Notification> {
        val notifications = arrayListOf<Notification>()
        if (resilienceNotifications != null){
            val notificationResilience = resilienceNotifications.messages
            if(!notificationResilience.isNullOrEmpty()){
                for (sendDate in notificationResilience) {
                    // News messages are not shown in the list
                    if (!sendDate.sender?.id?.equals("NEWS", true).orFalse()) {
                        val notification = Notification()
                        notification.id = sendDate.id
                        notification.title = sendDate.subject
                        notification.isRead = sendDate.isRead
                        notification.sendDate = sendDate.sendTimeComplete
                        // A row gets an action only when its first characteristic has a value.
                        // That value fills {caseValue} in the service_now template, so a template
                        // x/{caseValue} with value 42 gives x/42. Without that template the action
                        // is null.
                        sendDate.characteristics?.firstOrNull()?.value?.let {
                            val action = AppConfig.templates?.get("service_now")?.replace("{caseValue}", it, false)
                            notification.setAction(action)
                        }
                        notifications.add(notification)
                    }
                }
                Collections.sort(notifications, NotificationDateComparator())
                updateNotificationsCount()
            }
        }
        return notifications
    }
    val resilienceNotifications: LiveData<List<Notification>> =
        NotificationsStore.INSTANCE.cache.map { mapResilienceNotifications(it as NotificationsResilienceResponse?) }
    
    /**
     * Sorts the resilience list's current value in place through a MutableList cast. No new value
     * is emitted, so observers only see the new order after refreshNotifications notifies
     * commandChannel.
     */
    private fun sortResilienceNotifications() {
        NotificationStore.getInstance().sortedNotifications
        @Suppress("UNCHECKED_CAST")
        val currentList: MutableList<Notification?>? =
            resilienceNotifications.value as MutableList<Notification?>?
        if (currentList != null) {
            Collections.sort(currentList, NotificationDateComparator())
        }
    }
    
    fun refreshNotifications() {
        updateNotificationsCount()
        sortResilienceNotifications()
        // Runs after the badge update and the re-sort, so listeners on commandChannel see the
        // sorted list and the current count.
        this.commandChannel.notifyChanged()
    }
    
    /** Orders notifications by send date, newest first. */
    class NotificationDateComparator : Comparator<Notification?> {
        /**
         * Both send dates are reformatted to one pattern and parsed before they are compared. A
         * later first date returns -1, which puts newer rows first. A failed parse, or a null
         * first date hitting the !!, is logged and returns 0, so that pair counts as equal.
         */
        fun compareBySendDate(first: Notification?, second: Notification?): Int {
            val df: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            try {
                val date1 =
                    df.parse(DateFormatter.reformat(first?.sendDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                val date2 =
                    df.parse(DateFormatter.reformat(second?.sendDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
                if (date1!!.compareTo(date2) == 0) {
                    return 0
                } else if (date1.compareTo(date2) > 0) {
                    return -1
                } else if (date1.compareTo(date2) < 0) {
                    return 1
                }
            } catch (e: Throwable) {
                Logger2.log(e.localizedMessage)
            }
            return 0
        }
        
        override fun compare(o1: Notification?, o2: Notification?): Int {
            return this.compareBySendDate(o1, o2)
        }
    }
    
    fun refreshRtmIfStale() {
        // With no cached response the timestamp counts as 0, so elapsed is huge and the fetch
        // always runs. A response cached 3000 ms ago is kept, and one cached 6000 ms ago is
        // fetched again.
        val elapsed = System.currentTimeMillis() - ((ShoppingCartStore.INSTANCE.cache.value as NotificationsRTMResponse?)?.timeStamp ?: 0L)
        if (elapsed > 5000L) {
            ApiClient.getNotificationsRtm(this)
        }
    }
    
    /**
     * Each cart item becomes a row marked read. Its id is the offer code, and its action is the
     * first capability's actionUrl. An item whose mapping throws is logged and left out, and the
     * rest of the list is still built.
     */
    fun mapRtmNotifications(rtmNotifications: NotificationsRTMResponse?): List<Notification> {
        val notifications = arrayListOf<Notification>()
        if (InboxMessageUtils.isNotEmpty(rtmNotifications?.shoppingCart)) {
            for (requestItemRTM in rtmNotifications?.shoppingCart!!) {
                try {
                    val notification = Notification()
                    notification.id = requestItemRTM.offerCode
                    notification.title = requestItemRTM.labelCaption
                    notification.isRead = true
                    notification.sendDate = requestItemRTM.startDate
                    notification.setAction(
                        requestItemRTM.capabilities?.get(0)?.actionUrl
                    )
                    notifications.add(notification)
                } catch (e: Throwable) {
                    Logger2.log(e.localizedMessage)
                }
            }
            Collections.sort(notifications, NotificationDateComparator())
        }
        return notifications
    }
    
    fun refreshResilienceIfStale() {
        // Uses the same rule as refreshRtmIfStale. It refetches only when more than 5000 ms have
        // passed since the cached resilience response, or when nothing is cached.
        val timeStamp = (NotificationsStore.INSTANCE.cache.value as NotificationsResilienceResponse?)?.timeStamp ?: 0L
        val elapsed = System.currentTimeMillis() - timeStamp
        if (elapsed > 5000L) {
            ApiClient.getNotificationsResilience2(this)
        }
    }

    fun onUserUpdated() {
    }

    /**
     * Takes one of three paths. An inbox message is selected, marked read by its inbox id if
     * unread, tracked with a type 2 event, and the screen is refreshed. When pushFlowActive is
     * true, any other row is marked read under the user's delegation code, the screen is
     * refreshed, and its action URI is posted. Otherwise the action URI is only posted.
     */
    fun onNotificationClicked(notification: Notification?) {
        val mailingId: String?
        if (notification is NotificationInboxIBM) {
            NotificationStore.getInstance().setSelectedNotification(notification)
            val inboxId = notification.inboxMessageId
            if (!notification.isRead) {
                NotificationStore.getInstance().markAsRead(inboxId)
            }
            val channel = EventBus.getDefault()
            val trackingEvent = TrackingEvent()
            // Without an inbox id the tracking event is still posted as type 2, but it has no
            // event id or category.
            if (inboxId != null) {
                trackingEvent.setEventId(inboxId)
                trackingEvent.setCategory("PUSH_Inbox")
            }
            trackingEvent.setType(2)
            channel.post(trackingEvent)
            mailingId = notification.mailingId
            refreshNotifications()
        } else {
            val isPush = pushFlowActive.value == true
            if (isPush) {
                NotificationsStore.INSTANCE.markAsRead(UserModel.delegationCode, notification?.id)
                mailingId = notification?.id
                refreshNotifications()
                EventBus.getUriChannel().post(
                    notification?.getAction()?.addIcmpParam("PUSH_Inbox")
                )
            } else {
                mailingId = notification?.id
                EventBus.getUriChannel().post(
                    notification?.getAction()?.addIcmpParam("PUSH_Inbox")
                )
            }
        }
        // currentMailingId holds the selected tab's title here, so the detail is tracked against
        // that tab.
        AnalyticsTracker.trackNotificationDetail(currentMailingId, mailingId)
    }

    fun updateNotificationsCount() {
        val n = NotificationStore.getInstance().badgeCount
        // Zero and negative counts both set null rather than a number.
        if (n > 0) {
            ToolbarState.getInstance().setNotificationsCount(n)
        } else {
            ToolbarState.getInstance().setNotificationsCount(null)
        }
    }

    init {
        // Registers for UserModel changes. The matching deleteObserver in onCleared stops
        // UserModel from calling into a cleared view model.
        UserModel.addObserver(this)
    }

    override fun onRequestStart(requestId: Int) {
        // Uses setValue, so this callback must come on the main thread. onRequestError uses
        // postValue instead.
        refreshing.value = true
    }

    override fun onRequestEnd(requestId: Int) {
        refreshing.value = false
    }

    override fun onRequestError(requestId: Int, err: String?, statusCode: String?) {
        refreshing.postValue(false)
        val cmd = PopupCommand().setType(VodafoneDialog.Type.ERROR)
            .setUri(Uri.parse("exampleapp://popup?title=%1\$s&description=%2\$s".format("", Uri.encode(err))))
        EventBus.dialogs.postValue(cmd as PopupCommand)
    }

    override fun onCleared() {
        UserModel.deleteObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Notifications from any other Observable are ignored.
        if (o is UserModel) {
            onUserUpdated()
        }
    }
}
