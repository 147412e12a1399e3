/*
 * Callback contract receiving signal info or a cell location, each paired with the current network
 * type.
 */
package telephony;

import app.cellinfo.CellLocationInfo;
import cell.signal.SignalInfo;

public interface LocationListener2 {
   void onSignalStrength(SignalInfo signalInfo, int networkType);

   void onCellLocation(CellLocationInfo cellLocation, int networkType);
}
