package telephony;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;

import java.util.List;

import app.cellinfo.CellLocationInfo;
import app.device4.NetworkUtils;
import platform.bridge.TelephonyInfo;

/**
 * Cell location changes before Android 12, through the PhoneStateListener cell location event, to
 * CellLocationListener listeners with the current network type (CellLocationMonitor2 does the same
 * through TelephonyCallback from Android 12 on).
 */
public final class CellLocationMonitor3 extends PhoneStateDispatcher {

    public CellLocationMonitor3(TelephonyInfo telephonyManager) {
        super(telephonyManager);
    }

    @Override
    public void onActive() {
        addEventMask(PhoneStateListener.LISTEN_CELL_LOCATION);
    }

    @Override
    public void onInactive() {
        removeEventMask(PhoneStateListener.LISTEN_CELL_LOCATION);
    }

    @Override
    public void onCellLocationChanged2(CellLocation location) {
        super.onCellLocationChanged2(location);
        CellLocationInfo info = CellLocationInfo.fromCellLocation(location, NetworkUtils.buildNetworkInfo(getTelephonyManager()));
        for (CellLocationListener listener : (List<CellLocationListener>) getListeners()) {
            listener.onCellLocationChanged(info, getTelephonyManager().getNetworkType());
        }
    }
}
