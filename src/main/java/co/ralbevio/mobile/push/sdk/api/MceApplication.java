package co.ralbevio.mobile.push.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Application base that starts the SDK: it reads the SDK settings from the raw resource
 * mce_config (app key, push server URL, notification action classes by type), registers the
 * actions and registers the device, unless the app stopped the SDK; the app's activities resuming
 * and pausing reach MceSdk's session and notification checks. The system property "push.url",
 * when set, stands for the push server URL.
 */
public class MceApplication extends Application {

    private static final String TAG = "MceApplication";

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                MceSdk.handleOnResume(activity.getApplicationContext());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MceSdk.handleOnPause(activity.getApplicationContext());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        try {
            int id = appContext.getResources().getIdentifier("mce_config", "raw", appContext.getPackageName());
            JSONObject config = new JSONObject();
            if (id != 0) {
                try (InputStream in = appContext.getResources().openRawResource(id)) {
                    config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                }
            }
            SdkPreferences.setMceConfiguration(appContext, new MceSdkConfiguration(config.optString("appKey", null),
                    System.getProperty("push.url", config.optString("baseUrl", null))));
            JSONObject actions = config.optJSONObject("actions");
            if (actions != null) {
                for (Iterator<String> types = actions.keys(); types.hasNext(); ) {
                    String type = types.next();
                    MceNotificationAction action = (MceNotificationAction) Class.forName(actions.getString(type)).newInstance();
                    MceNotificationActionRegistry.registerNotificationAction(appContext, type, action);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to read the SDK configuration", e);
        }
        if (!RegistrationClientImpl.isSdkStopped(appContext)) {
            RegistrationClientImpl.register(appContext);
        }
    }

    /** Starts the SDK again after a stop. */
    public static void restart() {
        if (appContext != null) {
            RegistrationClientImpl.setSdkStopped(appContext, false);
            init(appContext);
        }
    }

    /** Called once the SDK has stopped; nothing runs until restart. */
    public static void sdkStopped() {
        Logger.d(TAG, "SDK stopped");
    }
}
