/*
 * Tracks service-state changes for the subscription and reports them to the Monitor as "Ser"
 * metadata tickets. onServiceStateChanged compares each new ServiceState.getState() value with the
 * previous one, kept in lastState across calls and first loaded from AppPreferences.
 * lastFullServiceTs records when full service was lost, which is used to judge outage length. Some
 * tickets are sent at once; others are scheduled 10 s later with the transition time captured at
 * scheduling. A full-service ticket after a long enough outage also asks the Monitor to schedule
 * the configured FSS-loss task.
 */
package qos;

import android.telephony.ServiceState;

import java.util.concurrent.TimeUnit;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.ixnebex.FeatureConfig;
import app.json.JsonBuilder;
import app.monitor.Describable;
import app.monitor.EnvelopeBuilder;
import app.monitor.Monitor;
import device.telemetry.AppPreferences;
import platform.bridge.TelephonyInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import scheduling.Schedulers;

public final class ServiceStateMonitor implements Describable {
    public static final Ticket DEFAULT_TICKET = new Ticket((DefaultConstructorMarker)null);
    /**
     * Holds the last seen state value: 0 in service, 1 out of service, 2 emergency only. It is set
     * to -1 while the SIM is not ready.
     */
    private int lastState;
    private long lastFullServiceTs;
    private final TelephonyInfo telephonyManager;
    private final Monitor mediator;

    @Override
    public String getTitle() {
        return "v{2}";
    }

    /**
     * Reads the current ServiceState and runs it through onServiceStateChanged. It returns null,
     * so the details supplier produces no text and only triggers the state check.
     */
    private static final StringBuilder readServiceState(ServiceStateMonitor this$0) {
        Intrinsics.checkNotNullParameter(this$0,"this$0");
        ServiceState state = this$0.telephonyManager.getCarrierConfig().getServiceState();
        Intrinsics.checkNotNullExpressionValue(state,"telephonyManager.getServ…te().serviceStateInternal");
        this$0.onServiceStateChanged(state);
        return null;
    }


    public ServiceStateMonitor(Monitor tmCoreMediator) {

        this.mediator = tmCoreMediator;
        // The telephony source must be set before refreshState runs, because refreshState reads
        // it.
        telephonyManager = ServiceRegistry.companion.getSubscriptionState();
        this.lastState = AppPreferences.getLastServiceState();

        // A transition is processed only if the current state differs from the stored one, so a
        // restart with the same state sends no ticket.
        refreshState(this.lastState);
        tmCoreMediator.addHeader(this);

    }

    private final JsonBuilder buildEvent(Ticket.TicketType ticketType, long disconnectTime) {
        // The ticket has the shape {label: {"dt": time, envelope fields}}; for example, a loss
        // ticket becomes {"FSL": {"dt": "...", ...}}, with an INIT-phase envelope stamped at send
        // time.
        return new JsonBuilder()
                .putObject(ticketType.getLabel(),
                new JsonBuilder()
                        .putLongAsString("dt", disconnectTime)
                        .merge(EnvelopeBuilder
                                .buildAt(EnvelopeBuilder.Phase.INIT, StorageUtils.getCurrentTime())
                        ));
    }

    private final void reportNetworkState() {
        FeatureConfig permissions = Monitor.getPermissions();
        // Runs only when permissions exist and they carry an FSS-loss mode.
        if (permissions != null && permissions.hasFsslossMode()) {
            this.mediator.scheduleTask(permissions.getFsslossMode());
        }
    }

    private final void refreshState(int lastState) {
        ServiceStateInfo serviceState = this.telephonyManager.getCarrierConfig();
        if (lastState != serviceState.getStateValue()) {
            ServiceState stateInfo = serviceState.getServiceState();
            Intrinsics.checkNotNullExpressionValue(stateInfo,"serviceState.serviceStateInternal");
            this.onServiceStateChanged(stateInfo);
        }
    }

    private final void sendEvent(JsonBuilder event) {
        mediator.addMetadata(getSummary(), event.toString());
    }

    private final void sendTicket(Ticket.TicketType ticketType) {
        sendEvent(buildEvent(ticketType, StorageUtils.getCurrentTime()));
    }

