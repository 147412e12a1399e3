/*
 * Sends push-related device data outward through the single static instance. syncMsisdnAttribute
 * passes the user's push-eligible MSISDN from UserModel.INSTANCE to the MceSdk queued attributes
 * client as a string attribute named "MSISDN". updatePushId writes a changed push id into both id
 * fields of the shared DeviceModel request, calls ApiClient.updateUserDevice and then stores the
 * request. Both methods catch every Throwable and only log it, so callers never see a failure.
 */
package app.push;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.api.NoOpApiListener;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceRequest;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import app.model.DeviceModel;

import app.logging.Logger2;

/**
 * Push utilities
 */
@SuppressWarnings("all")
public final class PushUtils {

    public static final PushUtils instance = new PushUtils();

    /**
     * The private constructor leaves instance as the only object of this class.
     */
    private PushUtils() {
    }

    /**
     * Sends the user's push-eligible MSISDN to the Acoustic SDK as a user attribute
     */
    public final void syncMsisdnAttribute(Context context) {
        CharSequence eligibleMsisdn = context != null ? UserModel.INSTANCE.getPushEligibleMsisdn() : null;
        if (context != null && eligibleMsisdn != null && eligibleMsisdn.length() != 0) {


            List<Attribute> attributeList = new ArrayList<>();

            // The MSISDN is read a second time here; the "" fallback below applies only if this
            // second read returns null.
            String pushMsisdn = UserModel.INSTANCE.getPushEligibleMsisdn();

            attributeList.add(new StringAttribute("MSISDN", pushMsisdn != null ? pushMsisdn : ""));

            try {
                MceSdk.getQueuedAttributesClient().updateUserAttributes(context, attributeList);
                Logger2.Companion.logInfo("App Flow :  PushUtils updated user attribute");
            } catch (Throwable e) {
                Logger2.Companion.logInfo("App Flow :  PushUtils catch update with reason: " + e.getLocalizedMessage());
            }

        } else {
            // This branch also runs when the context is present but the MSISDN is null or empty,
            // even though the message mentions only the context.
            Logger2.Companion.logInfo("App Flow :  PushUtils " + "context is null");
        }
    }

    /**
     * Save the new push ID, if different from the last one
     * and send it to the API
     */
    public final void updatePushId(String newPushId) {
        try {
            // A null or empty id returns without touching the stored request or calling the API.
            if (!(newPushId == null || newPushId.length() == 0)) {
                DeviceRequest deviceRequest = DeviceModel.getInstance().getDeviceRequest();
                // The update is skipped only when StringsKt.equals holds for both stored ids against the new
                // one.
                if (!StringsKt.equals(newPushId, deviceRequest.pushId, true) || !StringsKt.equals(newPushId, deviceRequest.pushIdFCM, true)) {


                    deviceRequest.pushId = newPushId;
                    deviceRequest.pushIdFCM = newPushId;

                    ApiClient.updateUserDevice(new NoOpApiListener());

                    // This runs only after updateUserDevice returns; if anything above throws, the
                    // catch skips this call, so the new id reaches the shared request object but
                    // is not saved through updateDeviceRequest.
                    DeviceModel.getInstance().updateDeviceRequest(deviceRequest);
                }

            }
        } catch (Throwable e) {
            Logger2.Companion.logError(e.getLocalizedMessage());
        }

    }

}
