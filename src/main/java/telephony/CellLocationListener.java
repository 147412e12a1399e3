package telephony;

import app.cellinfo.CellLocationInfo;

/**
 * Receives a converted cell location tagged with a subId integer.
 */
public interface CellLocationListener {

  void onCellLocationChanged(CellLocationInfo cellLocation, int subId);

}
