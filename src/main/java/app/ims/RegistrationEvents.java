package app.ims;

import android.telephony.ims.ImsReasonInfo;
import android.telephony.ims.RegistrationManager;

import java.util.ArrayList;
import java.util.List;

import app.device4.StorageUtils;
import app.json.JsonBuilder;
import app.json.JsonSerializable;

/**
 * Records the IMS registration callbacks: registering, registered (with the transport), and
 * unregistered or failed technology change (with the reason code), each with its time.
 */
public class RegistrationEvents extends RegistrationManager.RegistrationCallback {
    private final List<JsonSerializable> events = new ArrayList<>();

    @Override
    public void onRegistering(int imsTransportType) {
        add("registering", imsTransportType, 0);
    }

    @Override
    public void onRegistered(int imsTransportType) {
        add("registered", imsTransportType, 0);
    }

    @Override
    public void onUnregistered(ImsReasonInfo info) {
        add("unregistered", -1, info != null ? info.getCode() : -1);
    }

    @Override
    public void onTechnologyChangeFailed(int imsTransportType, ImsReasonInfo info) {
        add("techChangeFailed", imsTransportType, info != null ? info.getCode() : -1);
    }

    private synchronized void add(String state, int transport, int reason) {
        long ts = StorageUtils.getCurrentTime();
        events.add(new JsonSerializable() {
            @Override
            public void writeTo(JsonBuilder builder) {
                builder.putLongAsString("ts", ts).putString("state", state)
                        .putInt("transport", transport).putInt("reason", reason);
            }
        });
    }

    public synchronized List<JsonSerializable> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void clear() {
        events.clear();
    }
}
