/*
 * Callback contract for a list of cell infos plus the network type.
 */
package telephony;

import java.util.List;

public interface CellInfoListener {
   void onCellInfos(List cellInfos, int networkType);
}
