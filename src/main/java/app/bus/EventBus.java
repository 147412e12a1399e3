package app.bus;

import android.net.Uri;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.overlay.OverlayRequest;
import app.util.pool.Credentials;
import events.LiveEvent;
import events.LiveEventManager;
import kotlin.Unit;

/**
 * The app's event channels under the names the hybrid web view posts to: loading, links, the
 * overlay's open and data events, retry and close go to the channels that the activity observes
 * (LiveEventManager); the counters and products that a page saves are posted for the screens
 * that show them.
 */
public final class EventBus {
    private EventBus() {
    }

    /** A channel that hands each value on to the activity's event that carries it. */
    public abstract static class Channel<T> {
        public abstract void p(T value);

        public void call() {
            p(null);
        }
    }

    private static final LiveEvent<String> counters = new LiveEvent<>();
    private static final LiveEvent<String> myProducts = new LiveEvent<>();

    /** The pair's first value is the fragment that sends, the second the data (JsBridgeData). */
    private static final Channel<Credentials> overlayResult = new Channel<Credentials>() {
        @Override
        public void p(Credentials pair) {
            LiveEventManager.getBridgePropagationEvent().p(new Pair<>(pair.socketFactory, pair.trustManager));
        }
    };

    private static final Channel<OverlayRequest> showOverlay = new Channel<OverlayRequest>() {
        @Override
        public void p(OverlayRequest request) {
            LiveEventManager.getOpenHybridOverlayEvent().p(request.toTriple());
        }
    };

    /** Retry shows the current screen again. */
    private static final Channel<Object> retry = new Channel<Object>() {
        @Override
        public void p(Object value) {
            LiveEventManager.getReloadEvent().p(Unit.INSTANCE);
        }
    };

    /** Close goes back from the current screen. */
    private static final Channel<Object> close = new Channel<Object>() {
        @Override
        public void p(Object value) {
            LiveEventManager.getBackEvent().p(true);
        }
    };

    public static LiveEvent<Boolean> loading() {
        return LiveEventManager.getLoadingEvent();
    }

    public static LiveEvent<Uri> deepLink() {
        return LiveEventManager.getOpenUriEvent();
    }

    public static LiveEvent<Fragment> fragmentDestroyed() {
        return LiveEventManager.getRemoveBridgePropagationEvent();
    }

    public static LiveEvent<String> counters() {
        return counters;
    }

    public static LiveEvent<String> myProducts() {
        return myProducts;
    }

    public static Channel<Credentials> overlayResult() {
        return overlayResult;
    }

    public static Channel<OverlayRequest> showOverlay() {
        return showOverlay;
    }

    public static Channel<Object> retry() {
        return retry;
    }

    public static Channel<Object> close() {
        return close;
    }
}
