/*
 * Keeps a device id and three random ids in the preference store. The device id is only read and
 * written as given. Each random id is created from SecureRandom on first read and kept until
 * resetRandomIds clears it, and none is created while Monitor's permissions leave random ids
 * disabled.
 */
package device.telemetry;

import android.text.TextUtils;

import com.ixnebex.util.DataUtils;

import java.security.SecureRandom;

import app.monitor.Monitor;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIds {
   public static final DeviceIds instance;

   private DeviceIds() {
   }

   // Returns the id stored under the key, creating and storing a random 8-byte hex id on first use
   private final String loadOrCreateId(String key) {
      String storedId = PreferenceStore.getStringWithDefault(key, "");
      Intrinsics.checkNotNullExpressionValue(storedId, "getString(key, \"\")");
      String id = storedId;
      // An empty stored value counts as absent, so after resetRandomIds writes "" the next read
      // generates and stores a fresh id.
      if (TextUtils.isEmpty((CharSequence)storedId)) {
         byte[] randomBytes = new byte[8];
         (new SecureRandom()).nextBytes(randomBytes);
         id = DataUtils.toHexString(randomBytes);
         Intrinsics.checkNotNullExpressionValue(id, "getHex(firstKey)");
         PreferenceStore.putString(key, id);
      }

      return id;
   }

   /**
    * Returns "" when no id has been set; unlike the random ids, nothing is generated here.
    */
   public static final String getDeviceId() {
      String deviceId = PreferenceStore.getStringWithDefault("KEY_DEVICE_ID", "");
      Intrinsics.checkNotNullExpressionValue(deviceId, "getString(KEY_DEVICE_ID, \"\")");
      return deviceId;
   }

   public static final void setDeviceId(String strDeviceId) {
      Intrinsics.checkNotNullParameter(strDeviceId, "strDeviceId");
      PreferenceStore.putString("KEY_DEVICE_ID", strDeviceId);
   }

   public static final String getRandomId1() {
      String id = "0000000000000001";
      // With random ids disabled, the fixed constant is returned and the store is neither read nor
      // written, so no id gets created.
      if (Monitor.getPermissions().isRandomIdEnabled()) {
         id = instance.loadOrCreateId("KEY_RANDOM_ID_1");
      }

      return id;
   }

   public static final String getRandomId2() {
      String id = "0000000000000001";
      if (Monitor.getPermissions().isRandomIdEnabled()) {
         id = instance.loadOrCreateId("KEY_RANDOM_ID_2");
      }

      return id;
   }

   public static final String getRandomId3() {
      String id = "0000000000000001";
      if (Monitor.getPermissions().isRandomIdEnabled()) {
         id = instance.loadOrCreateId("KEY_RANDOM_ID_3");
      }

      return id;
   }

   public static final void resetRandomIds() {
      PreferencesEditor editor = new PreferencesEditor();
      editor.putString("KEY_RANDOM_ID_1", "");
      editor.putString("KEY_RANDOM_ID_2", "");
      editor.putString("KEY_RANDOM_ID_3", "");
      editor.apply();
   }

   static {
      DeviceIds deviceIds = new DeviceIds();
      instance = deviceIds;
   }
}
