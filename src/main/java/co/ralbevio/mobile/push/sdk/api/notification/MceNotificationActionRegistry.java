package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The notification actions by type.
 */
public class MceNotificationActionRegistry {

    private static final Map<String, MceNotificationAction> ACTIONS = new ConcurrentHashMap<>();

    public static void registerNotificationAction(Context context, String type, MceNotificationAction action) {
        action.init(context, new JSONObject());
        ACTIONS.put(type, action);
    }

    public static MceNotificationAction getNotificationAction(String type) {
        return type == null ? null : ACTIONS.get(type);
    }

    public static List<MceNotificationAction> getAllActions() {
        return new ArrayList<>(ACTIONS.values());
    }
}
