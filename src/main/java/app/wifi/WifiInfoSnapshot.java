/*
 * Takes a fixed snapshot of a WifiInfo connection: SSID, BSSID, speeds, network id, signal
 * strength, Wi-Fi standard, MAC address, subscription and security type, and two lists of
 * MloLinkInfo. Companion.fromWifiInfo, also reached through the static from, reads each value. It
 * guards values added in later SDK levels with safeInvokeIfSdkAtLeast and substitutes -1, 0 or an
 * empty list. It converts every platform MloLink through MloLinkInfo.Companion.fromMloLink.
 * equals, hashCode and toString cover all thirteen fields, so two snapshots are equal only when
 * every value matches, including both link lists element by element.
 */
package app.wifi;

import android.net.wifi.MloLink;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.ixnebex.util.SafeCallsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WifiInfoSnapshot {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String ssid;
    /**
     * Never null: fromWifiInfo stores an empty string when the platform reports no BSSID.
     */
    @NotNull
    private final String bssid;
    private final int linkSpeed;
    private final int networkId;
    private final int rssi;
    /**
     * This field and the transmit maximum hold -1 when built below SDK level R.
     */
    private final int maxSupportedRxLinkSpeedMbps;
    private final int maxSupportedTxLinkSpeedMbps;
    /**
     * Defaults to 0, not -1, below SDK level R.
     */
    private final int wifiStandard;
    @NotNull
    private final String macAddress;
    /**
     * This field and currentSecurityType hold -1 when built below SDK level S.
     */
    private final int subscriptionId;
    private final int currentSecurityType;
    /**
     * Empty below TIRAMISU; associatedMloLinks is empty below UPSIDE_DOWN_CAKE, so on a TIRAMISU
     * device only the affiliated list can be filled.
     */
    @NotNull
    private final List<MloLinkInfo> affiliatedMloLinks;
    @NotNull
    private final List<MloLinkInfo> associatedMloLinks;

    /**
     * Lists are stored by reference, so a caller that later changes a list it passed in also
     * changes this snapshot's equals and hashCode results.
     */
    public WifiInfoSnapshot(@NotNull String ssid, @NotNull String bssid, int linkSpeed, int networkId, int rssi, int maxSupportedRxLinkSpeedMbps, int maxSupportedTxLinkSpeedMbps, int wifiStandard, @NotNull String macAddress, int subscriptionId, int currentSecurityType, @NotNull List<MloLinkInfo> affiliatedMloLinks, @NotNull List<MloLinkInfo> associatedMloLinks) {
        // All five reference checks run before any field is assigned; the string argument is only
        // the name shown in the exception message.
        Intrinsics.checkNotNullParameter(ssid, "SSID");
        Intrinsics.checkNotNullParameter(bssid, "BSSID");
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(affiliatedMloLinks, "affiliatedMloLinks");
        Intrinsics.checkNotNullParameter(associatedMloLinks, "associatedMloLinks");
        this.ssid = ssid;
        this.bssid = bssid;
        this.linkSpeed = linkSpeed;
        this.networkId = networkId;
        this.rssi = rssi;
        this.maxSupportedRxLinkSpeedMbps = maxSupportedRxLinkSpeedMbps;
        this.maxSupportedTxLinkSpeedMbps = maxSupportedTxLinkSpeedMbps;
        this.wifiStandard = wifiStandard;
        this.macAddress = macAddress;
        this.subscriptionId = subscriptionId;
        this.currentSecurityType = currentSecurityType;
        this.affiliatedMloLinks = affiliatedMloLinks;
        this.associatedMloLinks = associatedMloLinks;
    }

    @NotNull
    public final List<MloLinkInfo> getAffiliatedMloLinks() {
        return this.affiliatedMloLinks;
    }

    @NotNull
    public final List<MloLinkInfo> getAssociatedMloLinks() {
        return this.associatedMloLinks;
    }

    @NotNull
    public final String getBssid() {
        return this.bssid;
    }

    public final int getCurrentSecurityType() {
        return this.currentSecurityType;
    }

    public final int getLinkSpeed() {
        return this.linkSpeed;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof WifiInfoSnapshot)) return false;

        WifiInfoSnapshot that = (WifiInfoSnapshot) other;
        // Strings and lists go through Intrinsics.areEqual, which delegates to equals, while the
        // ints are compared directly.
        if (!Intrinsics.areEqual(this.ssid, that.ssid)) return false;
        if (!Intrinsics.areEqual(this.bssid, that.bssid)) return false;
        if (this.linkSpeed != that.linkSpeed) return false;
        if (this.networkId != that.networkId) return false;
        if (this.rssi != that.rssi) return false;
        if (this.maxSupportedRxLinkSpeedMbps != that.maxSupportedRxLinkSpeedMbps) return false;
        if (this.maxSupportedTxLinkSpeedMbps != that.maxSupportedTxLinkSpeedMbps) return false;
        if (this.wifiStandard != that.wifiStandard) return false;
        if (!Intrinsics.areEqual(this.macAddress, that.macAddress)) return false;
        if (this.subscriptionId != that.subscriptionId) return false;
        if (this.currentSecurityType != that.currentSecurityType) return false;
        if (!Intrinsics.areEqual(this.affiliatedMloLinks, that.affiliatedMloLinks)) return false;
        if (!Intrinsics.areEqual(this.associatedMloLinks, that.associatedMloLinks)) return false;
        return true;
    }

    @NotNull
    public final String getMacAddress() {
        return this.macAddress;
    }

    public final int getMaxSupportedRxLinkSpeedMbps() {
        return this.maxSupportedRxLinkSpeedMbps;
    }

    public final int getMaxSupportedTxLinkSpeedMbps() {
        return this.maxSupportedTxLinkSpeedMbps;
    }

    public int hashCode() {
        // Follows the same field order as equals; every reference field is non-null, so no null
        // guard is needed before calling hashCode.
        int result = this.ssid.hashCode();
        result = 31 * result + this.bssid.hashCode();
        result = 31 * result + Integer.hashCode(this.linkSpeed);
        result = 31 * result + Integer.hashCode(this.networkId);
        result = 31 * result + Integer.hashCode(this.rssi);
        result = 31 * result + Integer.hashCode(this.maxSupportedRxLinkSpeedMbps);
        result = 31 * result + Integer.hashCode(this.maxSupportedTxLinkSpeedMbps);
        result = 31 * result + Integer.hashCode(this.wifiStandard);
        result = 31 * result + this.macAddress.hashCode();
        result = 31 * result + Integer.hashCode(this.subscriptionId);
        result = 31 * result + Integer.hashCode(this.currentSecurityType);
        result = 31 * result + this.affiliatedMloLinks.hashCode();
        return 31 * result + this.associatedMloLinks.hashCode();
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final int getRssi() {
        return this.rssi;
    }

    @NotNull
    public final String getSsid() {
        return this.ssid;
    }

    public final int getSubscriptionId() {
        return this.subscriptionId;
    }

    public final int getWifiStandard() {
        return this.wifiStandard;
    }

    @NotNull
    public String toString() {
        // Lists every field in declaration order; the link lists print through each MloLinkInfo's
        // own toString.
        return "NPWifiInfo(SSID=" + this.ssid + ", BSSID=" + this.bssid + ", linkSpeed=" + this.linkSpeed + ", networkId=" + this.networkId + ", rssi=" + this.rssi + ", maxSupportedRxLinkSpeedMbps=" + this.maxSupportedRxLinkSpeedMbps + ", maxSupportedTxLinkSpeedMbps=" + this.maxSupportedTxLinkSpeedMbps + ", wifiStandard=" + this.wifiStandard + ", macAddress=" + this.macAddress + ", subscriptionId=" + this.subscriptionId + ", currentSecurityType=" + this.currentSecurityType + ", affiliatedMloLinks=" + this.affiliatedMloLinks + ", associatedMloLinks=" + this.associatedMloLinks + ")";
    }

    /** The snapshot of the given connection info; Kotlin callers reach Companion.fromWifiInfo here. */
    public static WifiInfoSnapshot from(@NotNull WifiInfo wifiInfo) {
        // Lets Java callers write WifiInfoSnapshot.from(info) instead of going through the
        // Companion instance.
        return Companion.fromWifiInfo(wifiInfo);
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the outer class passes null to create the single
         * instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        @NotNull
        public final WifiInfoSnapshot fromWifiInfo(@NotNull WifiInfo wifiInfo) {
            Intrinsics.checkNotNullParameter(wifiInfo, "wifiInfo");

            String ssid = wifiInfo.getSSID();
            // A null SSID from the platform throws here instead of being stored.
            Intrinsics.checkNotNullExpressionValue(ssid, "wifiInfo.ssid");
            String bssid = wifiInfo.getBSSID();
            // Unlike the SSID, a null BSSID is accepted and replaced by an empty string.
            String str = bssid == null ? "" : bssid;

            // These three values are read on every SDK level with no fallback.
            int linkSpeed = wifiInfo.getLinkSpeed();
            int networkId = wifiInfo.getNetworkId();
            int rssi = wifiInfo.getRssi();
            // Values not available below the required SDK level fall back to the given defaults
            int maxRxLinkSpeed = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.R, -1, receiver -> wifiInfo.getMaxSupportedRxLinkSpeedMbps())).intValue();
            int maxTxLinkSpeed = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.R, -1, receiver -> wifiInfo.getMaxSupportedTxLinkSpeedMbps())).intValue();
            // Uses 0 as its fallback, where the neighbouring guarded reads use -1.
            int wifiStandard = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.R, 0, receiver -> wifiInfo.getWifiStandard())).intValue();
            String macAddress = wifiInfo.getMacAddress();
            // A null MAC address throws here, as the SSID does.
            Intrinsics.checkNotNullExpressionValue(macAddress, "wifiInfo.macAddress");
            // These two values need SDK level S; below it both become -1.
            int subscriptionId = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.S, -1, receiver -> wifiInfo.getSubscriptionId())).intValue();
            int currentSecurityType = ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.S, -1, receiver -> wifiInfo.getCurrentSecurityType())).intValue();
            // The whole conversion runs inside the guarded lambda, so below TIRAMISU
            // getAffiliatedMloLinks is never called and the empty list is stored.
            List affiliatedMloLinksList = (List) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.TIRAMISU, CollectionsKt.emptyList(), receiver -> {
                List<MloLink> affiliatedMloLinks = wifiInfo.getAffiliatedMloLinks();
                Intrinsics.checkNotNullExpressionValue(affiliatedMloLinks, "wifiInfo.affiliatedMloLinks");
                Iterable<MloLink> links = affiliatedMloLinks;
                // Sizes the ArrayList to the source collection, or 10 if the source is not a
                // Collection; three links give a capacity of 3.
                Collection<MloLinkInfo> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                Iterator<MloLink> iterator = links.iterator();
                while (iterator.hasNext()) {
                    MloLink link = iterator.next();
                    // Each link's rssi and speeds are guarded separately, so on a TIRAMISU device
                    // this list can have entries whose last three values are all -1.
                    destination.add(MloLinkInfo.Companion.fromMloLink(link));
                }
                return (List) destination;
            });
            // Associated links need UPSIDE_DOWN_CAKE, a higher level than affiliated links, and
            // are converted by the same loop.
            List associatedLinksList = (List) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, CollectionsKt.emptyList(), receiver -> {
                List<MloLink> associatedMloLinks = wifiInfo.getAssociatedMloLinks();
                Intrinsics.checkNotNullExpressionValue(associatedMloLinks, "wifiInfo.associatedMloLinks");
                Iterable<MloLink> links = associatedMloLinks;
                Collection<MloLinkInfo> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(links, 10));
                Iterator<MloLink> iterator = links.iterator();
                while (iterator.hasNext()) {
                    MloLink link = iterator.next();
                    destination.add(MloLinkInfo.Companion.fromMloLink(link));
                }
                return (List) destination;
            });

            // Arguments are positional and many adjacent ones are ints, so a swapped pair would
            // still compile; str carries the null-safe BSSID.
            return new WifiInfoSnapshot(ssid, str, linkSpeed, networkId, rssi, maxRxLinkSpeed, maxTxLinkSpeed, wifiStandard, macAddress, subscriptionId, currentSecurityType, affiliatedMloLinksList, associatedLinksList);
        }

    }
}
