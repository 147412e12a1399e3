// Stand-in for the R8-renamed event bus (dm.c) as ApiClient and ApiErrorHandler call it: i() is the
// default bus and m(event) posts the event to the app's own app.common.EventBus, where observers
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
}
