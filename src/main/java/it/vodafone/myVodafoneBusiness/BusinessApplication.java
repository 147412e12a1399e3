package it.vodafone.myVodafoneBusiness;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import app.di.AppComponent;
import app.di.AppModule;
import app.di.AppServiceLocator;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.location.LocationManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.model.MaintenanceModel;

import analytics.AnalyticsTracker;

import app.config.ConfigurationReader;
import app.core.AssetReader;
import app.localization.LocalizedStrings;
import app.preferences.AppPreferences;

import app.core.DateFormatter;
import app.core.DeviceInfo;

import network.api.SessionTracker;

import java.util.UUID;

import logging.Logger;

import startup.StartupManager;

import client.SecureClient;

import config.ConfigLoader;

import helper.ContextHelper;

import ixnebex.IxneBexContext;

/**
 * Application entry point. It also registers itself as the activity lifecycle listener, so every
 * activity's lifecycle events reach SessionTracker.
 */
public class BusinessApplication extends MceApplication implements Application.ActivityLifecycleCallbacks {

	/**
	 * Assigned only in onCreate. Until then getAppContext() returns null and getResourceString
	 * throws.
	 */
	private static Context appContext;

	/** the {@link Typeface} for regular font set to use within the application. */
	@Nullable
	private static Typeface regularTypeface;

	/** the {@link Typeface} for bold font set to use within the application. */
	@Nullable
	private static Typeface boldTypeface;

	public static boolean initialized = false;

	/** True from the start of a run of the app until its first login has asked for biometrics. */
	public static boolean isAppLaunch = false;

	private static void createNotificationChannel(@NonNull Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The channel is created only when missing. An existing channel keeps its name,
		// description and importance, and the SDK channel id is set only on that first creation.
		if (manager.getNotificationChannel("My Vodafone Business") == null) {
			String name = context.getString(R.string.channel_name);
			String description = context.getString(R.string.channel_description);

			NotificationChannel channel = new NotificationChannel("My Vodafone Business", name, NotificationManager.IMPORTANCE_HIGH);
			channel.setDescription(description);

			// This id must stay equal to the channel id above, or SDK notifications point at a
			// channel that does not exist.
			MceSdk.getNotificationsClient().getNotificationsPreference().setNotificationChannelId(context, "My Vodafone Business");
			manager.createNotificationChannel(channel);
		}
	}

	private void setDefaultNightMode() {
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
	}

	private void enableLocationSupport() {
		if (MceSdk.getRegistrationClient() != null) {
			try {
				// Location support turns on only when the registration client exists and
				// maintenance mode is on. Any error is logged and startup continues.
				if(MaintenanceModel.INSTANCE.isMaintenanceMode()) {
					LocationManager.enableLocationSupport(this);
					Logger.i("LocationManager.enableLocationSupport");
				}
			} catch (Throwable t) {
				Logger.i(t.getLocalizedMessage());
			}
		}
	}

	/**
	 * Reference method used to retrieve the global Application Context.
	 *
	 * @return the global Application Context
	 */
	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * @param id the resource id
	 * @return applicative resource string
	 */
	public static String getResourceString(int id) {
		return appContext.getString(id);
	}

	/** getResourceString, under the names other callers use. */
	public static String getStringResource(int id) {
		return getResourceString(id);
	}

	public static String getAppString(int id) {
		return getResourceString(id);
	}

	public static String getLocalizedString(int id) {
		return getResourceString(id);
	}

	public static Context getContext() {
		return getAppContext();
	}

	/**
	 * Retrieve the font used in the app.
	 *
	 * @return the {@link Typeface} object to use across the app
	 */
	@Nullable
	public static Typeface getBoldTypeface() {
		return boldTypeface;
	}

	/**
	 * Retrieve the regular font used in the app.
	 *
	 * @return the {@link Typeface} object to use across the app
	 */
	@Nullable
	public static Typeface getRegularTypeface() {
		return regularTypeface;
	}

