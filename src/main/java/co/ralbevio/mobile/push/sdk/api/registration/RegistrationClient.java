package co.ralbevio.mobile.push.sdk.api.registration;

import android.content.Context;

public interface RegistrationClient {

    /** The registration, or null before the device is registered. */
    RegistrationDetails getRegistrationDetails(Context context);

    String getAppKey(Context context);
}
