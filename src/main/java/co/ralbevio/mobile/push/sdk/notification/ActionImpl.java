package co.ralbevio.mobile.push.sdk.notification;

import co.ralbevio.mobile.push.sdk.api.notification.Action;

import java.util.Collections;
import java.util.Map;

public class ActionImpl implements Action {

    private final String type;
    private final String value;
    private final Map<String, String> payload;

    public ActionImpl(String type, String value, Map<String, String> payload) {
        this.type = type;
        this.value = value;
        this.payload = payload == null ? Collections.emptyMap() : payload;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Map<String, String> getPayload() {
        return payload;
    }

    @Override
    public String getPayloadValue(String key) {
        return payload.get(key);
    }
}
