package app.overlay;

import dm.BrivaNorState;
import events.BridgePropagationListener;
import kotlin.Triple;

/**
 * A web page's request to open another page in a hybrid overlay: the page's link, the overlay
 * type (1 full screen, 2 sheet) and the state that gets the data the overlay sends back.
 */
public final class OverlayRequest {
    private final String url;
    private final int type;
    private final BrivaNorState state;

    public OverlayRequest(String url, int type, BrivaNorState state) {
        this.url = url;
        this.type = type;
        this.state = state;
    }

    /** As the activity's open-overlay event takes it: link, request code and listener. */
    @SuppressWarnings("unchecked")
    public Triple<String, Integer, BridgePropagationListener> toTriple() {
        BridgePropagationListener listener = data -> state.sendEvent(data);
        return new Triple<>(url, type, listener);
    }
}
