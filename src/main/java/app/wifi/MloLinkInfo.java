/*
 * Holds a fixed copy of one platform MloLink: its band, link id, channel, signal strength and
 * receive and transmit speeds. The companion's fromMloLink builds it, reading the last three
 * values only on UPSIDE_DOWN_CAKE or later. writeTo writes all six as integer JSON fields through
 * the given JsonBuilder. equals and hashCode use the same six fields, so two copies of the same
 * link state behave alike in sets and maps.
 */
package app.wifi;

import android.net.wifi.MloLink;
import android.os.Build;

import app.json.JsonBuilder;
import app.json.JsonSerializable;

import com.ixnebex.util.SafeCallsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MloLinkInfo implements JsonSerializable {
    @NotNull
    public static final Companion Companion = new Companion(null);
    private final int band;
    private final int linkId;
    private final int channel;
    /**
     * rssi and both speed fields hold -1 when fromMloLink ran below UPSIDE_DOWN_CAKE, so -1 cannot
     * be told apart from a reading of -1.
     */
    private final int rssi;
    private final int rxLinkSpeedMbps;
    private final int txLinkSpeedMbps;

    public MloLinkInfo(int band, int linkId, int channel, int rssi, int rxLinkSpeedMbps, int txLinkSpeedMbps) {
        this.band = band;
        this.linkId = linkId;
        this.channel = channel;
        this.rssi = rssi;
        this.rxLinkSpeedMbps = rxLinkSpeedMbps;
        this.txLinkSpeedMbps = txLinkSpeedMbps;
    }

    @Override
    public void writeTo(@NotNull JsonBuilder message) {
        // A null builder throws here, before any field is written.
        Intrinsics.checkNotNullParameter(message, "message");
        // Each putInt returns the builder, so the calls chain; the key strings are the JSON
        // output, so renaming a field here changes what readers receive.
        message.putInt("band", this.band)
                .putInt("linkId", this.linkId)
                .putInt("channel", this.channel)
                .putInt("rssi", this.rssi)
                .putInt("rxLinkSpeedMbps", this.rxLinkSpeedMbps)
                .putInt("txLinkSpeedMbps", this.txLinkSpeedMbps);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof MloLinkInfo)) return false;

        MloLinkInfo that = (MloLinkInfo) other;
        // Fields are checked in declaration order and the first difference returns false.
        if (this.band != that.band) return false;
        if (this.linkId != that.linkId) return false;
        if (this.channel != that.channel) return false;
        if (this.rssi != that.rssi) return false;
        if (this.rxLinkSpeedMbps != that.rxLinkSpeedMbps) return false;
        return this.txLinkSpeedMbps == that.txLinkSpeedMbps;
    }

    public int hashCode() {
        // Uses the 31-multiplier polynomial over the same fields as equals, so equal objects hash
        // equally; with band=1 and all else 0 the result is 31^5 = 28629151, and larger values
        // wrap silently.
        int result = Integer.hashCode(this.band);
        result = 31 * result + Integer.hashCode(this.linkId);
        result = 31 * result + Integer.hashCode(this.channel);
        result = 31 * result + Integer.hashCode(this.rssi);
        result = 31 * result + Integer.hashCode(this.rxLinkSpeedMbps);
        return 31 * result + Integer.hashCode(this.txLinkSpeedMbps);
    }

    @NotNull
    public String toString() {
        return "NPMloLink(band=" + this.band + ", linkId=" + this.linkId + ", channel=" + this.channel + ", rssi=" + this.rssi + ", rxLinkSpeedMbps=" + this.rxLinkSpeedMbps + ", txLinkSpeedMbps=" + this.txLinkSpeedMbps + ")";
    }

    public static final class Companion {
        /**
         * The outer class calls this with null; the marker argument is ignored and only selects
         * this overload.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        @NotNull
        public final MloLinkInfo fromMloLink(@NotNull MloLink mloLink) {
            Intrinsics.checkNotNullParameter(mloLink, "mloLink");

            // Values not available below the required SDK level fall back to -1
            return new MloLinkInfo(mloLink.getBand(), mloLink.getLinkId(), mloLink.getChannel(), ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, -1, receiver -> mloLink.getRssi())).intValue(), ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, -1, receiver -> mloLink.getRxLinkSpeedMbps())).intValue(), ((Number) SafeCallsKt.safeInvokeIfSdkAtLeast(this, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, -1, receiver -> mloLink.getTxLinkSpeedMbps())).intValue());
        }

    }
}
