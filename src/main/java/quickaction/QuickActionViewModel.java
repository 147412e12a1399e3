package quickaction;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ext.LiveDataExtKt;
import app.resources.R;

/**
 * Holds the dialog state as LiveData. Writes go to the MutableLiveData fields, and observers get
 * LiveDataExtKt.distinct views of them.
 */
public final class QuickActionViewModel {
    private DismissReason dismissReason;
    private final QuickAction quickAction;
    private final MutableLiveData<Boolean> dismissedState;
    private final MutableLiveData<Boolean> pinnedState;
    private final MutableLiveData<Drawable> backgroundColorState;
    private final MutableLiveData<String> titleState;
    private final MutableLiveData<QuickActionItem> clickedItem;
    private final MediatorLiveData<Boolean> visibleState;
    private final MutableLiveData<Boolean> closeIconState;
    private final MutableLiveData<Boolean> dismissOnBackState;
    private final LiveData<Boolean> dismissed;
    private final LiveData<Boolean> visible;
    private final LiveData<Boolean> pinned;
    private final LiveData<Boolean> closeIcon;
    private final boolean dragDisabled;

    public QuickActionViewModel(QuickAction quickAction) {
        this.quickAction = quickAction;
        dismissedState = new MutableLiveData<>(Boolean.FALSE);
        // Pinned starts true, the close icon starts true and dismissed starts false.
        pinnedState = new MutableLiveData<>(Boolean.TRUE);
        quickAction.getView();
        backgroundColorState = new MutableLiveData<>(null);
        titleState = new MutableLiveData<>(quickAction.getTitle());
        clickedItem = new MutableLiveData<>(null);
        // Hides the dialog as soon as an item is clicked
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        // The item is ignored, so every emission of clickedItem maps to false. Nothing in this
        // class sets visibility back to true.
        mediator.addSource(clickedItem, item -> mediator.p(false));
        visibleState = mediator;
        closeIconState = new MutableLiveData<>(Boolean.TRUE);
        dismissOnBackState = new MutableLiveData<>(quickAction.getDismissOnBack());
        dismissed = LiveDataExtKt.distinct(dismissedState);
        visible = LiveDataExtKt.distinct(visibleState);
        pinned = LiveDataExtKt.distinct(pinnedState);
        closeIcon = LiveDataExtKt.distinct(closeIconState);
        // Stored inverted: true means the dialog must not be dragged.
        dragDisabled = !quickAction.getDraggable();
    }

    public final MutableLiveData<Drawable> getBackgroundColorState() {
        return backgroundColorState;
    }

    public final LiveData<QuickActionItem> getClickedItem() {
        return clickedItem;
    }

    /**
     * Drawable resource id for the background. Every type other than RED maps to white.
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

    /**
     * Null until setDismissReason is called. Use getDismissReasonOrOther to get a non-null value.
     */
    public final DismissReason getDismissReason() {
        return dismissReason;
    }

    /**
     * Color resource id for icons, following the same RED-or-white split as
     * getDialogBackgroundColor.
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

    /**
     * Read from the action's setting, so it does not depend on the closeIcon LiveData.
     */
    public final boolean getShowCloseIcon() {
        return quickAction.getShowCloseIcon();
    }

    public final LiveData<Boolean> getDismissed() {
        return dismissed;
    }

    public final LiveData<Boolean> getPinned() {
        return pinned;
    }

    /**
     * Mutable so that back handling can change after the dialog exists. It starts from the
     * action's dismissOnBack.
     */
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

    public final void setDismissed(boolean value) {
        dismissedState.p(value);
    }

    public final void setPinned(boolean value) {
        pinnedState.p(value);
    }

    public final void setDismissReason(DismissReason reason) {
        this.dismissReason = reason;
    }

    public final void setTitle(String title) {
        titleState.p(title);
    }
}
