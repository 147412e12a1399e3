/*
 * Immutable, JSON-serializable copy of an Android NetworkRegistrationInfo. The static FACTORY's
 * create reads each value from the platform object, replaces a missing PLMN with an empty string,
 * and converts the cell identity through cell.Cell.fromIdentity. It reads the registered, roaming
 * and searching flags only when the registry reports API level 34 or higher, and leaves them false
 * otherwise. writeTo checks the level again, so on older platforms the three flags are left out of
 * the JSON instead of being written as false. The constructor rejects a null service list, cell
 * identity or PLMN through Kotlin's null checks.
 */
package qos;

import android.telephony.NetworkRegistrationInfo;

import java.util.List;

import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkRegistrationState implements JsonSerializable {
    /**
     * One shared factory is created in the static initializer; the marker-taking constructor
     * simply delegates to the private no-argument one.
     */
    public static final Factory FACTORY;
    private final int accessNetworkTechnology;
    private final List availableServices;
    private final cell.Cell cellIdentity;
    private final int domain;
    private final String registeredPlmn;
    private final int transportType;
    private final boolean networkRegistered;
    private final boolean networkRoaming;
    private final boolean networkSearching;
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final NetworkRegistrationState create(NetworkRegistrationInfo registrationInfo) {
            // Kotlin's checkNotNullParameter throws if registrationInfo is null, before any
            // platform getter is called.
            Intrinsics.checkNotNullParameter(registrationInfo, "registrationInfo");
            int accessNetworkTechnology = registrationInfo.getAccessNetworkTechnology();
            List availableServices = registrationInfo.getAvailableServices();
            // A null service list from the platform fails here, with a message naming the source
            // expression.
            Intrinsics.checkNotNullExpressionValue(availableServices,"registrationInfo.availableServices");
            cell.Cell cellIdentity = cell.Cell.fromIdentity(registrationInfo.getCellIdentity());
            Intrinsics.checkNotNullExpressionValue(cellIdentity,"buildFromCellIdentity(re\u2026trationInfo.cellIdentity)");
            int domain = registrationInfo.getDomain();
            String plmn = registrationInfo.getRegisteredPlmn();
            String registeredPlmn = plmn;
            // The constructor rejects a null PLMN, so an absent PLMN is stored as an empty string.
            if (plmn == null) {
                registeredPlmn = "";
            }

            int transportType = registrationInfo.getTransportType();
            boolean networkRegistered = false;
            boolean networkRoaming = false;
            boolean networkSearching = false;
            ServiceRegistry.ServiceRegistryAccess companion = ServiceRegistry.companion;
            // The three status getters are called only at API level 34 or higher; on lower levels
            // all three flags remain false.
            if (companion.isAtLeast(34)) {
                networkRegistered = registrationInfo.isNetworkRegistered();
            }

            if (companion.isAtLeast(34)) {
                networkRoaming = registrationInfo.isNetworkRoaming();
            }

            if (companion.isAtLeast(34)) {
                networkSearching = registrationInfo.isNetworkSearching();
            }

            return new NetworkRegistrationState(accessNetworkTechnology, availableServices, cellIdentity, domain, registeredPlmn, transportType, networkRegistered, networkRoaming, networkSearching);
        }
    }

    @Override
    public void writeTo(JsonBuilder message) {
        Intrinsics.checkNotNullParameter(message,"message");
        // The service list is written through putJoinedWithHash, and the cell identity is nested
        // through its own serialization.
        message.putInt("accessNetworkTechnology", this.accessNetworkTechnology)
                .putJoinedWithHash("availableServices", this.availableServices)
                .putSerializable("cellIdentity", this.cellIdentity)
                .putInt("domain", this.domain)
                .putString("registeredPlmn", this.registeredPlmn)
                .putInt("transportType", this.transportType);

        // Repeats the level check at write time, so older platforms get no flag keys at all rather
        // than false values.
        if (ServiceRegistry.companion.isAtLeast(34)) {
            message.putBoolean("isNetworkRegistered", this.networkRegistered);
            message.putBoolean("isNetworkRoaming", this.networkRoaming);
            message.putBoolean("isNetworkSearching", this.networkSearching);
        }
    }

    public NetworkRegistrationState(int accessNetworkTechnology, List availableServices,
                                    cell.Cell cellIdentity,
                                    int domain,
                                    String registeredPlmn,
                                    int transportType,
                                    boolean networkRegistered,
                                    boolean networkRoaming,
                                    boolean networkSearching) {
        // These checks also apply to direct constructor calls that bypass the factory.
        Intrinsics.checkNotNullParameter(availableServices, "availableServices");
        Intrinsics.checkNotNullParameter(cellIdentity, "cellIdentity");
        Intrinsics.checkNotNullParameter(registeredPlmn, "registeredPlmn");
        this.accessNetworkTechnology = accessNetworkTechnology;
        this.availableServices = availableServices;
        this.cellIdentity = cellIdentity;
        this.domain = domain;
        this.registeredPlmn = registeredPlmn;
        this.transportType = transportType;
        this.networkRegistered = networkRegistered;
        this.networkRoaming = networkRoaming;
        this.networkSearching = networkSearching;
    }

    static {
        FACTORY = new Factory((DefaultConstructorMarker)null);
    }
}
