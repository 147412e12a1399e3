/*
 * Wraps an OverlayContent and OverlayType for the overlay dialog. Getters read labels, icon and
 * style straight from the content. Each button click or dismissal is published as a new
 * OneTimeEvent(true) on its own LiveData. Every event LiveData starts with a false event, so an
 * observer that attaches before any click first receives a non-click value. The close-button flag
 * is read once at construction and does not follow later changes to the content.
 */
package app.overlay3;

import androidx.lifecycle.MutableLiveData;

import com.lorrania.foundation.ui.dialog.OverlayContent;

import app.resources.DiscoverySlideAdapter;
import app.viewmodel2.OneTimeEvent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/** Overlay content and one-time click events exposed to the overlay dialog. */
public final class OverlayState {
    private final OverlayContent content;
    private final OverlayType overlayType;
    private final boolean closeable;
    private final MutableLiveData tertiaryClicked;
    private final MutableLiveData primaryClicked;
    private final MutableLiveData secondaryClicked;
    private final MutableLiveData dismissed;

    public OverlayState(OverlayContent content, OverlayType overlayType) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(overlayType, "overlayType");
        this.content = content;
        this.overlayType = overlayType;
        this.dismissed = new MutableLiveData(new OneTimeEvent(false));
        this.primaryClicked = new MutableLiveData(new OneTimeEvent(false));
        this.secondaryClicked = new MutableLiveData(new OneTimeEvent(false));
        this.tertiaryClicked = new MutableLiveData(new OneTimeEvent(false));
        // Captured once here; isCloseable returns this copy.
        this.closeable = content.getShowCloseButton();
    }

    public final void dismiss() {
        // LiveData requires setValue to run on the main thread. A fresh OneTimeEvent is posted
        // each time, so each dismissal can be consumed once.
        this.dismissed.setValue(new OneTimeEvent(true));
    }

    public final String getTitle() {
        return this.content.getButtonText();
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getDismissed() {
        return this.dismissed;
    }

    public final int getIconRes() {
        return this.content.getImageIconResource();
    }

    /** Uses the content's background image, else the default for the overlay type. */
    public final int getStyleRes() {
        // Any non-null background resource is returned as it is, even for BIRTHDAY_OVERLAY.
        Integer backgroundImageResource = this.content.getBackgroundImageResource();
        if (backgroundImageResource != null) {
            int styleRes = backgroundImageResource.intValue();
            return styleRes;
        }
        OverlayType type = this.overlayType;
        switch (type) {
            case BIRTHDAY_OVERLAY:
                // Birthday overlays get 0, meaning no style resource, unless the content supplies
                // a background.
                return 0;
            case FULL_OVERLAY:
                return DiscoverySlideAdapter.FULL_OVERLAY_STYLE;
            case UPGRADE_OVERLAY:
                return DiscoverySlideAdapter.UPGRADE_OVERLAY_STYLE;
            default:
                // Reached only if OverlayType gains a constant that is not handled above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getPrimaryLabel() {
        return this.content.getPrimaryText();
    }

    public final String getSecondaryLabel() {
        return this.content.getSecondaryButtonText();
    }

    public final String getTertiaryLabel() {
        // The tertiary label reads the content's secondary text, while the secondary label reads
        // the secondary button text.
        return this.content.getSecondaryText();
    }

    public final boolean isCloseable() {
        return this.closeable;
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getTertiaryClicked() {
        return this.tertiaryClicked;
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getPrimaryClicked() {
        return this.primaryClicked;
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getSecondaryClicked() {
        return this.secondaryClicked;
    }

    public final void onTertiaryClick() {
        this.tertiaryClicked.setValue(new OneTimeEvent(true));
    }

    public final void onPrimaryClick() {
        // As with dismiss, each click posts a new event, so repeated clicks each reach observers
        // once.
        this.primaryClicked.setValue(new OneTimeEvent(true));
    }

    public final void onSecondaryClick() {
        this.secondaryClicked.setValue(new OneTimeEvent(true));
    }
}
