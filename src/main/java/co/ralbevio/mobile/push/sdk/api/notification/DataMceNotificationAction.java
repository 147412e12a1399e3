package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * An action that keeps data of its own, cleared when the SDK's data is erased.
 */
public interface DataMceNotificationAction extends MceNotificationAction {

    void clearData(Context context);
}
