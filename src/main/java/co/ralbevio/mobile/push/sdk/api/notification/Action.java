package co.ralbevio.mobile.push.sdk.api.notification;

import java.util.Map;

/**
 * The action of a notification: its type, its value and its payload.
 */
public interface Action {

    String getType();

    String getValue();

    Map<String, String> getPayload();

    String getPayloadValue(String key);
}
