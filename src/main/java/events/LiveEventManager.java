package events;

import android.net.Uri;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.navigation.Command;
import command.PopupCommand;
import kotlin.Triple;
import kotlin.Unit;

/**
 * The events that any part of the app sends to the activity: pages and links to open, popups,
 * loading, back, reload and restart. The activity observes each one while it lives.
 */
public final class LiveEventManager {
    private static final LiveEvent<Uri> openUri = new LiveEvent.Once<>();
    private static final LiveEvent<Command> command = new LiveEvent.Once<>();
    private static final LiveEvent<Triple> openPage = new LiveEvent<>();
    private static final LiveEvent<Boolean> back = new LiveEvent<>();
    private static final LiveEvent<Object> openStore = new LiveEvent<>();
    private static final LiveEvent<Unit> reload = new LiveEvent<>();
    private static final LiveEvent<Boolean> loading = new LiveEvent<>();
    private static final LiveEvent<Unit> tutorial = new LiveEvent<>();
    private static final LiveEvent<Fragment> removeBridgePropagation = new LiveEvent<>();
    private static final LiveEvent<Triple> openHybridOverlay = new LiveEvent<>();
    private static final LiveEvent<Pair> bridgePropagation = new LiveEvent<>();
    private static final LiveEvent<Triple> openExternalPage = new LiveEvent<>();
    private static final LiveEvent<PopupCommand> popup = new LiveEvent<>();
    private static final LiveEvent<Unit> openApp = new LiveEvent<>();
    private static final LiveEvent<Unit> restart = new LiveEvent<>();
    private static final LiveEvent<Pair> sendPdfEmail = new LiveEvent.Once<>();
    private static final LiveEvent<Boolean> popupOpen = new LiveEvent<>();

    private LiveEventManager() {
    }

    public static LiveEvent<Uri> getOpenUriEvent() {
        return openUri;
    }

    public static LiveEvent<Command> getCommandEvent() {
        return command;
    }

    public static LiveEvent<Triple> getOpenPageEvent() {
        return openPage;
    }

    public static LiveEvent<Boolean> getBackEvent() {
        return back;
    }

    public static LiveEvent<Object> getOpenStoreEvent() {
        return openStore;
    }

    public static LiveEvent<Unit> getReloadEvent() {
        return reload;
    }

    public static LiveEvent<Boolean> getLoadingEvent() {
        return loading;
    }

    public static LiveEvent<Unit> getTutorialEvent() {
        return tutorial;
    }

    public static LiveEvent<Fragment> getRemoveBridgePropagationEvent() {
        return removeBridgePropagation;
    }

    public static LiveEvent<Triple> getOpenHybridOverlayEvent() {
        return openHybridOverlay;
    }

    public static LiveEvent<Pair> getBridgePropagationEvent() {
        return bridgePropagation;
    }

    public static LiveEvent<Triple> getOpenExternalPageEvent() {
        return openExternalPage;
    }

    public static LiveEvent<PopupCommand> getPopupEvent() {
        return popup;
    }

    public static LiveEvent<Unit> getOpenAppEvent() {
        return openApp;
    }

    public static LiveEvent<Unit> getRestartEvent() {
        return restart;
    }

    public static LiveEvent<Pair> getSendPdfEmailEvent() {
        return sendPdfEmail;
    }

    public static LiveEvent<Boolean> getPopupOpenEvent() {
        return popupOpen;
    }
}
