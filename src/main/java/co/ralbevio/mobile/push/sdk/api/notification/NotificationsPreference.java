package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * How the SDK shows its notifications: the channel, the small icon and whether they sound.
 */
public class NotificationsPreference {

    private static final String CHANNEL_ID = "notificationChannelId";
    private static final String ICON = "notificationIcon";
    private static final String SOUND_ENABLED = "notificationSoundEnabled";

    public void setNotificationChannelId(Context context, String channelId) {
        Preferences.setString(context, CHANNEL_ID, channelId);
    }

    public String getNotificationChannelId(Context context) {
        return Preferences.getString(context, CHANNEL_ID, null);
    }

    public void setIcon(Context context, int icon) {
        Preferences.setInt(context, ICON, icon);
    }

    public int getIcon(Context context) {
        return Preferences.getInt(context, ICON, android.R.drawable.ic_dialog_info);
    }

    public void setSoundEnabled(Context context, boolean enabled) {
        Preferences.setBoolean(context, SOUND_ENABLED, enabled);
    }

    public boolean isSoundEnabled(Context context) {
        return Preferences.getBoolean(context, SOUND_ENABLED, false);
    }
}