	/**
	 * Returns false on any failure, including a call made before onCreate has set the context.
	 */
	public static boolean isNetworkAvailable() {
		boolean state = false;
		try {
			ConnectivityManager conMgr = (ConnectivityManager) getAppContext().getSystemService(
					Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
			state = (activeNetwork != null && activeNetwork.isConnected());
		} catch (Throwable e) {
			Logger.e(e.getLocalizedMessage());
		}
		return state;
	}

	private void configureNotifications() {
		try {
			MceSdk.getNotificationsClient().getNotificationsPreference().setIcon(this, R.drawable.notification_icon);
			MceSdk.getNotificationsClient().getNotificationsPreference().setSoundEnabled(this, true);
		} catch (Exception e) {
			Logger.e(e.getLocalizedMessage());
		}
	}

	private SecureClient cacheConfig;

	private void initCacheConfig(){
		cacheConfig = buildCacheConfig();
	}

	/**
	 * Each face loads at most once and independently. A failed load leaves it null, so the getters
	 * return null and the next activity creation retries.
	 */
	private void loadFonts(Context context) {
		try {
			if (regularTypeface == null)
				regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/vodafonerg.ttf");

		} catch (Exception e) {
			Logger.i(e.getLocalizedMessage());
		}

		try {
			if (boldTypeface == null)
				boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/vodafonerg_bd.ttf");
		} catch (Exception e) {
			Logger.i(e.getLocalizedMessage());
		}
	}

	/**
	 * A failure is only logged, so the app keeps running without this tracking.
	 */
	private void initTracking(Context context) {
		try {
			IxneBexContext npContext = new IxneBexContext(
					context,
					IxneBexContext.Environment.PRODUCTION
			);
			npContext.setLoggingEnabled(false);
			npContext.init();
		} catch (Exception e) {
			Logger.e(e.getLocalizedMessage());
		}
	}

	/**
	 * ContextHelper is installed after super, so the base context is already attached.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		ContextHelper.install(this);
	}

	private void onCreateHook(){

	}

	private coil.ImageLoader imageLoader;

	/** The image loader the bindings load remote images with, made on first use. */
	public coil.ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new coil.ImageLoader(this);
		}
		return imageLoader;
	}

	/**
	 * Null until onCreate has called initCacheConfig.
	 */
	public SecureClient getCacheConfig() {
		return cacheConfig;
	}

	/**
	 * Override to provide custom {@link SecureClient} params
	 * @return {@link SecureClient} to be used for cache config
	 */
	public SecureClient buildCacheConfig()
	{
		return new SecureClient.Builder(this)
				.setCacheEnabled(true)
				.build();
	}

	/**
	 * Event codes sent here and below: created 0, resumed 1, paused 2, destroyed 3, stopped 4.
	 * Started and save-state send nothing.
	 */
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		SessionTracker.getInstance().onLifecycleEvent(activity, 0);

		// Load fonts if not already loaded
		loadFonts(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		SessionTracker.getInstance().onLifecycleEvent(activity, 3);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		SessionTracker.getInstance().onLifecycleEvent(activity, 2);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		SessionTracker.getInstance().onLifecycleEvent(activity, 1);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		AnalyticsTracker.onActivityStarted(activity, activity.getLocalClassName());
	}

	@Override
	public void onActivityStopped(Activity activity) {
		SessionTracker.getInstance().onLifecycleEvent(activity, 4);

	}

	@Override
	public void onCreate() {
		super.onCreate();

		configureNotifications();

		StartupManager.init(this);
		ConfigLoader.load(this);

		AppServiceLocator.appModule = new AppModule(this);
		AppServiceLocator.appComponent = AppComponent.builder()
				.module(AppServiceLocator.appModule)
				.build();

		String processName = DateFormatter.getProcessName();
		Logger.i("BusinessApplication processName = %s", processName);

		// Secondary processes need their own WebView data directory, and the suffix must be set
		// before this process uses any WebView. The process name gives each process the same
		// directory on every start. A null process name skips this step.
		if (processName != null && !getPackageName().equals(processName)) {
			// If so, we update the suffix of the data folder
			try {
				WebView.setDataDirectorySuffix(DeviceInfo.APP_NAME + processName);
			} catch (Throwable t) {
				Logger.i("BusinessApplication %s", t.getMessage());
			}
		}


		// Code that runs earlier in onCreate sees getAppContext() as null.
		appContext = this;
		initialized = true;

		// Initialize Preferences
		AppPreferences.initialize(this, true, null);
		LocalizedStrings.init(this);
		// The remote configuration that ships with the app; the remote-config service's fetch would replace it
		ConfigurationReader.INSTANCE.update(AssetReader.readAssetAsText("remote_config.json"));

		// - Enable FirebaseCrashlytics regardless of BuildConfig.DEBUG
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

		initCacheConfig();

		onCreateHook();

		enableLocationSupport();

		AnalyticsTracker.initTealium(this);

		loadFonts(this);

		initTracking(this);

		registerActivityLifecycleCallbacks(this);

		createNotificationChannel(getApplicationContext());

		// Forces the light theme whatever the system setting.
		setDefaultNightMode();
	}
}