    private static void sendDelayedTicket(ServiceStateMonitor this$0, Ticket.TicketType ticketType, long disconnectTime) {
        Intrinsics.checkNotNullParameter(this$0,"this$0");
        Intrinsics.checkNotNullParameter(ticketType,"$ticketType");
        this$0.sendEvent(this$0.buildEvent(ticketType, disconnectTime));
    }

    private final void scheduleTicket(Ticket.TicketType ticketType) {
        // The transition time is captured now, so the delayed ticket's "dt" holds the moment of
        // the change, while its envelope carries the later send time.
        long disconnectTime = StorageUtils.getCurrentTime();
        ServiceStateMonitor mon = this;
        // Nothing keeps a handle to this task, so it runs after 10 s even if the state changes
        // again in the meantime.
        Schedulers.event().schedule(10L, TimeUnit.SECONDS, () -> sendDelayedTicket(mon, ticketType, disconnectTime));
    }

    @Override
    public String getSummary() {
        return "Ser";
    }

    @Override
    public TextBuilder getDetails() {
        ServiceStateMonitor monitor = this;
        // The Monitor gets a supplier; calling it re-reads the current service state.
        return () -> readServiceState(monitor);
    }

    public final void onServiceStateChanged(ServiceState serviceState) {
        Intrinsics.checkNotNullParameter(serviceState,"serviceState");

        try {

            int simState = this.telephonyManager.getSimState();
            // 5 is TelephonyManager's SIM-ready state. While the SIM is not ready, lastState
            // becomes -1; since no branch below matches -1, the first state after the SIM becomes
            // ready sends no ticket.
            if (simState != 5) {
                this.lastState = -1;
                return;
            }

            int nextState = serviceState.getState();
            // Transitions from in service (0) record the loss time. Example: 0 to 1 sends FSL at
            // once; a later 1 to 2 schedules LNS for 10 s later; 0 to 2 sends LNS at once.
            // Repeated 1 or 2 callbacks re-send their ticket every time.
            if (nextState == 1 && this.lastState == 0) {
                this.lastFullServiceTs = StorageUtils.getStartTime();
                sendTicket(Ticket.TicketType.FULL_SERVICE_LOSS);
            } else if (nextState == 2 && this.lastState == 1) {
                scheduleTicket(Ticket.TicketType.LIMITED_NO_SERVICE);
            } else if (nextState == 1 && this.lastState == 2) {
                sendTicket(Ticket.TicketType.FULL_SERVICE_LOSS);
            } else if (nextState == 2 && this.lastState == 0) {
                sendTicket(Ticket.TicketType.LIMITED_NO_SERVICE);
                // Here the loss time is recorded after the ticket is sent, unlike the 0 to 1
                // branch.
                this.lastFullServiceTs = StorageUtils.getStartTime();
            } else if (nextState == 2 && this.lastState == 2) {
                sendTicket(Ticket.TicketType.LIMITED_NO_SERVICE);
            } else if (nextState == 1 && this.lastState == 1) {
                sendTicket(Ticket.TicketType.FULL_SERVICE_LOSS);
            } else if (nextState == 0) {

                // Example: service lost at 100000 and back at 112000 gives a gap of 12000, so no
                // ticket; back at 120000 gives 20000, so FS is scheduled. The time is only
                // recorded on transitions from 0.
                if (this.lastState == 1 || this.lastState == 2) {
                    long now = StorageUtils.getStartTime();
                    // report the recovery only after an outage longer than 15 s
                    if (now - this.lastFullServiceTs > 15000L) {
                        scheduleTicket(Ticket.TicketType.FULL_SERVICE);
                        reportNetworkState();
                    }
                }

            }

            // Runs for every state, including ones that match no branch, such as 3 (power off).
            // The SIM-not-ready return skips it, and so does an exception thrown earlier in the
            // try block.
            this.lastState = nextState;
        } catch (Exception e) {
            Monitor.logError(e);
        }
    }

    public static final class Ticket {
        private Ticket() {
        }

        public Ticket(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Each label becomes the top-level JSON key of the ticket.
         */
        public static enum TicketType {
            FULL_SERVICE_LOSS("FSL"),
            LIMITED_NO_SERVICE("LNS"),
            FULL_SERVICE("FS");
            private final String label;

            private TicketType(String label) {
                this.label = label;
            }

            public final String getLabel() {
                return this.label;
            }
        }
    }
}
