package com.ixnebex.util;

import android.telephony.data.NetworkSliceInfo;
import android.telephony.data.NetworkSlicingConfig;

import java.util.List;

import platform.bridge.TelephonyInfo;
import app.device.ServiceRegistry;
import app.json.JsonBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the data the NetworkSlicingConfig provides.
 */
public final class NetworkSlicingReporter {
    public static final NetworkSlicingReporter INSTANCE = new NetworkSlicingReporter();

    private NetworkSlicingReporter() {
    }

    private JsonBuilder buildSlicesJson(NetworkSlicingConfig config) {
        JsonBuilder slices = new JsonBuilder();
        for (NetworkSliceInfo dataSlice : (List<NetworkSliceInfo>) CollectionsKt.filterNotNull(config.getSliceInfo())) {
            slices.putObject(
                    "e",
                    new JsonBuilder()
                            .putInt("serviceType", dataSlice.getSliceServiceType())
                            .putInt("status", dataSlice.getStatus())
            );
        }
        return new JsonBuilder().putObject("slices", slices);
    }

    public final void appendSlicingConfig(StringBuilder body) {
        Intrinsics.checkNotNullParameter(body, "body");
        TelephonyInfo telephonyInfo = ServiceRegistry.Companion.getTelephonyInfo();
        if (telephonyInfo.isNetworkRoaming()) {
            NetworkSlicingConfig slicingConfig = telephonyInfo.getSlicingConfig();
            if (slicingConfig != null) {
                body.append(new JsonBuilder().putObject("networkSlicingConfig",
                        INSTANCE.buildSlicesJson(slicingConfig).putBoolean("networkSlicingSupported",
                                telephonyInfo.isNetworkRoaming())));
            }
        }
    }
}
