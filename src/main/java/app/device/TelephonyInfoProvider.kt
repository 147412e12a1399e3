package app.device

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellLocation
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.telephony.data.NetworkSlicingConfig
import app.cellinfo.CellLocationInfo
import app.device4.NetworkUtils
import app.device4.StorageUtils
import app.monitor.Monitor
import db.OperatorIdentity
import platform.bridge.TelephonyInfo
import qos.ServiceStateInfo
import scheduling.DirectExecutor
import scheduling.Schedulers
import network.NetworkTypes
import com.ixnebex.util.getIfMinSdk
import com.ixnebex.util.runIfMinSdk
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class TelephonyInfoProvider private constructor(
    private var telephonyManager: TelephonyManager?,
    private var subscriptionId: Int
) : TelephonyInfo {

    private var serviceStateFailed = false

    /**
     * -1 marks "no specific subscription". getNetworkType returns this value as it stands.
     */
    constructor(context: Context) : this(
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager,
        -1
    )

    override fun getSimState(): Int {
        return telephonyManager?.simState ?: TelephonyManager.SIM_STATE_UNKNOWN
    }

    override fun isNetworkAvailable(): Boolean {
        // This is false below API 22 or without a manager.
        return telephonyManager?.getIfMinSdk(22, false) {
            hasCarrierPrivileges()
        } ?: false
    }

    override fun setLine1Number(line1Number: String) {
        Monitor.getNetworkState().hasPhoneState()
    }

    override fun getCarrierName(): CharSequence {
        return telephonyManager?.getIfMinSdk(28, "") {
            simCarrierIdName ?: ""
        } ?: ""
    }

    override fun unregisterTelephonyCallback(callback: TelephonyCallback) {
        telephonyManager?.runIfMinSdk(31) {
            unregisterTelephonyCallback(callback)
        }
    }

    /**
     * The listener ignores the result. The call only triggers a refresh.
     */
    private fun requestDefaultCellInfoUpdate() {
        requestCellInfoUpdate(DirectExecutor(), object : TelephonyInfo.CellInfoListener {
            override fun onCellInfoChanged(cellInfoList: List<*>) {
            }
        })
    }

    private fun getRecentCellInfo(): List<CellInfo> {
        if (Monitor.getNetworkState().hasLocationPermission()) {
            return CellInfoFilter.filterRecent(telephonyManager?.allCellInfo?.toList())
        }
        return emptyList()
    }

    private fun getLegacyCellInfo(): List<CellInfo> {
        if (Monitor.getNetworkState().hasLocationPermission()) {
            return telephonyManager?.allCellInfo?.toList() ?: emptyList()
        }
        return emptyList()
    }

    private fun getCallStateSafe(): Int? {
        // This returns null unless the phone state permission or carrier privileges are held.
        if (Monitor.getNetworkState().hasPhoneState() || isNetworkAvailable()) {
            return telephonyManager?.callStateForSubscription
        }
        return null
    }

    private fun getCellSummary2(): CellLocationInfo {
        val cellInfoList = getCellInfoList()
        val selectedSimInfo = NetworkUtils.getSimOperatorInfo(this)
        val cellInfo = findMatchingCell(cellInfoList, selectedSimInfo)
        return CellLocationInfo.fromCellInfo(cellInfo)
    }

    private fun getNetworkType2(): Int {
        // && binds tighter than ||. This means a restricted policy returns UNKNOWN even when the
        // permission is held.
        if (!Monitor.getNetworkState().hasPhoneState() && !isNetworkAvailable() || TelephonyAccessPolicy.isRestricted()) {
            return NetworkTypes.ExcludedSubtype.UNKNOWN.value
        }
        return telephonyManager?.dataNetworkType ?: NetworkTypes.ExcludedSubtype.UNKNOWN.value
    }

    /**
     * A single cell is returned without checking it. Only GSM, WCDMA and LTE cells are compared
     * against the SIM's MCC/MNC. When nothing matches, the first cell is used, so the result is
     * null only for an empty list.
     */
    private fun findMatchingCell(
        cells: List<CellInfo>,
        simIdentity: OperatorIdentity
    ): CellInfo? {
        if (cells.isEmpty()) return null
        if (cells.size == 1) return cells[0]

        val mcc = simIdentity.getMcc()
        val mnc = simIdentity.getMnc()

        for (cell in cells) {
            if (matchesMccMnc(mcc, mnc, cell)) {
                return cell
            }
        }
        return cells[0]
    }

    private fun getDeviceId(slotIndex: Int?): String {
        // When the data state is CDMA the MEID is read, otherwise the IMEI. A null slot reads the
        // manager's default.
        val deviceId = if (getDataState() == NetworkTypes.ExcludedSubtype.CDMA.value) {
            if (slotIndex != null) {
                telephonyManager?.getMeid(slotIndex)
            } else {
                telephonyManager?.meid
            }
        } else if (slotIndex != null) {
            telephonyManager?.getImei(slotIndex)
        } else {
            (telephonyManager?.imei)
        }
        return deviceId ?: ""
    }

    private fun matchesMccMnc(mcc: Int, mnc: Int, cell: CellInfo?): Boolean {
        if (cell == null) return false

        return when (cell) {
            is CellInfoGsm -> cell.cellIdentity.mcc == mcc && cell.cellIdentity.mnc == mnc
            is CellInfoWcdma -> cell.cellIdentity.mcc == mcc && cell.cellIdentity.mnc == mnc
            is CellInfoLte -> cell.cellIdentity.mcc == mcc && cell.cellIdentity.mnc == mnc
            else -> false
        }
    }

    private fun getDeviceIdLegacy(slotIndex: Int?): String {
        if (Monitor.getNetworkState().hasPhoneState()) {
            return getDeviceId(slotIndex)
        }
        return ""
    }

    /**
     * The input is trimmed of spaces and control characters, then the first 8 characters are kept.
     * For example, "  1234567890  " becomes "12345678". Anything shorter than 8 characters after
     * trimming gives "".
     */
    private fun trimAndTruncate(input: String?): String {
        if (input != null && input.trim { it <= ' ' }.length >= 8) {
            return input.trim { it <= ' ' }.substring(0, 8)
        }
        return ""
    }

    private fun getDeviceIdQ(slotIndex: Int?): String {
        if (isNetworkAvailable()) {
            return getDeviceId(slotIndex)
        }
        return ""
    }

    private fun getNetworkOperatorForSub(subId: Int): String {
        hasIccCard()
        return telephonyManager?.networkOperator ?: ""
    }

    private fun getSubscriberIdForSub(subId: Int): String {
        // This requires both a manager and the phone state permission, otherwise it returns "".
        if (telephonyManager != null && Monitor.getNetworkState().hasPhoneState()) {
            return forSubscription(subId).getImei()
        }
        return ""
    }

    private fun getTypeAllocCodeForSub(subId: Int): String {
        return telephonyManager?.getTypeAllocationCode(subId) ?: ""
    }

    override fun getSignalStrength(): CellLocationInfo {
        return getCellSummary2()
    }

    override fun getImei(): String {
        val result = telephonyManager?.let {
            // Below API 29 the read needs the phone state permission. From API 29 it needs carrier
            // privileges instead, and otherwise "" is returned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Monitor.getNetworkState().hasPhoneState()) {
                it.subscriberId
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isNetworkAvailable()) {
                    telephonyManager?.subscriberId
                } else {
                    null
                }
            }
        }
        return result ?: ""
    }

    override fun getMeid(): String {
        return telephonyManager?.simCountryIso ?: ""
    }

    override fun getCarrierConfig(): ServiceStateInfo {
        // Once a service state read has thrown, this path stays off for this instance. Only the
        // phone state permission path can try again after that.
        val sdkCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isNetworkAvailable() && !serviceStateFailed
        val isNetworkAvailable = Monitor.getNetworkState().hasPhoneState()

        // The restricted policy overrides both checks above.
        if ((sdkCheck || isNetworkAvailable) && !TelephonyAccessPolicy.isRestricted()) {
            try {
                // A missing manager or a null service state falls back to the default service
                // state.
                return telephonyManager?.serviceState?.let {
                    ServiceStateInfo(it)
                } ?: ServiceStateInfo.empty()
            } catch (e: Exception) {
                Monitor.logError(e)
                // This flag is never reset. A new instance from forSubscription starts with it
                // false.
                serviceStateFailed = true
            }
        }

        return ServiceStateInfo.empty()
    }

    override fun getImeiForSlot(slotIndex: Int): String {
        return getSubscriberIdForSub(slotIndex)
    }

    override fun isVoiceCapable(): Boolean {
        return telephonyManager?.hasIccCard() ?: false
    }

    override fun getSlicingConfig(): NetworkSlicingConfig? {
        var slicingConfig: NetworkSlicingConfig? = null
        if (isNetworkAvailable()) {
            // The wait lasts at most one second, and an interrupt ends it early. Either way,
            // whatever the callback stored by then is returned, which may be null. Below API 31 no
            // request is made, so the full second passes and null is returned.
            val latch = CountDownLatch(1)
            var receivedConfig: NetworkSlicingConfig? = null

            telephonyManager?.runIfMinSdk(31) {
                getNetworkSlicingConfiguration(
                    Schedulers.main(), { container ->
                        receivedConfig = container
                        latch.countDown()
                    }
                )
            }

            try {
                latch.await(1, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
            }

            slicingConfig = receivedConfig
        }
        return slicingConfig
    }

    override fun registerTelephonyCallback(callback: TelephonyCallback) {
        telephonyManager?.runIfMinSdk(31) {
            registerTelephonyCallback(
                Schedulers.event(),
                callback
            )
        }
    }

    override fun getMeidForSlot(slotIndex: Int): String {
        if (telephonyManager != null) {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                getDeviceIdLegacy(slotIndex)
            } else {
                getDeviceIdQ(slotIndex)
            }
        } else {
            return ""
        }    }

    override fun getDataNetworkType(): Int {
        // From API 31 the call state is read only when a permission or carrier privilege gate
        // passes. A null result is reported as CALL_STATE_IDLE.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) getCallStateSafe() else telephonyManager?.callState
        return result ?: TelephonyManager.CALL_STATE_IDLE
    }

    override fun isDataRoaming(): Boolean {
        return telephonyManager?.getIfMinSdk(26, false) {
            isDataEnabled
        } ?: false
    }

    override fun getSubscriberIdString(): String? {
        return if (Monitor.getNetworkState().hasPhoneState()) telephonyManager?.deviceSoftwareVersion else ""
    }

    override fun getCallState(): Int {
        return telephonyManager?.dataActivity ?: 0
    }

    override fun listen(listener: PhoneStateListener, events: Int) {
        telephonyManager?.listen(listener, events)
    }

    fun getModemCount(): Int {
        // Without a manager this reports a single modem. From API 30 the active modem count is
        // used, and before that phoneCount.
        val manager = telephonyManager ?: return 1
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) manager.activeModemCount else manager.phoneCount
    }

    fun requestCellInfoUpdate(executor: Executor, callback: TelephonyInfo.CellInfoListener) {
        // The callback is never invoked below API 29 or without the location permission. A thrown
        // exception is logged and the callback is also skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Monitor.getNetworkState().hasLocationPermission()) {
            try {
                telephonyManager?.requestCellInfoUpdate(executor, object : TelephonyManager.CellInfoCallback() {
                    override fun onCellInfo(cellInfo: MutableList<CellInfo>) {
                        callback.onCellInfoChanged(cellInfo)
                    }
                })
            } catch (e: Exception) {
                Monitor.logError(e)
            }
        }
    }

    override fun getPhoneCount(): Int {
        return telephonyManager?.phoneType ?: 0
    }

    override fun isNetworkRoaming(): Boolean {
        return telephonyManager?.getIfMinSdk(
            31,
            false
        ) {
            isRadioInterfaceCapabilitySupported("CAPABILITY_SLICING_CONFIG_SUPPORTED")
        } ?: false
    }

    /**
     * From API 29 the allocation code is read for the slot. Older levels take the first 8
     * characters of the slot's identifier via trimAndTruncate.
     */
    override fun getSimOperator(slotIndex: Int): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getTypeAllocCodeForSub(slotIndex)
        } else {
            trimAndTruncate(getMeidForSlot(slotIndex))
        }
    }

    /**
     * Any negative id returns this same instance. Otherwise a new provider is created, bound to a
     * manager for that subscription.
     */
    override fun forSubscription(subscriptionId: Int): TelephonyInfoProvider {
        return if (subscriptionId > -1) {
            TelephonyInfoProvider(
                telephonyManager?.createForSubscriptionId(subscriptionId),
                subscriptionId
            )
        } else this
    }

    override fun isEmergencyOnly(): Boolean {
        return Monitor.getNetworkState().hasBasicPhoneState() && telephonyManager?.getIfMinSdk(
            34,
            false
        ) {
            isPremiumCapabilityAvailableForPurchase(34)
        } ?: false
    }

    /**
     * This is true only when more than one modem is reported.
     */
    override fun hasIccCard(): Boolean {
        return getModemCount() > 1
    }

    override fun getCellInfo(): NetworkUtils.DataRoamingState {
        return if (Monitor.getNetworkState().hasPhoneState()) {
            telephonyManager?.let {
                if (it.isDataRoamingEnabled) {
                    NetworkUtils.DataRoamingState.ENABLED
                } else {
                    NetworkUtils.DataRoamingState.DISABLED
                }
            } ?: NetworkUtils.DataRoamingState.UNKNOWN
        } else {
            NetworkUtils.DataRoamingState.UNKNOWN
        }
    }

    override fun getNetworkOperatorName(): String = getSimOperator(0)

    override fun clearCache() {
        if (telephonyManager != null) {
            // From API 31 a cell info update is requested. Older levels use the legacy
            // CellLocation request.
            if (ServiceRegistry.isAtLeast(31)) {
                requestDefaultCellInfoUpdate()
            } else {
                CellLocation.requestLocationUpdate()
            }
        }    }

    override fun getSimCountry(): String {
        return telephonyManager?.simOperator ?: ""
    }

    /**
     * Only cells the device is registered on are kept. Without location permission the list is
     * always empty.
     */
    override fun getCellInfoList(): List<CellInfo> {
        return if (Monitor.getNetworkState().hasLocationPermission()) {
            telephonyManager?.allCellInfo?.filter { it.isRegistered } ?: emptyList()
        } else {
            emptyList()
        }
    }

    override fun getNetworkOperator(): String = ""

    override fun getSimSerial(): String {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getDeviceIdLegacy(null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getDeviceIdQ(null)
        } else {
            ""
        }
    }

    /** Places a call to number (CALL_PHONE); the auto-test calls run this only up to O. */
    override fun dial(number: String) {
        Monitor.getAppContext().startActivity(
            Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** Ends the current call through the hidden ITelephony.endCall, which releases up to O still reach. */
    override fun stop() {
        try {
            val getITelephony = TelephonyManager::class.java.getDeclaredMethod("getITelephony")
            getITelephony.isAccessible = true
            val iTelephony = getITelephony.invoke(telephonyManager) ?: return
            iTelephony.javaClass.getMethod("endCall").invoke(iTelephony)
        } catch (e: Exception) {
            Monitor.logError(e)
        }
    }

    override fun getDataState(): Int = getNetworkType2()

    override fun requestCellUpdate() {
        Monitor.getNetworkState().hasPhoneState()
    }

    /**
     * Below API 29 all cells are returned unfiltered. From API 29 cells older than MAX_RECENT_AGE
     * are dropped.
     */
    override fun getAllCellInfo(): List<CellInfo> {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getLegacyCellInfo()
        } else {
            getRecentCellInfo()
        }
    }

    override fun getNetworkType(): Int = subscriptionId

    override fun getNeighboringCells(): List<*> {
        return telephonyManager?.getIfMinSdk(
            Build.VERSION_CODES.Q,
            emptyList<Any>()
        ) { signalStrength?.cellSignalStrengths ?: emptyList() }
            ?: emptyList<Any>()
    }

    override fun getPhoneType(): Int {
        return telephonyManager?.dataState ?: 0
    }

    override fun getVoiceMailNumber(): String {
        return telephonyManager?.simOperatorName ?: ""
    }

    /**
     * With a subscription set, the per-subscription path is used. Otherwise the manager's network
     * operator is read directly.
     */
    override fun getSubscriberIdString2(): String =
        if (subscriptionId > -1) getNetworkOperatorForSub(subscriptionId)
        else telephonyManager?.networkOperator ?: ""

    override fun getDeviceSoftwareVersion(): String = telephonyManager?.networkOperatorName ?: ""

    override fun getLine1Number(): String = telephonyManager?.networkCountryIso ?: ""

    override fun isWifiCallingEnabled(): Boolean = telephonyManager?.isNetworkRoaming ?: false

    object CellInfoFilter {
        // Cell info older than this many milliseconds is dropped.
        const val MAX_RECENT_AGE = 10000L

        /**
         * A null or empty input gives an empty list. Kept cells stay in their original order.
         */
        fun filterRecent(cellInfoList: List<CellInfo>?, currentTimeMillis: Long = StorageUtils.getStartTime()): List<CellInfo> {
            if (cellInfoList.isNullOrEmpty()) {
                return emptyList()
            }

            // The two branches read cell timestamps in different units. timestampMillis is already
            // in milliseconds, but timeStamp is in nanoseconds, so dividing by 1_000_000 converts
            // it. For example, a timeStamp of 5_000_000_000_000 becomes 5_000_000 ms, and with
            // currentTimeMillis 5_008_000 the cutoff is 4_998_000, so the cell is kept.
            // currentTimeMillis must use the same time base as these timestamps.
            val isRecent: (CellInfo) -> Boolean = if (ServiceRegistry.getSdkVersion() >= Build.VERSION_CODES.S) {
                { it.timestampMillis > (currentTimeMillis - MAX_RECENT_AGE) }
            } else {
                { it.timeStamp / 1000000L > (currentTimeMillis - MAX_RECENT_AGE) }
            }

            val result = ArrayList<CellInfo>()
            for (cellInfo in cellInfoList) {
                if (isRecent(cellInfo)) {
                    result.add(cellInfo)
                }
            }

            return result
        }
    }
}
