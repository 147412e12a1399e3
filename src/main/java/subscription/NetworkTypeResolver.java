package subscription;

import java.util.HashSet;

import app.cellinfo.CellRecord;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import db.OperatorIdentity;
import platform.bridge.TelephonyInfo;

/**
 * Which services a cell carries for this device: VOICE when its operator (MCC and MNC) is the
 * network of the voice subscription, DATA when it is that of the data subscription, else UNKNOWN.
 */
public final class NetworkTypeResolver {
    private NetworkTypeResolver() {
    }

    public static HashSet<CellRecord.ServiceType> getNetworkTypes(OperatorIdentity cellOperator) {
        HashSet<CellRecord.ServiceType> services = new HashSet<>();
        if (servedBy(cellOperator, ServiceRegistry.getVoiceTelephonyInfo())) {
            services.add(CellRecord.ServiceType.VOICE);
        }
        if (servedBy(cellOperator, ServiceRegistry.getDataTelephonyInfo())) {
            services.add(CellRecord.ServiceType.DATA);
        }
        if (services.isEmpty()) {
            services.add(CellRecord.ServiceType.UNKNOWN);
        }
        return services;
    }

    private static boolean servedBy(OperatorIdentity cellOperator, TelephonyInfo subscription) {
        if (cellOperator == null || subscription == null) {
            return false;
        }
        OperatorIdentity network = NetworkUtils.buildNetworkInfo(subscription);
        return cellOperator.getMcc() == network.getMcc() && cellOperator.getMnc() == network.getMnc();
    }
}
