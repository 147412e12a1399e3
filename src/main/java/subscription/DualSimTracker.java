package subscription;

import java.util.ArrayList;
import java.util.List;

import app.device.ServiceRegistry;

/**
 * The session's view of the device's SIMs: one SimInfo per active subscription. refresh reads
 * them again from the subscription provider, as the monitor does when the subscriptions change.
 */
public final class DualSimTracker {
    private final List<SimInfo> sims = new ArrayList<>();

    public synchronized void refresh() {
        sims.clear();
        sims.addAll(ServiceRegistry.getRadioStateProvider().getSimInfos());
    }
}
