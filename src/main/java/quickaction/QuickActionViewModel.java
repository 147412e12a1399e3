/*
 * Derives the dialog's UI state from one QuickAction. The constructor seeds each MutableLiveData
 * from the action or from a fixed start value, then wires the derived streams. clickedItem feeds
 * both visibleState, which turns false on a click, and actionItem, which republishes each non-null
 * item. dismissed is inverted into shown, which backs both header and top view visibility. The
 * background type selects both the dialog drawable and the icon colour.
 */
package quickaction;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.ext.LiveDataExtKt;
import app.resources.R;

/**
 * Holds the dialog state as LiveData. Writes go to the MutableLiveData fields, and observers get
 * LiveDataExtKt.distinctLiveData views of them.
 */
public final class QuickActionViewModel {
    /**
     * This is null until setDismissReason is called; getDismissReasonOrOther turns null into
     * OTHER.
     */
    private DismissReason dismissReason;
    private final QuickAction quickAction;
    private final MutableLiveData<Boolean> dismissedState;
    private final MutableLiveData<Boolean> pinnedState;
    private final MutableLiveData<Drawable> backgroundColorState;
    private final MutableLiveData<String> titleState;
    private final MutableLiveData<QuickActionItem> clickedItem;
    /**
     * It has no start value, so visibleState itself holds null until the first non-null clicked
     * item arrives.
     */
    private final MediatorLiveData<Boolean> visibleState;
    private final MutableLiveData<Boolean> closeIconState;
    private final MutableLiveData<Boolean> dismissOnBackState;
    private final LiveData<Boolean> dismissed;
    private final LiveData<Boolean> visible;
    private final LiveData<Boolean> pinned;
    private final LiveData<Boolean> closeIcon;
    private final boolean dragDisabled;
    private final LiveData<QuickActionData> customHeader;
    private final LiveData<Boolean> shown;
    /**
     * MediatorLiveData follows clickedItem only while actionItem has an active observer; when it
     * becomes active, it receives clickedItem's current value.
     */
    private final MediatorLiveData<QuickActionItem> actionItem = new MediatorLiveData<>();

    public QuickActionViewModel(QuickAction quickAction) {
        this.quickAction = quickAction;
        dismissedState = new MutableLiveData<>(Boolean.FALSE);
        pinnedState = new MutableLiveData<>(Boolean.TRUE);
        // QuickAction.getView returns null, so the custom header starts null; it is exposed only
        // as LiveData and nothing in this class changes it.
        customHeader = new MutableLiveData<>(quickAction.getView());
        backgroundColorState = new MutableLiveData<>(null);
        titleState = new MutableLiveData<>(quickAction.getTitle());
        clickedItem = new MutableLiveData<>(null);
        // Hides the dialog as soon as an item is clicked
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        // The empty start value is skipped, and every clicked item maps to false. Nothing in this
        // class sets visibility back to true.
        mediator.addSource(clickedItem, item -> {
            if (item != null) mediator.setValue(false);
        });
        visibleState = mediator;
        // The close icon state starts true whatever the action's showCloseIcon flag says;
        // getShowCloseIcon reads that flag from the action separately.
        closeIconState = new MutableLiveData<>(Boolean.TRUE);
        // It is seeded from the action but returned as MutableLiveData, so callers can change
        // back-press handling after construction.
        dismissOnBackState = new MutableLiveData<>(quickAction.getDismissOnBack());
        dismissed = LiveDataExtKt.distinctLiveData(dismissedState);
        visible = LiveDataExtKt.distinctLiveData(visibleState);
        pinned = LiveDataExtKt.distinctLiveData(pinnedState);
        closeIcon = LiveDataExtKt.distinctLiveData(closeIconState);
        // This is fixed at construction. With the Builder's default draggable false, dragDisabled
        // is true and isCloseable returns false.
        dragDisabled = !quickAction.getDraggable();
        // A dismissed value of false gives shown true; after setDismissed(true), the header and
        // top view visibility turn false.
        shown = Transformations.map(dismissed, isDismissed -> !isDismissed);
        actionItem.addSource(clickedItem, item -> {
            if (item != null) actionItem.setValue(item);
        });
    }

    /** The header given by the action (null for the default header). */
    public final LiveData<QuickActionData> getCustomHeader() {
        return customHeader;
    }

    /** The clicked items, without the empty start value. */
    public final LiveData<QuickActionItem> getActionItem() {
        return actionItem;
    }

    /** Header and top view show until the dialog is set dismissed. */
    public final LiveData<Boolean> getHeaderVisibility() {
        return shown;
    }

    public final LiveData<Boolean> getTopViewVisibility() {
        return shown;
    }

    /** A draggable dialog is closed by dragging it down. */
    public final boolean isCloseable() {
        return !dragDisabled;
    }

    public final DismissReason getDismissReasonOrOther() {
        return ViewModelExtensionsKt.getDismissReasonOrOther(this);
    }

    public final MutableLiveData<Drawable> getBackgroundColorState() {
        return backgroundColorState;
    }

    public final LiveData<QuickActionItem> getClickedItem() {
        return clickedItem;
    }

    /**
     * RED selects the red drawable, and WHITE or any other type falls through to the white one. A
     * null type makes the switch throw NullPointerException.
     */
    public final int getDialogBackgroundColor() {
        int background;
        switch (quickAction.getBackgroundType()) {
            case RED:
                background = R.drawable.quick_action_background_red;
                break;
            default:
                background = R.drawable.quick_action_background_white;
                break;
        }
        return background;
    }

    public final DismissReason getDismissReason() {
        return dismissReason;
    }

    /**
     * It uses the same branching as the background, so the icon colour always follows the
     * background type.
     */
    public final int getDialogIconColor() {
        int iconColor;
        switch (quickAction.getBackgroundType()) {
            case RED:
                iconColor = R.color.quick_action_icon_on_red;
                break;
            default:
                iconColor = R.color.quick_action_icon_on_white;
                break;
        }
        return iconColor;
    }

    public final LiveData<String> getTitleState() {
        return titleState;
    }

    public final boolean getShowCloseIcon() {
        return quickAction.getShowCloseIcon();
    }

    public final LiveData<Boolean> getDismissed() {
        return dismissed;
    }

    public final LiveData<Boolean> getPinned() {
        return pinned;
    }

    public final MutableLiveData<Boolean> getDismissOnBackState() {
        return dismissOnBackState;
    }

    public final LiveData<Boolean> getVisible() {
        return visible;
    }

    public final LiveData<Boolean> getCloseIcon() {
        return closeIcon;
    }

    public final boolean isDragDisabled() {
        return dragDisabled;
    }

    /**
     * setValue must run on the main thread; the value reaches observers of dismissed and, through
     * shown, the header and top view visibility.
     */
    public final void setDismissed(boolean value) {
        dismissedState.setValue(value);
    }

    public final void setPinned(boolean value) {
        pinnedState.setValue(value);
    }

    /**
     * This is a plain field, not LiveData, so no observer is notified; readers see it only on
     * their next call.
     */
    public final void setDismissReason(DismissReason reason) {
        this.dismissReason = reason;
    }

    public final void setTitle(String title) {
        titleState.setValue(title);
    }
}
