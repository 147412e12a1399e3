/*
 * Base for every signal record. At construction it fixes the network info, description text and
 * creation time, and it captures the current operator identity along with the service types
 * resolved from it. Its static entry points delegate to SignalFactory. Subclasses extend
 * buildMessage with their own fields and define getLevel and isUnavailable, and toMessage wraps
 * the result under "rosig". The OS timestamp stays -1 unless it is set after construction.
 */
package cell.signal;

import android.telephony.CellInfo;
import android.telephony.SignalStrength;

import app.cellinfo.CellRecord;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.json.JsonBuilder;
import db.OperatorIdentity;
import subscription.NetworkTypeResolver;
import network.NetworkInfo2;

import java.util.HashSet;

public abstract class SignalInfo {
    private final String description;
    private final NetworkInfo2 networkType;
    private OperatorIdentity location;
    private HashSet types = new HashSet();
    private final long createTime;
    /**
     * A value of -1 means no OS timestamp, and it is written as-is under "tsOs".
     */
    private long timestamp = -1;

    SignalInfo(NetworkInfo2 networkType, String description) {
        this.networkType = networkType;
        this.description = description;
        types.add(CellRecord.ServiceType.UNKNOWN);
        // The creation time comes from StorageUtils and is serialized as a string, unlike the
        // numeric OS timestamp.
        createTime = StorageUtils.getCurrentTime();
        location = NetworkUtils.getCurrentNetworkInfo();
        // This replaces the set seeded with UNKNOWN above, so UNKNOWN is present only if the
        // resolver includes it.
        types = NetworkTypeResolver.getNetworkTypes(location);
    }

    public static SignalInfo getDefault() {
        return SignalFactory.createDefault();
    }

    public static SignalInfo fromCellInfo(CellInfo cellInfo) {
        return SignalFactory.fromCellInfo(cellInfo);
    }

    public static SignalInfo fromSignalStrength(SignalStrength signalStrength) {
        return SignalFactory.fromSignalStrength(signalStrength);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLocation(OperatorIdentity location) {
        // Replacing the identity does not recompute types, which still reflect the identity
        // captured at construction.
        this.location = location;
    }

    public boolean hasType(CellRecord.ServiceType type) {
        return types.contains(type);
    }

    public JsonBuilder toMessage() {
        JsonBuilder json = new JsonBuilder();
        json.putObject("rosig", buildMessage());
        return json;
    }

    JsonBuilder buildMessage() {
        JsonBuilder json = new JsonBuilder();
        json.putLongAsString("ts", createTime)
                .putLong("tsOs", timestamp)
                .putInt("nwt", networkType.getNetworkTypeId())
                .putInt("ntraw", networkType.getRawNetworkType())
                .putString("tostring", description);
        return json;
    }

    public OperatorIdentity getLocation() {
        return location;
    }

    public NetworkInfo2 getNetworkType() {
        return networkType;
    }

    public HashSet getTypes() {
        return types;
    }

    public abstract int getLevel();

    public long getCreateTime() {
        return createTime;
    }

    public abstract boolean isUnavailable();

    @Override
    public String toString() {
        return description;
    }

    /**
     * Each tag names the key under which a subclass writes its main reading. GSM and WCDMA share
     * "sg".
     */
    enum SignalType {
        UNKNOWN("na"),
        GSM("sg"),
        WCDMA("sg"),
        LTE("LTEsig2"),
        CDMA("s1"),
        NR("NRsig"),
        TDSCDMA("TDSCDMAsig");

        private String tag;

        SignalType(String name) {
            tag = name;
        }

        String getTag() {
            return tag;
        }
    }
}
