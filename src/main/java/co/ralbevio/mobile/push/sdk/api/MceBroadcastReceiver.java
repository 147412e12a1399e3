/*
 * An abstract Android BroadcastReceiver that sends SDK broadcasts on to the EventBroadcastHandler
 * callbacks. A subclass must implement each callback redeclared here as abstract. onReceive drops
 * a null intent, or one without an action, and passes the rest, along with itself as the handler,
 * to EventBroadcastUtil.handleBroadcast. That helper chooses the callback. Any Throwable raised
 * during this is logged and not rethrown, so a failure in dispatch or in a subclass callback does
 * not leave onReceive.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.List;

public abstract class MceBroadcastReceiver extends BroadcastReceiver implements EventBroadcastHandler {

    private static final String TAG = "MceBroadcastReceiver";

    @Override
    public abstract void onActionNotRegistered(Context context, String actionType);

    @Override
    public abstract void onActionNotYetRegistered(Context context, String actionType);

    @Override
    public abstract void onAttributesOperation(Context context, AttributesOperation attributesOperation);

    @Override
    public abstract void onC2dmError(Context context, String errorId);

    @Override
    public abstract void onEventsSend(Context context, List<Event> events);

    @Override
    public abstract void onIllegalNotification(Context context, Intent intent);

    @Override
    public abstract void onInboxCountUpdate(Context context);

    @Override
    public abstract void onLocationEvent(Context context, MceLocation location, EventBroadcastHandler.LocationType locationType,
            EventBroadcastHandler.LocationEventType locationEventType);

    @Override
    public abstract void onLocationUpdate(Context context, Location location);

    @Override
    public abstract void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras);

    @Override
    public abstract void onMessagingServiceRegistered(Context context);

    @Override
    public abstract void onNonMceBroadcast(Context context, Intent intent);

    @Override
    public abstract void onNotificationAction(Context context, Date actionTime, String pushType, String actionType, String actionValue);

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked before dispatch, so handleBroadcast is never called for an intent
        // that has no action.
        if ((intent == null) || (null == intent.getAction())) {
            return;
        }
        try {
            EventBroadcastUtil.handleBroadcast(context, intent, this);
        } catch (Throwable e) {
            Logger.e(TAG, "Unexpected error", e);
        }
    }

    @Override
    public abstract void onSdkRegistered(Context context);

    @Override
    public abstract void onSdkRegistrationChanged(Context context);

    @Override
    public abstract void onSdkRegistrationUpdated(Context context);

    @Override
    public abstract void onSessionEnd(Context context, Date sessionEndDate, long sessionDuration);

    @Override
    public abstract void onSessionStart(Context context, Date sessionStartDate);

}
