package app.events;

/**
 * dm.BrivaNorState that carries any value, under the name some view models use. trigger and
 * notifyChanged tell the observers that something happened, with no value.
 */
public class BrivaNorState extends dm.BrivaNorState<Object> {
    public void trigger() {
        sendEvent(null);
    }

    public void notifyChanged() {
        trigger();
    }
}
