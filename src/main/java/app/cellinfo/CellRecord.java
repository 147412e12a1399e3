/*
 * Snapshot of one cell observation at a time stamp: a Cell identity, a CellLocationInfo and a
 * SignalInfo, plus the InitType it was built from and, when available, the connection status. The
 * CellInfo constructor builds all three parts from the same CellInfo through their fromCellInfo
 * factories. The other constructor takes a location and signal that are already built and uses an
 * empty Cell. Both pass the location's network to the signal through setLocation. Equality and
 * hashing go by location, with a one-second window on the time stamp.
 */
package app.cellinfo;

import android.telephony.CellInfo;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;

import app.device.ServiceRegistry;
import app.time.DateUtils;
import cell.Cell;
import cell.signal.SignalInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CellRecord {
    /**
     * One shared matcher backs isNr and isTdscdma; its private constructor is reachable only from
     * this enclosing class.
     */
    public static final TypeMatcher matcher = new TypeMatcher();
    private final Cell identity;

    private final InitType initType;
    private final CellLocationInfo cellLocation;
    private final SignalInfo signalStrength;
    private final long timeStamp;
    /**
     * Stays -1 when the record is built from parts or when the service-state check below fails.
     */
    private int connectionStatus = -1;

    public enum InitType {
        CELL_INFO(0),
        CELL_LOCATION(1),
        SIGNAL_STRENGTH(2);
        
        private final int code;

        InitType(int code) {
            this.code = code;
        }
    }

    public enum ServiceType {
        VOICE(0),
        DATA(1),
        UNKNOWN(3),
        NOT_IN_SERVICE(4);
        
        private final int code;

        ServiceType(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    public static final boolean isNr(CellInfo cellInfo) {
        return CellRecord.matcher.matchesNr(cellInfo);
    }

    public static final boolean isTdscdma(CellInfo cellInfo) {
        return CellRecord.matcher.matchesTdscdma(cellInfo);
    }

    /**
     * Checks for the cell info types {@link CellInfoNr} and {@link CellInfoTdscdma},
     * which are only matched from API level 29 on.
     */
    public static final class TypeMatcher {
        private TypeMatcher() {
        }

        public final boolean matchesNr(CellInfo cellInfo) {
            Intrinsics.checkNotNullParameter(cellInfo, "cellInfo");
            // The && short-circuits, so the CellInfoNr type check is reached only when
            // isAtLeast(29) is true.
            return ServiceRegistry.Companion.isAtLeast(29) && (cellInfo instanceof CellInfoNr);
        }

        public final boolean matchesTdscdma(CellInfo cellInfo) {
            Intrinsics.checkNotNullParameter(cellInfo, "cellInfo");
            return ServiceRegistry.Companion.isAtLeast(29) && (cellInfo instanceof CellInfoTdscdma);
        }
    }

    public CellRecord(long timeStamp, CellInfo cellInfo, InitType initType) {
        Intrinsics.checkNotNullParameter(cellInfo, "cellInfo");
        Intrinsics.checkNotNullParameter(initType, "initType");
        this.timeStamp = timeStamp;
        Cell fromCellInfo = Cell.fromCellInfo(cellInfo);
        Intrinsics.checkNotNullExpressionValue(fromCellInfo, "buildFromCellInfo(cellInfo)");
        this.identity = fromCellInfo;
        CellLocationInfo fromCellInfo2 = CellLocationInfo.fromCellInfo(cellInfo);
        Intrinsics.checkNotNullExpressionValue(fromCellInfo2, "buildFromCellInfo(cellInfo)");
        this.cellLocation = fromCellInfo2;
        SignalInfo fromCellInfo3 = SignalInfo.fromCellInfo(cellInfo);
        Intrinsics.checkNotNullExpressionValue(fromCellInfo3, "buildFromCellInfo(cellInfo)");
        this.signalStrength = fromCellInfo3;
        this.initType = initType;
        // Gives the signal the same OperatorIdentity that the location holds.
        this.signalStrength.setLocation(this.cellLocation.network);
        readConnectionStatus(cellInfo);
    }

    public CellRecord(long timeStamp, SignalInfo roSignalStrength, CellLocationInfo roCellLocation, InitType initType) {
        Intrinsics.checkNotNullParameter(roSignalStrength, "roSignalStrength");
        Intrinsics.checkNotNullParameter(roCellLocation, "roCellLocation");
        Intrinsics.checkNotNullParameter(initType, "initType");
        this.timeStamp = timeStamp;
        Cell defaultIdentity = Cell.createEmpty();
        Intrinsics.checkNotNullExpressionValue(defaultIdentity, "defaultIdentity()");
        this.identity = defaultIdentity;
        this.cellLocation = roCellLocation;
        this.signalStrength = roSignalStrength;
        this.initType = initType;
        this.signalStrength.setLocation(this.cellLocation.network);
    }

    private final void readConnectionStatus(CellInfo cellInfo) {
        // CellInfo.getCellConnectionStatus exists from API level 28 on; the status is read only
        // when getServiceState returns at least 28.
        if (ServiceRegistry.Companion.getServiceState() >= 28) {
            this.connectionStatus = cellInfo.getCellConnectionStatus();
        }
    }

    public final CellLocationInfo getCellLocation() {
        return this.cellLocation;
    }

    public final boolean matchesInitType(InitType initType) {
        Intrinsics.checkNotNullParameter(initType, "initType");
        return this.initType == initType;
    }

    public final SignalInfo getSignalStrength() {
        return this.signalStrength;
    }

    // Records at the same location less than a second apart count as equal.
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        // Requires the exact class, so instances of a subclass never compare equal.
        if (other == null || !Intrinsics.areEqual(CellRecord.class, other.getClass())) {
            return false;
        }
        CellRecord cellRecord = (CellRecord) other;
        // Example: time stamps 5000 and 5900 differ by 900 and count as equal if the locations are
        // equal, while 5000 and 6001 differ by 1001 and do not.
        if (Math.abs(this.timeStamp - cellRecord.timeStamp) > 1000 || !Intrinsics.areEqual(this.cellLocation, cellRecord.cellLocation)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        long j = this.timeStamp;
        // Hashes the location only, so records that are equal within the time window still share a
        // hash.
        return this.cellLocation.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(1024);
        sb.append("Time stamp: ");
        sb.append(DateUtils.formatDateTime(this.timeStamp));
        sb.append(" ROCellLocation: ");
        sb.append(this.cellLocation.toString());
        sb.append(" ROSignalStrength: ");
        sb.append(this.signalStrength.toString());
        sb.append(" ConnectionStatus: ");
        // Prints -1 when no status was read.
        sb.append(this.connectionStatus);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }
}
