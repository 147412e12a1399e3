// Stand-in for the R8-renamed event bus (dm.c) as ApiClient, ApiErrorHandler, MenuUtils and UrlCommandParser call it:
// i() and j() give the default bus, and m(event) and p(event) post the event to the app's own app.common.EventBus, where observers
// read it on the main thread.
package dm;

import app.common.EventBus;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    public static c_2 i() {
        return DEFAULT;
    }

    public void m(Object event) {
        EventBus.getInstance().post(event);
    }

    /** The same bus as the menu and the link parser reach it: p(uri) posts a link to open. */
    public static c_2 j() {
        return DEFAULT;
    }

    public void p(Object event) {
        m(event);
    }
}
