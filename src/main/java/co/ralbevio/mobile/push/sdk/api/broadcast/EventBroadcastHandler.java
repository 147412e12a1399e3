package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

/**
 * The callbacks of the SDK's broadcasts, one per kind.
 */
public interface EventBroadcastHandler {

    enum LocationType { geofence, ibeacon }

    enum LocationEventType { enter, exit, dwell }

    void onActionNotRegistered(Context context, String actionType);

    void onActionNotYetRegistered(Context context, String actionType);

    void onAttributesOperation(Context context, AttributesOperation attributesOperation);

    void onC2dmError(Context context, String errorId);

    void onEventsSend(Context context, List<Event> events);

    void onIllegalNotification(Context context, Intent intent);

    void onInboxCountUpdate(Context context);

    void onLocationEvent(Context context, MceLocation location, LocationType locationType, LocationEventType locationEventType);

    void onLocationUpdate(Context context, Location location);

    void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras);

    void onMessagingServiceRegistered(Context context);

    void onNonMceBroadcast(Context context, Intent intent);

    void onNotificationAction(Context context, Date actionTime, String pushType, String actionType, String actionValue);

    void onSdkRegistered(Context context);

    void onSdkRegistrationChanged(Context context);

    void onSdkRegistrationUpdated(Context context);

    void onSessionEnd(Context context, Date sessionEndDate, long sessionDuration);

    void onSessionStart(Context context, Date sessionStartDate);
}
