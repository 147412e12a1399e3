/*
 * Callback contract for call state changes and disconnect causes, each tagged with an int subId.
 */
package telephony;

import android.telephony.ims.ImsReasonInfo;

public interface CallEventListener {

  void onCallStateChanged(int state, String str, int subId);

  void onCallDisconnectCause(int disconnectCause, int preciseDisconnectCause, int subId);

  void onImsCallDisconnectCause(ImsReasonInfo imsReasonInfo, int subId);

}
