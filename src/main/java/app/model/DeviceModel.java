package app.model;

import android.os.Build;
import android.text.TextUtils;

import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceRequest;

import app.core.DeviceInfo;
import app.preferences.AppPreferences;
import app.preferences2.BwbPreferencesStrategy;

/**
 * Holds the {@link DeviceRequest} of this device.
 */
public class DeviceModel extends BaseModel {
    private static DeviceModel INSTANCE;

    private DeviceRequest deviceRequest;

    public static DeviceModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DeviceModel();
            INSTANCE.setSession(new BwbPreferencesStrategy(DeviceModel.class.getSimpleName()));
            INSTANCE.reload();
            ModelRegistry.INSTANCE.register(INSTANCE);
        }

        return INSTANCE;
    }

    @Override
    public void reload() {
        this.deviceRequest = this.getSession().getDevice2();
    }

    /**
     * Full snapshot of the current device. pushId mirrors pushIdFCM, which is an empty string when
     * no push registration id is stored.
     */
    public DeviceRequest buildDeviceRequest() {
        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.appId = DeviceInfo.APP_NAME;
        deviceRequest.appPlatform = DeviceInfo.PLATFORM;
        deviceRequest.appVersion = DeviceInfo.getAppVersion();
        deviceRequest.osName = DeviceInfo.platform;
        deviceRequest.osVersion = Build.VERSION.RELEASE;
        deviceRequest.deviceVendor = Build.MANUFACTURER;
        deviceRequest.deviceModel = Build.MODEL;
        deviceRequest.deviceUdid = DeviceInfo.getAndroidId();
        DeviceInfo.ScreenSize screenSize = DeviceInfo.getScreenSize();
        deviceRequest.screenWidth = screenSize.getWidth();
        deviceRequest.screenHeight = screenSize.getHeight();
        deviceRequest.screenRatio = String.valueOf(screenSize.getAspectRatio());
        deviceRequest.locale = DeviceInfo.getLocale();
        deviceRequest.deviceIsTablet = DeviceInfo.isTablet();
        deviceRequest.pushIdFCM = AppPreferences.getInstance().getString("pushRegId", "");
        deviceRequest.pushId = deviceRequest.pushIdFCM;
        deviceRequest.pushProvider = DeviceInfo.PUSH_PROVIDER;
        deviceRequest.customAttributes = DeviceInfo.buildCustomAttributes();
        // pushEnabled comes from the notification setting and is set after the attributes are
        // built.
        deviceRequest.customAttributes.pushEnabled = DeviceInfo.isNotificationEnabled();
        return deviceRequest;
    }

    /**
     * Fields equal to the stored request stay null, meaning unchanged. This needs a stored request
     * with non-null appVersion, osVersion, deviceUdid, locale and pushProvider. Push ids are sent
     * whenever one is stored, and customAttributes is always rebuilt.
     */
    public DeviceRequest buildDeviceRequestDelta() {
        DeviceRequest deviceRequest = new DeviceRequest();
        deviceRequest.appVersion = this.deviceRequest.appVersion.equals(DeviceInfo.getAppVersion()) ? null : DeviceInfo.getAppVersion();
        deviceRequest.osVersion = this.deviceRequest.osVersion.equals(Build.VERSION.RELEASE) ? null : Build.VERSION.RELEASE;
        deviceRequest.deviceUdid = this.deviceRequest.deviceUdid.equals(DeviceInfo.getAndroidId()) ? null : DeviceInfo.getAndroidId();
        deviceRequest.locale = this.deviceRequest.locale.equals(DeviceInfo.getLocale()) ? null : DeviceInfo.getLocale();

        String pushId = AppPreferences.getInstance().getString("pushRegId", "");
        if (!TextUtils.isEmpty(pushId)) {
            deviceRequest.pushId = pushId;
            deviceRequest.pushIdFCM = pushId;
        }

        deviceRequest.pushProvider = this.deviceRequest.pushProvider.equals(DeviceInfo.PUSH_PROVIDER) ? null : DeviceInfo.PUSH_PROVIDER;
        deviceRequest.customAttributes = DeviceInfo.buildCustomAttributes();
        return deviceRequest;
    }

    public DeviceRequest getDeviceRequest() {
        return this.deviceRequest;
    }

    /**
     * When the "deviceUpdated" preference is false, the device always counts as changed. When it
     * is true or absent, a fresh snapshot is compared with the stored request through
     * DeviceRequest.equals.
     */
    public boolean isDeviceChanged() {
        if (AppPreferences.getInstance().getBoolean("deviceUpdated", true)) {
            return !this.buildDeviceRequest().equals(this.deviceRequest);
        }
        return true;
    }

    public void setDeviceRequest(DeviceRequest deviceRequest) {
        this.deviceRequest = deviceRequest;
        INSTANCE.getSession().setDevice(deviceRequest);
    }

    /**
     * Merges a delta in which null fields keep the stored value. pushEnabled is copied
     * unconditionally, so the delta must carry customAttributes, as buildDeviceRequestDelta always
     * does. The merged request is then persisted.
     */
    public synchronized void updateDeviceRequest(DeviceRequest deviceRequest) {
        if (deviceRequest.appVersion != null) {
            this.deviceRequest.appVersion = deviceRequest.appVersion;
        }

        if (deviceRequest.osVersion != null) {
            this.deviceRequest.osVersion = deviceRequest.osVersion;
        }

        if (deviceRequest.deviceUdid != null) {
            this.deviceRequest.deviceUdid = deviceRequest.deviceUdid;
        }

        if (deviceRequest.locale != null) {
            this.deviceRequest.locale = deviceRequest.locale;
        }

        if (deviceRequest.pushId != null) {
            this.deviceRequest.pushId = deviceRequest.pushId;
        }

        if (deviceRequest.pushIdFCM != null) {
            this.deviceRequest.pushIdFCM = deviceRequest.pushIdFCM;
        }

        if (deviceRequest.pushProvider != null) {
            this.deviceRequest.pushProvider = deviceRequest.pushProvider;
        }

        if (deviceRequest.customAttributes != null) {
            this.deviceRequest.customAttributes = deviceRequest.customAttributes;
        }

        this.deviceRequest.customAttributes.pushEnabled = deviceRequest.customAttributes.pushEnabled;
        INSTANCE.getSession().setDevice(this.deviceRequest);
    }
}
