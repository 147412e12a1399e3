package com.tealium.adidentifier;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tealium.library.Tealium;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * This is the AdIdentifier module class. Its primary role is to fetch the Google AD ID. It
 * provides methods of registering Tealium instances for the ID, as well as a way to read it.
 */
public class AdIdentifier {

    /**
     * Key under which the ID, or the "Ad Tracking Disabled" marker, is written in both the
     * persistent and the volatile data sources.
     */
    public static final String KEY_GOOGLE_ADID = "google_adid";

    // Volatile and persistent tealium instances which this module is registered to
    private static final Set<String> volatileInstanceNames = new CopyOnWriteArraySet<String>();
    private static final Set<String> persistentInstanceNames = new CopyOnWriteArraySet<String>();

    /**
     * Stays null until a lookup succeeds. Once it is set, later fetches skip the lookup and only
     * write the cached value to the registered instances again.
     */
    private static String adId = null;

    // Background thread that fetches and stores the Google AD ID
    private static final void fetchAdId(final Context context) {
        // Each registration starts its own thread, so the value reaches the instances some time
        // after setIdPersistent or setIdVolatile returns.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if(adId == null) {
                    // Attempt to grab google AD ID
                    AdvertisingIdClient.Info idInfo = null;

                    try {
                        idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    } catch (Exception e) {
                        // getMessage() can be null, so a fallback text is logged instead. A failed
                        // lookup leaves adId null, and the next registration tries again.
                        Log.e("Tealium-AdIdentifier", e.getMessage() != null ? e.getMessage() : "No exception message available.");
                    }

                    if(idInfo == null) {
                        // When the lookup fails, nothing is written. Registered names stay in the
                        // sets and receive the value on a later successful fetch.
                        return;
                    }

                    // If Google AD ID is found, cache it so it can be stored for the registered instances.
                    adId = idInfo.isLimitAdTrackingEnabled() ? "Ad Tracking Disabled" : idInfo.getId();
                }

                // Every fetch writes to all registered instances, not only the one just added.
                for(String account : persistentInstanceNames) {
                    Tealium instance = Tealium.getInstance(account);
                    // Names with no Tealium instance yet are skipped but kept, so a later fetch
                    // can still fill them.
                    if (instance == null) {
                        continue;
                    }
                    instance.getDataSources().getPersistentDataSources().edit().putString(KEY_GOOGLE_ADID, adId).apply();
                }

                for(String account : volatileInstanceNames) {
                    Tealium instance = Tealium.getInstance(account);
                    if (instance == null) {
                        continue;
                    }
                    instance.getDataSources().getVolatileDataSources().put(KEY_GOOGLE_ADID, adId);
                }
            }
        }).start();
    }

    /**
     * @return The ad identifier, this function is always safe to call, if the ad identifier has
     * not yet been determined, this function will return null.
     */
    public static String getAdIdentifier() {
        return adId;
    }

    // Allow storing the Google AD ID as persistent data.

    /**
     * Registers an instance of Tealium with the {@code AdIdentifier} module, causing
     * {@code KEY_GOOGLE_ADID} to be stored in the {@code Tealium} instance's persistent data
     * sources.
     * <p>
     * This function can safely be called multiple times with different instances, the key can only
     * be used once per instance as a result of the underlying nature of a {@code set} object.
     *
     * @param instanceName The key for the {@code Tealium} instance's configuration
     * @param appContext   Context of the application, used for {@code AdvertisingIdClient}
     */
    public static void setIdPersistent(String instanceName, Context appContext) {
        // Both arguments are checked before the name is added, so a rejected call leaves the set
        // unchanged.
        if (appContext == null) {
            throw new IllegalArgumentException("setIdPersistent must be initialized with a valid context");
        }

        if (instanceName == null) {
            throw new IllegalArgumentException("setIdPersistent must be initialized with a valid Tealium instance name");
        }

        // Adding a name that is already present changes nothing in the set, but a new fetch thread
        // still starts.
        persistentInstanceNames.add(instanceName);

        fetchAdId(appContext);
    }

    /**
     * Registers an instance of Tealium with the {@code AdIdentifier} module, causing
     * {@code KEY_GOOGLE_ADID} to be stored in the {@code Tealium} instance's volatile data
     * sources.
     * <p>
     * This function can safely be called multiple times with different instances, the key can only
     * be used once per instance as a result of the underlying nature of a {@code set} object.
     *
     * @param instanceName The key for the {@code Tealium} instance's configuration
     * @param appContext   Application context
     */
    public static void setIdVolatile(String instanceName, Context appContext) {
        if (appContext == null) {
            throw new IllegalArgumentException("setIdVolatile must be initialized with a valid context");
        }

        if (instanceName == null) {
            throw new IllegalArgumentException("setIdVolatile must be initialized with a valid Tealium instance name");
        }

        volatileInstanceNames.add(instanceName);

        fetchAdId(appContext);
    }
}
