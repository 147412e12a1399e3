/*
 * Binds one notification card to a Notification and a NotificationViewModel. Setting either, or a
 * change in one of three LiveData values the model exposes, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings snapshots and clears the bits under the lock, then
 * recomputes only the view properties whose inputs are marked. Clicking the inner layout goes
 * through ClickCallback to onCallbackClick, which passes the current notification to the view
 * model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notifications.NotificationViewModel;
import callback.ClickCallback;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Notification;
import ui.binding.ViewAdaptersKt;

public class NotificationItemBinding extends NotificationItemBinding2 implements ClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private final CardView mboundView0;

  private final ConstraintLayout mboundView1;

  private final View.OnClickListener mCallback1;

  /**
   * Bits: 0x1 getRtmLoading LiveData (slot 0) changed, 0x2 getPushFlowActive LiveData (slot 1),
   * 0x4 getMessageText LiveData (slot 2), 0x8 notification set, 0x10 view model set, 0x20 full
   * pass from invalidateAll. Higher bits are only set on the local copy inside executeBindings.
   */
  private long mDirtyFlags;

  static {
    SparseIntArray sparseintarray = new SparseIntArray();
    sViewsWithIds = sparseintarray;
    // Slots 7 and 8 of the nine-slot bindings array are located by these ids; mapBindings fills
    // slots 0 to 6 from the layout itself.
    sparseintarray.put(R.id.notification_body_container, 7);
    sViewsWithIds.put(R.id.image_arrow, 8);
  }

  public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[3], (ConstraintLayout)bindings[7], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[4], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5]);
    // All bits stay set until invalidateAll below narrows the mask to 0x20, so the first
    // executeBindings recomputes every view and attaches the click listener.
    this.mDirtyFlags = -1L;
    this.rightIcon.setTag(null);
    this.mboundView0 = (CardView)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout)bindings[1];
    this.mboundView1.setTag(null);
    this.actionIcon.setTag(null);
    this.badgeIcon.setTag(null);
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(root);
    // Created once, so the listener attached on the 0x20 pass always reports source id 1 to
    // onCallbackClick.
    this.mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  /**
   * Called for slot 0, which executeBindings registers to getRtmLoading, so a change sets bit 0x1;
   * any other fieldId is ignored.
   */
  private boolean onChangeNotification(LiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Called for slot 2, which executeBindings registers to getMessageText; bit 0x4 reruns only the
   * right-icon step.
   */
  private boolean onChangeViewModelIsRead(LiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }

  /**
   * Called for slot 1, registered to getPushFlowActive; bit 0x2 lies inside the 0x3B mask, so the
   * date text is recomputed.
   */
  private boolean onChangeViewModelTitle(LiveData liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }

  /**
   * Maps each registration slot from executeBindings to its handler; a slot outside 0 to 2 reports
   * no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2)
          return false; 
        return onChangeViewModelIsRead((LiveData)object, fieldId);
      } 
      return onChangeViewModelTitle((LiveData)object, fieldId);
    } 
    return onChangeNotification((LiveData)object, fieldId);
  }

  @Override
  public final void onCallbackClick(int sourceId, View view) {
    Notification notification = this.notification;
    NotificationViewModel notificationViewModel = this.viewModel;
    if (notificationViewModel != null)
      notificationViewModel.onNotificationClicked(notification); 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 75 routes to setNotification and 137 to setViewModel; any other id returns false, meaning it
    // was not handled.
    if (75 == variableId) {
      setNotification((Notification)variable);
    } else {
      if (137 != variableId)
        return false; 
      setViewModel((NotificationViewModel)variable);
    } 
    return true;
  }

  public void setNotification(Notification notification) {
    this.notification = notification;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  public void setViewModel(NotificationViewModel notificationViewModel) {
    this.viewModel = notificationViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(137);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Notification notification = this.notification;
    NotificationViewModel notificationViewModel = this.viewModel;
    boolean sendDateFlag = true;
    int imageVisibility;
    boolean unread;
    int badgeVisibility;
    String title;
    String notificationImage;
    if ((dirtyFlags & 0x3BL) != 0L) {
      // 0x28: the notification itself changed
      long notificationDirty = dirtyFlags & 0x28L;
      // The badge starts as GONE (8) and is set VISIBLE (0) below unless the notification is dirty
      // and already read.
      badgeVisibility = 8;
      if (notificationDirty != 0L) {
        String imageUrl;
        if (notification != null) {
          imageUrl = notification.getNotificationImage();
          title = notification.getTitle();
          notificationImage = notification.getNotificationImage();
        } else {
          imageUrl = null;
          title = null;
          notificationImage = null;
        } 
        // A null or empty image URL hides the action icon (8, GONE); otherwise it shows (0,
        // VISIBLE).
        boolean imageEmpty = TextUtils.isEmpty(imageUrl);
        if (notificationDirty != 0L)
          dirtyFlags |= imageEmpty ? 8192L : 4096L; 
        imageVisibility = imageEmpty ? 8 : 0;
      } else {
        imageVisibility = 0;
        title = null;
        notificationImage = null;
      } 
      if ((dirtyFlags & 0x39L) != 0L) {
        boolean read;
        // A null notification counts as unread, so its badge shows and its text is highlighted.
        if (notification != null) {
          read = notification.isRead();
        } else {
          read = false;
        } 
        if ((dirtyFlags & 0x28L) != 0L)
          dirtyFlags |= read ? 128L : 64L; 
        // Example: after setNotification with isRead() true, bit 0x8 is set and read is true, so
        // badgeVisibility stays 8; with isRead() false it becomes 0.
        if ((dirtyFlags & 0x28L) == 0L || !read)
          badgeVisibility = 0; 
        unread = !read;
        if ((dirtyFlags & 0x39L) != 0L)
          dirtyFlags |= unread ? 2048L : 1024L; 
      } else {
        unread = false;
        badgeVisibility = 0;
      } 
    } else {
      imageVisibility = 0;
      unread = false;
      badgeVisibility = 0;
      title = null;
      notificationImage = null;
    } 
    boolean rtmLoading;
    String messageText;
    if ((dirtyFlags & 0x3FL) != 0L) {
      long rtmLoadingDirty = dirtyFlags & 0x3BL;
      if (rtmLoadingDirty != 0L) {
        LiveData rtmLoadingData;
        if (notificationViewModel != null) {
          rtmLoadingData = notificationViewModel.getRtmLoading();
        } else {
          rtmLoadingData = null;
        } 
        // Registering slot 0 again on each pass moves the observer to whatever LiveData the
        // current view model returns, or to none when the model is null.
        updateLiveDataRegistration(0, rtmLoadingData);
        rtmLoading = ViewDataBinding.safeUnbox(rtmLoadingData != null ? (Boolean)rtmLoadingData.getValue() : null);
        if (rtmLoadingDirty != 0L) {
          if (rtmLoading) {
            // 0x20000 and 0x10000 record loading on or off; only 0x10000 is read later, to decide
            // whether the push-flow LiveData is consulted.
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          } 
        } 
      } else {
        rtmLoading = false;
      } 
      if ((dirtyFlags & 0x34L) != 0L) {
        LiveData messageTextData;
        if (notificationViewModel != null) {
          messageTextData = notificationViewModel.getMessageText();
        } else {
          messageTextData = null;
        } 
        updateLiveDataRegistration(2, messageTextData);
        if (messageTextData != null) {
          messageText = (String)messageTextData.getValue();
        } else {
          messageText = null;
        } 
      } else {
        messageText = null;
      } 
    } else {
      messageText = null;
      rtmLoading = false;
    } 
    long readDirty = dirtyFlags & 0x39L;
    int textColor;
    int textFont;
    if (readDirty != 0L) {
      // unread notifications, or any while loading, are highlighted
      boolean highlighted;
      // Example: a read notification while loading is still highlighted in red and bold; a read
      // notification that is not loading gets dark grey and regular.
      if (unread) {
        highlighted = true;
      } else {
        highlighted = rtmLoading;
      } 
      if (readDirty != 0L)
        dirtyFlags |= highlighted ? 33280L : 16640L; 
      textColor = highlighted ? ViewDataBinding.getColorFromResource(this.bodyText, R.color.vf_red) : ViewDataBinding.getColorFromResource(this.bodyText, R.color.vf_dark_grey);
      textFont = highlighted ? R.font.vodafone_rg_bold : R.font.vodafone_rg_regular;
    } else {
      textColor = 0;
      textFont = 0;
    } 
    boolean pushFlowActive;
    // Push-flow state is read, and slot 1 registered, only when loading is false; while loading,
    // the date flag below is true regardless.
    if ((dirtyFlags & 0x10000L) != 0L) {
      LiveData pushFlowData;
      if (notificationViewModel != null) {
        pushFlowData = notificationViewModel.getPushFlowActive();
      } else {
        pushFlowData = null;
      } 
      updateLiveDataRegistration(1, pushFlowData);
      pushFlowActive = ViewDataBinding.safeUnbox(pushFlowData != null ? (Boolean)pushFlowData.getValue() : null);
    } else {
      pushFlowActive = false;
    } 
    long sendDateDirty = dirtyFlags & 0x3BL;
    String formattedSendDate;
    if (sendDateDirty != 0L) {
      // The flag passed to getFormattedSendDate works out to rtmLoading || pushFlowActive.
      if (!rtmLoading)
        sendDateFlag = pushFlowActive; 
      if (notification != null) {
        formattedSendDate = notification.getFormattedSendDate(sendDateFlag);
      } else {
        formattedSendDate = null;
      } 
    } else {
      formattedSendDate = null;
    } 
    if ((dirtyFlags & 0x34L) != 0L)
      ViewAdaptersKt.setMailImage(this.rightIcon, messageText); 
    // Only the full pass (0x20) attaches the listener, so it is set once per invalidateAll rather
    // than on every data change.
    if ((0x20L & dirtyFlags) != 0L)
      ViewAdaptersKt.setDebouncedClickListener(this.mboundView1, this.mCallback1); 
    // The notification title is written to bodyText, and the formatted date goes to titleText
    // below.
    if ((0x28L & dirtyFlags) != 0L) {
      this.actionIcon.setVisibility(imageVisibility);
      ViewAdaptersKt.loadImage(this.actionIcon, notificationImage, null, null);
      this.badgeIcon.setVisibility(badgeVisibility);
      TextViewBindingAdapter.setText(this.bodyText, title);
    } 
    if (sendDateDirty != 0L)
      TextViewBindingAdapter.setText(this.titleText, formattedSendDate); 
    if ((dirtyFlags & 0x39L) != 0L) {
      this.bodyText.setTextColor(textColor);
      ViewAdaptersKt.setFontTypeface(this.bodyText, textFont);
    } 
  }
}
