/*
 * Turns a change between two service-state values into a ticket. reportStateChange resolves the
 * ticket type from the previous and current state values and passes it to shouldReport. An
 * accepted ticket is sent as monitor metadata under ServiceStateTickets, as an object keyed by the
 * type's label holding the time, subscription id and an environment snapshot. UNKNOWN types are
 * never sent.
 */
package service.state;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.monitor.Describable;
import app.monitor.EnvelopeBuilder;
import app.monitor.Monitor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import qos.ServiceStateInfo;

public final class TicketReporter implements Describable {

    public static final Companion Companion = new Companion(null);


    public enum TicketType {
        FULL_SERVICE_LOSS("FSL"),
        LIMITED_NO_SERVICE("LNS"),
        FULL_SERVICE("FS"),
        UNKNOWN("UNKNOWN");

        public static final TicketTypeFactory Companion = new TicketTypeFactory(null);

        private final String label;

        TicketType(String str) {
            this.label = str;
        }

        public final String getLabel() {
            return this.label;
        }

        public static final class TicketTypeFactory {

            public TicketTypeFactory(DefaultConstructorMarker marker) {
                this();
            }

            private TicketTypeFactory() {
            }

            /**
             * Current 1 gives FULL_SERVICE_LOSS and current 2 gives LIMITED_NO_SERVICE when
             * previous is 0, 1 or 2. Current 0 gives FULL_SERVICE only after 1 or 2. Anything
             * else, such as 0 to 0 or an unlisted value, gives UNKNOWN. Example: resolve(2, 1) is
             * FULL_SERVICE_LOSS.
             */
            public final TicketType resolve(int previous, int current) {
                if ((current == 1 && previous == 0)
                        || (current == 1 && previous == 2)
                        || (current == 1 && previous == 1)) {
                    return TicketType.FULL_SERVICE_LOSS;
                }
                if ((current == 2 && previous == 1)
                        || (current == 2 && previous == 0)
                        || (current == 2 && previous == 2)) {
                    return TicketType.LIMITED_NO_SERVICE;
                }
                if (current == 0 && (previous == 1 || previous == 2)) {
                    return TicketType.FULL_SERVICE;
                }
                return TicketType.UNKNOWN;
            }
        }
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }


    @Override
    public String getTitle() {
        return "v{1}";
    }

    /**
     * The result has one key, the label such as FSL. It holds dt as a string and subId, with an
     * INIT-phase environment taken at the current time and combined in through merge.
     */
    private JsonBuilder buildMessage(TicketType ticketType, int subscriptionId, long createdAt) {
        JsonBuilder messageObj = new JsonBuilder();
        String label = ticketType.getLabel();
        JsonBuilder ticket = new JsonBuilder().putLongAsString("dt", createdAt).putInt("subId", subscriptionId);
        JsonBuilder environment = EnvelopeBuilder.buildAt(EnvelopeBuilder.Phase.INIT, StorageUtils.getCurrentTime());
        Intrinsics.checkNotNullExpressionValue(environment, "getNetworkEnvironment(\n \u2026s()\n                    )");
        return messageObj.putObject(label, ticket.merge(environment));
    }

    public TicketReporter() {
        Monitor.getInstance().addHeader(this);
    }

    private static StringBuilder buildEmptyDetails() {
        return null;
    }

    private void sendMessage(JsonBuilder messageBuilder) {
        Monitor.getInstance().addMetadata(getSummary(), messageBuilder.toString());
    }

    @Override
    public String getSummary() {
        return "ServiceStateTickets";
    }

    /**
     * lastFullSignalTime must come from the same clock as StorageUtils.getElapsedRealtime, because
     * shouldReport subtracts it from that clock; currentTime only stamps the ticket.
     */
    public final void reportStateChange(long currentTime, int subscriptionId, ServiceStateInfo currentServiceState, ServiceStateInfo lastKnownServiceState, long lastFullSignalTime) {
        Intrinsics.checkNotNullParameter(currentServiceState, "currentServiceState");
        Intrinsics.checkNotNullParameter(lastKnownServiceState, "lastKnownServiceState");
        TicketType type = TicketType.Companion.resolve(lastKnownServiceState.getStateValue(), currentServiceState.getStateValue());
        if (shouldReport(type, lastFullSignalTime)) {
            sendMessage(buildMessage(type, subscriptionId, currentTime));
        }
    }

    @Override
    public Describable.TextBuilder getDetails() {
        return () -> buildEmptyDetails();
    }

    public final boolean shouldReport(TicketType ticketType, long lastUpdated) {
        Intrinsics.checkNotNullParameter(ticketType, "ticketType");
        // A full-service ticket is only sent once at least 15 s have passed since lastUpdated
        if (ticketType == TicketType.FULL_SERVICE) {
            // Example: lastUpdated 100000 and now 112000 gives 12000, so no ticket is sent; at
            // 115000 the gap is exactly 15000 and the ticket goes out.
            if (StorageUtils.getElapsedRealtime() - lastUpdated >= 15000L) {
                return true;
            }
            return false;
        } else if (ticketType != TicketType.UNKNOWN) {
            return true;
        } else {
            return false;
        }
    }
}
