/*
 * Persists app settings, user session values and cached remote configuration in the AppPreferences
 * singleton, with one fixed key per value. Booleans, ints, longs and strings go through the
 * store's typed getters and putters, which fall back to a default when the key is absent. Objects,
 * lists and maps are turned into JSON strings with Gson on write and parsed back on read. Most
 * JSON readers catch any failure, log it, remove the bad key and return an empty collection or
 * null. A corrupt entry is therefore dropped instead of breaking every later read.
 */
package app.preferences2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationMappingDto;
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationResourcesDto;
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSurveyDto;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;
import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;

import app.logging.Logger;
import app.preferences.AppPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BwbPreferencesStrategy implements Preferences2 {

	private final String storeName;

	public BwbPreferencesStrategy(String storeName) {
		this.storeName = storeName;
	}

	//region mapping-response
	@Override
	public ConfigurationMappingDto getMappings() {
		// Gson turns the empty default string into null, so this returns null until setMappings
		// has stored something. There is no catch here, so malformed stored JSON throws to the
		// caller.
		return new Gson().fromJson(AppPreferences.getInstance().getString("mappings", ""), ConfigurationMappingDto.class);
	}

	@Override
	public void setMappings(ConfigurationMappingDto serverMappings) {
		String mappings = new Gson().toJson(serverMappings);
		AppPreferences.getInstance().putString("mappings", mappings);
	}
	//endregion

	//region bwb-dashboard
	@Override
	public boolean isNotificationPermissionPrompted() {
		return AppPreferences.getInstance().getBoolean("notificationPermissionPrompted", false);
	}

	@Override
	public void setNotificationPermissionPrompted(boolean value) {
		AppPreferences.getInstance().putBoolean("notificationPermissionPrompted", value);
	}

	@Override
	public boolean isFirstTimePermissionSystemPopUp() {
		// Absent key reads as false, so the flag counts as unset until a setter writes true.
		return AppPreferences.getInstance().getBoolean("firstTimePermissionSystemPopUp", false);
	}

	@Override
	public void setFirstTimePermissionSystemPopUp(boolean firstTimeAskPermission) {
		AppPreferences.getInstance().putBoolean("firstTimePermissionSystemPopUp", firstTimeAskPermission);
	}

	@Override
	public boolean isAppRateDone() {
		return AppPreferences.getInstance().getBoolean("app_rate_done", false);
	}

	@Override
	public void setAppRateDone(boolean value) {
		AppPreferences.getInstance().putBoolean("app_rate_done", value);
	}

	@Override
	public long getLastTimeAppRateDisplayed() {
		// Returns 0 when nothing has been stored. The value is whatever long the caller last
		// passed to the setter.
		return AppPreferences.getInstance().getLong("last_time_app_rate_displayed", 0);
	}

	@Override
	public void setLastTimeAppRateDisplayed(long value) {
		AppPreferences.getInstance().putLong("last_time_app_rate_displayed", value);
	}

	@Override
	public String getEncryptedPassword() {
		return AppPreferences.getInstance().getString("encryptedPassword", "");
	}

	@Override
	public void setEncryptedPassword(String encryptedPassword) {
		AppPreferences.getInstance().putString("encryptedPassword", encryptedPassword);
	}

	@Override
	public void clearEncryptedPassword() {
		// Writes the empty string instead of removing the key, so getEncryptedPassword then
		// returns the same empty value as for a password that was never set.
		AppPreferences.getInstance().putString("encryptedPassword", "");
	}

	@Override
	public void setProfiledIxneBex(boolean value) {
		AppPreferences.getInstance().putBoolean("profiledIxneBex", value);
	}

	@Override
	public boolean getProfiledIxneBex(boolean defaultValue) {
		// The caller's default is used only when the key is absent; a stored false is returned as
		// false.
		return AppPreferences.getInstance().getBoolean("profiledIxneBex", defaultValue);
	}

	@Override
	public void setLastIxneBexPrivateKey(String value) {
		AppPreferences.getInstance().putString("lastIxneBexPrivateKey", value);
	}

	@Override
	public String getLastIxneBexPrivateKey() {
		return AppPreferences.getInstance().getString("lastIxneBexPrivateKey", "");
	}

	@Override
	public void setTutorialsShown(Map<String, Boolean> value) {
		// The anonymous TypeToken subclass keeps the generic type that erasure would drop, so Gson
		// serializes the value as a Map<String, Boolean>.
		Type temp = new TypeToken<Map<String, Boolean>>() {
		}.getType();
		AppPreferences.getInstance().putString("Tutorials_Shown", new Gson().toJson(value, temp));
	}

	@Override
	public Map<String, Boolean> getTutorialsShown() {
		try {
			Type temp = new TypeToken<Map<String, Boolean>>() {
			}.getType();
			// An absent entry reads as the empty string, which Gson parses to null. The check
			// below turns that into an empty map, so nothing stored gives {} rather than null.
			Map<String, Boolean> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("Tutorials_Shown", ""), temp);
			if (resultBean == null)
				resultBean = new HashMap<>();
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getTutorialsShown() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Tutorials_Shown");
			return new HashMap<>();
		}
	}

	@Override
	public int getBackgroundLocationPermissionPopupStatus(int default_status) {
		// The caller picks the default, which is returned only when no status has been stored.
		return AppPreferences.getInstance().getInt("backgroundLocationPermissionPopupStatus", default_status);
	}

	@Override
	public void setBackgroundLocationPermissionPopupStatus(int status) {
		AppPreferences.getInstance().putInt("backgroundLocationPermissionPopupStatus", status);
	}
	//endregion

	//region bwb-update
	@Override
	public void setSurvey(ConfigurationSurveyDto value) {
		AppPreferences.getInstance().putString("Survey", new Gson().toJson(value));
	}

	@Override
	public void setTutorials(List<Tutorial> value) {
		// Serialized by the list's runtime class without a TypeToken; getTutorials reads it back
		// with a List<Tutorial> token.
		AppPreferences.getInstance().putString("Tutorials", new Gson().toJson(value));
	}

	@Override
	public List<Tutorial> getTutorials() {
		try {
			Type temp = new TypeToken<List<Tutorial>>() {
			}.getType();
			// An empty or absent entry parses to null and is replaced below by an empty list.
			List<Tutorial> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("Tutorials", ""), temp);
			if (resultBean == null)
				resultBean = new ArrayList<>();
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getTutorials() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Tutorials");
			// On failure the key is removed but null is returned, unlike the map readers. Callers
			// can therefore get an empty list, a filled list or null.
			return null;
		}
	}

	@Override
	public void setConsentsDelayed(Map<String, Long> value) {
		// The token matters on the reading side. Without it, Gson would build numbers as Double,
		// so a stored {"x":5} would come back as 5.0 instead of the Long 5.
		Type temp = new TypeToken<Map<String, Long>>() {
		}.getType();
		AppPreferences.getInstance().putString("Consents_Delayed_530", new Gson().toJson(value, temp));
	}

	@Override
	public Map<String, Long> getConsentsDelayed() {
		try {
			Type temp = new TypeToken<Map<String, Long>>() {
			}.getType();
			// Same pattern as getTutorialsShown: absent means an empty map, and an unreadable
			// entry is removed and also yields an empty map.
			Map<String, Long> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("Consents_Delayed_530", ""), temp);
			if (resultBean == null)
				resultBean = new HashMap<>();
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getConsentsDelayed() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Consents_Delayed_530");
			return new HashMap<>();
		}
	}

	@Override
	public void setConsentsShown(Map<String, Boolean> value) {
		Type temp = new TypeToken<Map<String, Boolean>>() {
		}.getType();
		AppPreferences.getInstance().putString("Consents_Shown_530", new Gson().toJson(value, temp));
	}

	@Override
	public Map<String, Boolean> getConsentsShown() {
		try {
			Type temp = new TypeToken<Map<String, Boolean>>() {
			}.getType();
			Map<String, Boolean> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("Consents_Shown_530", ""), temp);
			if (resultBean == null)
				resultBean = new HashMap<>();
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getConsentsShown() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Consents_Shown_530");
			return new HashMap<>();
		}
	}

	@Override
	public boolean isLoginIbmAlreadyShown() {
		return AppPreferences.getInstance().getBoolean("loginIbmAlreadyShown", false);
	}

	@Override
	public void setLoginIbmAlreadyShown(boolean value) {
		AppPreferences.getInstance().putBoolean("loginIbmAlreadyShown", value);
	}

	@Override
	public ConfigurationResourcesDto getResources() {
		try {
			// Returns null when nothing is stored, because Gson maps the empty default to null. A
			// parse failure also yields null after removing the key, so null alone cannot tell the
			// two cases apart.
			return new Gson().fromJson(AppPreferences.getInstance().getString("Resources", ""), ConfigurationResourcesDto.class);
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getresources() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Resources");
			return null;
		}
	}

	@Override
	public void setResources(ConfigurationResourcesDto value) {
		AppPreferences.getInstance().putString("Resources", new Gson().toJson(value));
	}

	@Override
	public Configuration.ChangePassword getChangePassword() {
		// Like getMappings, this has no catch: null when unset, and an exception for malformed
		// JSON.
		return new Gson().fromJson(AppPreferences.getInstance().getString("ChangePassword", ""), Configuration.ChangePassword.class);
	}

	@Override
	public void setChangePassword(Configuration.ChangePassword value) {
		AppPreferences.getInstance().putString("ChangePassword", new Gson().toJson(value));
	}

	@Override
	public Configuration.ErrorMessages getErrorMessages() {
		try {
			// Null when nothing is stored. On failure the key is dropped so the next
			// setErrorMessages starts from a clean slot.
			return new Gson().fromJson(AppPreferences.getInstance().getString("ErrorMessages", ""), Configuration.ErrorMessages.class);
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getErrorMessages() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("ErrorMessages");
			return null;
		}
	}

	@Override
	public void setErrorMessages(Configuration.ErrorMessages value) {
		AppPreferences.getInstance().putString("ErrorMessages", new Gson().toJson(value));
	}

	@Override
	public Configuration.Endpoints getEndpoints() {
		try {
			// Null both when no endpoints were stored and after an unreadable entry has been
			// removed.
			return new Gson().fromJson(AppPreferences.getInstance().getString("Endpoints", ""), Configuration.Endpoints.class);
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getEndpoints() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Endpoints");
			return null;
		}
	}

	@Override
	public void setEndpoints(Configuration.Endpoints value) {
		AppPreferences.getInstance().putString("Endpoints", new Gson().toJson(value));
	}

	@Override
	public Map<String, String> getActions() {
		try {
			Type temp = new TypeToken<Map<String, String>>() {
			}.getType();
			// A missing entry is not replaced with an empty map here, unlike getHeadersAws. The
			// method returns null both when nothing is stored and after a failure.
			return new Gson().fromJson(AppPreferences.getInstance().getString("Actions", ""), temp);
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getActions() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Actions");
			return null;
		}
	}

	@Override
	public void setActions(Map<String, String> value) {
		// Written without a TypeToken; the map's runtime class decides the JSON, which getActions
		// reads back with the Map<String, String> token.
		AppPreferences.getInstance().putString("Actions", new Gson().toJson(value));
	}

	@Override
	public DeviceRequest getDevice() {
		try {
			// Reads the key "Device_NEW", the same one setDevice writes. Null when unset or after
			// a failed parse removes the entry.
			return new Gson().fromJson(AppPreferences.getInstance().getString("Device_NEW", ""), DeviceRequest.class);
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getDevice() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("Device_NEW");
			return null;
		}
	}

	@Override
	public void setDevice(DeviceRequest device) {
		AppPreferences.getInstance().putString("Device_NEW", new Gson().toJson(device));
	}

	@Override
	public Map<String, String> getHeadersAws() {
		try {
			Type temp = new TypeToken<Map<String, String>>() {
			}.getType();
			// Absent entry parses to null, and the check below turns it into an empty map. Callers
			// get a map on every path, including the catch.
			Map<String, String> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("headersAws", ""), temp);
			if (resultBean == null)
				resultBean = new HashMap<>();
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getHeadersAws() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("headersAws");
			return new HashMap<>();
		}
	}

	@Override
	public void setHeadersAws(Map<String, String> value) {
		Type temp = new TypeToken<Map<String, String>>() {
		}.getType();
		// The explicit token keeps the JSON in the same shape that getHeadersAws parses.
		AppPreferences.getInstance().putString("headersAws", new Gson().toJson(value, temp));
	}
	//endregion

	//region bwb-updateStore
	@Override
	public void setEtag(String value) {
		AppPreferences.getInstance().putString("ETAG", value);
	}

	@Override
	public String getEtag() {
		// Empty string when no ETag has been stored.
		return AppPreferences.getInstance().getString("ETAG", "");
	}

	@Override
	public void setInstallationId(String value) {
		AppPreferences.getInstance().putString("installationID", value);
	}

	@Override
	public String getInstallationId() {
		// Empty string when never set; hasInstallationId relies on this default.
		return AppPreferences.getInstance().getString("installationID", "");
	}
	//endregion

	//region bwb-user
	@Override
	public void setPassword(String value) {
		AppPreferences.getInstance().putString("password", value);
	}

	@Override
	public String getPassword() {
		return AppPreferences.getInstance().getString("password", "");
	}

	@Override
	public void setName(String value) {
		AppPreferences.getInstance().putString("name", value);
	}

	@Override
	public String getName() {
		return AppPreferences.getInstance().getString("name", "");
	}

	@Override
	public void setUsername(String value) {
		AppPreferences.getInstance().putString("username", value);
	}

	@Override
	public String getUsername() {
		return AppPreferences.getInstance().getString("username", "");
	}

	@Override
	public void setAccessType(int value) {
		AppPreferences.getInstance().putInt("accessType", value);
	}

	@Override
	public int getAccessType() {
		// -1 is the result when no access type has been stored.
		return AppPreferences.getInstance().getInt("accessType", -1);
	}

	@Override
	public void setAuthToken(String value) {
		AppPreferences.getInstance().putString("authToken", value);
	}

	@Override
	public String getAuthToken() {
		return AppPreferences.getInstance().getString("authToken", "");
	}

	@Override
	public void setLoginIbmCookie(String value) {
		AppPreferences.getInstance().putString("loginIbmCookie", value);
	}

	@Override
	public String getLoginIbmCookie() {
		return AppPreferences.getInstance().getString("loginIbmCookie", "");
	}

	@Override
	public void setObssoCookieCreationDate(Long value) {
		AppPreferences.getInstance().putLong("obssoCookieCreationDate", value);
	}

	@Override
	public Long getObssoCookieCreationDate() {
		// 0 when the key is absent, so the default path never yields null.
		return AppPreferences.getInstance().getLong("obssoCookieCreationDate", 0);
	}

	@Override
	public void setIbmGeolocationEnabled(boolean value) {
		AppPreferences.getInstance().putBoolean("ibmGeolocationEnabled", value);
	}

	@Override
	public boolean isIbmGeolocationEnabled() {
		return AppPreferences.getInstance().getBoolean("ibmGeolocationEnabled", false);
	}

	@Override
	public void setVersion(int version) {
		AppPreferences.getInstance().putInt("version", version);
	}

	@Override
	public int getVersion() {
		// 0 when no version has been stored.
		return AppPreferences.getInstance().getInt("version", 0);
	}
	//endregion

	//region bwb-credit-card
	@Override
	public void setOverlayConsents(Map<String, String> value) {
		try {
			Type temp = new TypeToken<Map<String, String>>() {
			}.getType();
			// Serialization happens inside the try, so a failure is only logged and any earlier
			// stored value stays as it was.
			AppPreferences.getInstance().putString("Overlay_Consents", new Gson().toJson(value, temp));
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy setOverlayConsents() failed with error: %s", error.getLocalizedMessage());
		}

	}

	@Override
	public Map<String, String> getOverlayConsents() {
		try {
			Type temp = new TypeToken<Map<String, String>>() {
			}.getType();
			Map<String, String> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("Overlay_Consents", ""), temp);
			if (resultBean == null)
				resultBean = new HashMap<>();
			// Returns an empty map for an absent entry, so callers always get a map.
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy getOverlayConsents() failed with error: %s", error.getLocalizedMessage());
			// This catch does not remove the key, so an unreadable entry stays stored and each
			// read returns an empty map until a new value is written.
			return new HashMap<>();
		}
	}

	@Override
	public void setOverlayInformative(Map<String, String> value) {
		try {
			Type temp = new TypeToken<Map<String, String>>() {
			}.getType();
			// A failure is only logged and leaves the previous Overlay_Informative value in place.
			AppPreferences.getInstance().putString("Overlay_Informative", new Gson().toJson(value, temp));
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy setOverlayConsents() failed with error: %s", error.getLocalizedMessage());
		}
	}

	@Override
	public Map<String, String> getOverlayInformative() {
		try {
			Type temp = new TypeToken<Map<String, String>>() {
			}.getType();
			Map<String, String> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("Overlay_Informative", ""), temp);
			if (resultBean == null)
				resultBean = new HashMap<>();
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy getOverlayConsents() failed with error: %s", error.getLocalizedMessage());
			// As in getOverlayConsents, the stored string is kept after a failed parse.
			return new HashMap<>();
		}
	}
	//endregion

	//region bwb-duplicate
	@Override
	public boolean isRememberMe() {
		// Absent key reads as false, which is also the state after clearRememberMe.
		return AppPreferences.getInstance().getBoolean("rememberMe", false);
	}
	//endregion

	//region bwb
	@Override
	public void clearRememberMe() {
		// Removes the key instead of writing false, so isRememberMe falls back to its false
		// default.
		AppPreferences.getInstance().remove("rememberMe");
	}

	@Override
	public void setRecentBrivaNor(Map<String, ArrayList<BrivaNorItem>> value) {
		Type temp = new TypeToken<Map<String, ArrayList<BrivaNorItem>>>() {
		}.getType();
		// The nested ArrayList<BrivaNorItem> type in the token lets Gson rebuild the item objects
		// on read instead of generic maps.
		AppPreferences.getInstance().putString("recentBrivaNor", new Gson().toJson(value, temp));
	}

	/**
	 * The ids of the notifications read, one list per key (NotificationsStore keys them by user):
	 * the resilience notifications' read map.
	 */
	public Map<String, ArrayList<String>> getReadMessageIds() {
		return getResilienceNotificationsRead();
	}

	public void setReadMessageIds(String key, ArrayList<String> ids) {
		// Replaces only the list under key. The other keys keep their lists because
		// setResilienceNotificationRead reads the whole map, changes one entry and writes the map
		// back.
		setResilienceNotificationRead(key, ids);
	}

	@Override
	public Map<String, ArrayList<BrivaNorItem>> getRecentBrivaNor() {
		try {
			Type temp = new TypeToken<Map<String, ArrayList<BrivaNorItem>>>() {
			}.getType();
			// Absent entry parses to null and becomes an empty map below.
			Map<String, ArrayList<BrivaNorItem>> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("recentBrivaNor", ""), temp);
			if (resultBean == null) {
				resultBean = new HashMap<>();
			}
			return resultBean;
		} catch (Exception ex) {
			Logger.d(ex.getLocalizedMessage());
			AppPreferences.getInstance().remove("recentBrivaNor");
			return new HashMap<>();
		}
	}

	@Override
	public boolean isFingerprintInfo() {
		return AppPreferences.getInstance().getBoolean("fingerprintInfo", false);
	}

	@Override
	public void setFingerprintInfo(boolean value) {
		AppPreferences.getInstance().putBoolean("fingerprintInfo", value);
	}

	@Override
	public boolean isUserCanSeeBiometricActivationInfo() {
		// Defaults to true, unlike the other flags here, so the info counts as visible until
		// something stores false.
		return AppPreferences.getInstance().getBoolean("userCanSeeBiometricActivationInfo", true);
	}

	@Override
	public void setUserCanSeeBiometricActivationInfo(boolean value) {
		AppPreferences.getInstance().putBoolean("userCanSeeBiometricActivationInfo", value);
	}

	/**
	 * Reads the whole stored map, puts one entry, then writes the whole map back. For example,
	 * with {"a":["1"]} stored, a call with ("b", ["2"]) stores {"a":["1"],"b":["2"]}. If the
	 * stored JSON is unreadable, the getter removes it first and the result holds only "b". A
	 * second call with "a" replaces a's list rather than appending.
	 */
	public void setResilienceNotificationRead(String notificationID, ArrayList<String> notificationInnerList) {
		Type temp = new TypeToken<Map<String, ArrayList<String>>>() {
		}.getType();
		Map<String, ArrayList<String>> notificationsReadMap = getResilienceNotificationsRead();
		notificationsReadMap.put(notificationID, notificationInnerList);
		AppPreferences.getInstance().putString("resilienceNotificationsReadMap", new Gson().toJson(notificationsReadMap, temp));
	}

	/**
	 * Shared by setResilienceNotificationRead and getReadMessageIds. It always returns a mutable
	 * map, empty when nothing is stored or parsing fails, so callers can put into it directly.
	 */
	public Map<String, ArrayList<String>> getResilienceNotificationsRead() {
		try {
			Type temp = new TypeToken<Map<String, ArrayList<String>>>() {
			}.getType();
			Map<String, ArrayList<String>> resultBean = new Gson().fromJson(AppPreferences.getInstance().getString("resilienceNotificationsReadMap", ""), temp);
			if (resultBean == null)
				resultBean = new HashMap<>();
			return resultBean;
		} catch (Throwable error) {
			Logger.d("BWBPreferencesStrategy method getResilienceNotificationsRead() failed with error: " + "%s", error.getLocalizedMessage());
			AppPreferences.getInstance().remove("resilienceNotificationsReadMap");
			return new HashMap<>();
		}
	}

	@Override
	public void setTermsAndConditions620(boolean value) {
		AppPreferences.getInstance().putBoolean("termsAndConditions620", value);
	}

	@Override
	public boolean isTermsAndConditions620() {
		return AppPreferences.getInstance().getBoolean("termsAndConditions620", false);
	}

	@Override
	public int getIntByKey(String key) {
		// AppPreferences' int by key is removeByPrefix: FeStorage.deleteAllJsonObjects removes
		// every "fe_storage_" value and gets their count.
		return AppPreferences.getInstance().removeByPrefix(key);
	}

	@Override
	public void putStringValue(String key, String value) {
		// Writes under any caller-given key. A key such as "ETAG" overwrites the value that the
		// matching named setter owns.
		AppPreferences.getInstance().putString(key, value);
	}

	@Override
	public String getStringByKey(String key) {
		// Returns the empty string for an absent key, like the named string getters.
		return AppPreferences.getInstance().getString(key, "");
	}

	@Override
	public boolean hasInstallationId() {
		// True only for a non-empty stored id. getInstallationId is called twice, reading the
		// store each time.
		return getInstallationId() != null && !getInstallationId().isEmpty();
	}
	//endregion
}
