/*
 * Broad view of telephony state: voice, network, roaming and SIM flags; network, phone and data
 * types; identifiers such as IMEI, MEID and line number; operator and carrier names; and cell and
 * slicing information. It also holds callback and listener registration and control calls such as
 * dial, requestCellUpdate, clearCache and stop. forSubscription gives a view for one subscription
 * id.
 */
package platform.bridge;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.data.NetworkSlicingConfig;

import java.util.List;

import app.cellinfo.CellLocationInfo;
import app.device4.NetworkUtils;
import qos.ServiceStateInfo;

public interface TelephonyInfo {
    boolean isVoiceCapable();
    boolean isNetworkAvailable();
    boolean isWifiCallingEnabled();
    boolean isEmergencyOnly();
    boolean isDataRoaming();
    boolean isNetworkRoaming();
    boolean hasIccCard();
    int getNetworkType();
    int getDataNetworkType();
    int getPhoneType();
    int getDataState();
    int getCallState();
    int getPhoneCount();
    int getSimState();
    String getSubscriberIdString();
    String getSubscriberIdString2();
    String getSimOperator(int slot);
    String getSimSerial();
    String getSimCountry();
    String getVoiceMailNumber();
    String getDeviceSoftwareVersion();
    String getImeiForSlot(int slot);
    String getImei();
    String getLine1Number();
    String getMeid();
    String getNetworkOperator();
    String getMeidForSlot(int slot);
    String getNetworkOperatorName();
    CharSequence getCarrierName();
    TelephonyInfo forSubscription(int subId);
    CellLocationInfo getSignalStrength();
    NetworkUtils.DataRoamingState getCellInfo();
    ServiceStateInfo getCarrierConfig();
    NetworkSlicingConfig getSlicingConfig();
    List getNeighboringCells();
    List getAllCellInfo();
    List getCellInfoList();

    // Callers that name these queries after what they return.
    default ServiceStateInfo getServiceStateInfo() {
        return getCarrierConfig();
    }

    /**
     * Returns the same list as getAllCellInfo, so implementations supply only that method.
     */
    default List getNetworkProvider() {
        return getAllCellInfo();
    }

    /**
     * Gives the same object as forSubscription(subId).
     */
    default TelephonyInfo getCallStateProviderOf(int subId) {
        return forSubscription(subId);
    }
    void registerTelephonyCallback(TelephonyCallback telephonyCallback);
    void unregisterTelephonyCallback(TelephonyCallback telephonyCallback);
    void setLine1Number(String line1Number);
    void listen(PhoneStateListener callback, int telephonyFlags);
    void requestCellUpdate();
    void clearCache();
    void dial(String number);
    void stop();

    /**
     * Implemented by code that wants the cell info list each time it changes.
     */
    interface CellInfoListener {
        void onCellInfoChanged(List cellInfoList);
    }
}
