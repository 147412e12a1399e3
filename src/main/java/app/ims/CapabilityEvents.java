package app.ims;

import android.telephony.ims.ImsMmTelManager;
import android.telephony.ims.feature.MmTelFeature;

import java.util.ArrayList;
import java.util.List;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;

/**
 * Records each change of the MMTEL capabilities (voice, video, UT, SMS) with its time.
 */
public class CapabilityEvents extends ImsMmTelManager.CapabilityCallback {
    private final List<JsonSerializable> events = new ArrayList<>();

    @Override
    public void onCapabilitiesStatusChanged(MmTelFeature.MmTelCapabilities capabilities) {
        long ts = StorageUtils.getCurrentTime();
        boolean voice = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE);
        boolean video = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO);
        boolean ut = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_UT);
        boolean sms = capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_SMS);
        synchronized (this) {
            events.add(new JsonSerializable() {
                @Override
                public void writeTo(JsonBuilder builder) {
                    builder.putLongAsString("ts", ts).putBoolean("voice", voice)
                            .putBoolean("video", video).putBoolean("ut", ut).putBoolean("sms", sms);
                }
            });
        }
    }

    public synchronized List<JsonSerializable> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void clear() {
        events.clear();
    }
}
