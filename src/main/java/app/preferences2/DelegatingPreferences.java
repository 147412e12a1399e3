/*
 * Forwards preference calls to another Preferences2 held in delegate, as a base for wrappers that
 * override only the calls they need to change. Each method shown passes its arguments to the
 * delegate unchanged and returns its result. It adds no caching, defaults or error handling, so
 * empty values, nulls and exceptions come straight from the delegate. The class is abstract: a
 * subclass supplies the delegate through the constructor and picks which calls to intercept. Calls
 * are forwarded one by one, so a getter overridden in a subclass does not change what other
 * forwarded calls compute inside the delegate.
 */
package app.preferences2;

import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationMappingDto;
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationResourcesDto;
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSurveyDto;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;
import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.data.api.entity.DeviceRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DelegatingPreferences implements Preferences2 {

	/**
	 * Protected and not final, so subclasses can call it directly to skip their own overrides, or
	 * assign a different delegate.
	 */
	protected Preferences2 delegate;

	/**
	 * There is no null check; a null delegate fails with a NullPointerException on the first
	 * forwarded call.
	 */
	public DelegatingPreferences(Preferences2 delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean isAppRateDone() {
		return delegate.isAppRateDone();
	}

	@Override
	public int getIntByKey(String key) {
		// With BwbPreferencesStrategy as delegate this goes to removeByPrefix, so it changes
		// storage. A subclass should not call it only to read a value.
		return delegate.getIntByKey(key);
	}

	@Override
	public String getEtag() {
		return delegate.getEtag();
	}

	@Override
	public void setVersion(int value) {
		delegate.setVersion(value);
	}

	@Override
	public void setDevice(DeviceRequest value) {
		delegate.setDevice(value);
	}

	/**
	 * With BwbPreferencesStrategy as delegate, this returns an empty map both when nothing is
	 * stored and when parsing fails.
	 */
	@Override
	public Map<String, String> getOverlayConsents() {
		return delegate.getOverlayConsents();
	}

	@Override
	public boolean isFingerprintInfo() {
		return delegate.isFingerprintInfo();
	}

	@Override
	public String getAuthToken() {
		return delegate.getAuthToken();
	}

	@Override
	public void setOverlayInformative(Map<String, String> overlayInformative) {
		delegate.setOverlayInformative(overlayInformative);
	}

	@Override
	public void setFingerprintInfo(boolean value) {
		delegate.setFingerprintInfo(value);
	}

	@Override
	public boolean isUserCanSeeBiometricActivationInfo() {
		// The strategy defaults this flag to true, so an override that reads it must expect true
		// for an unset value.
		return delegate.isUserCanSeeBiometricActivationInfo();
	}

	@Override
	public String getLoginIbmCookie() {
		return delegate.getLoginIbmCookie();
	}

	@Override
	public void setPassword(String value) {
		delegate.setPassword(value);
	}

	@Override
	public Map<String, String> getOverlayInformative() {
		return delegate.getOverlayInformative();
	}

	@Override
	public void setSurvey(ConfigurationSurveyDto value) {
		delegate.setSurvey(value);
	}

	/**
	 * The strategy never returns null here: an absent or unreadable entry gives an empty map.
	 */
	@Override
	public Map<String, Long> getConsentsDelayed() {
		return delegate.getConsentsDelayed();
	}

	@Override
	public void setEndpoints(Configuration.Endpoints endpoints) {
		delegate.setEndpoints(endpoints);
	}

	@Override
	public void setConsentsShown(Map<String, Boolean> consentsShown) {
		delegate.setConsentsShown(consentsShown);
	}

	@Override
	public void setNotificationPermissionPrompted(boolean value) {
		delegate.setNotificationPermissionPrompted(value);
	}

	@Override
	public void setObssoCookieCreationDate(Long value) {
		delegate.setObssoCookieCreationDate(value);
	}

	@Override
	public void setAuthToken(String value) {
		delegate.setAuthToken(value);
	}

	@Override
	public Long getObssoCookieCreationDate() {
		// The strategy returns 0 when no creation date is stored.
		return delegate.getObssoCookieCreationDate();
	}

	@Override
	public String getInstallationId() {
		return delegate.getInstallationId();
	}

	@Override
	public void setResources(ConfigurationResourcesDto resources) {
		delegate.setResources(resources);
	}

	@Override
	public boolean isRememberMe() {
		return delegate.isRememberMe();
	}

	@Override
	public void setRecentBrivaNor(Map<String, ArrayList<BrivaNorItem>> recentBrivaNorItems) {
		delegate.setRecentBrivaNor(recentBrivaNorItems);
	}

	@Override
	public void setConsentsDelayed(Map<String, Long> consentsDelayed) {
		delegate.setConsentsDelayed(consentsDelayed);
	}

	@Override
	public void setLoginIbmCookie(String value) {
		delegate.setLoginIbmCookie(value);
	}

	@Override
	public void setBackgroundLocationPermissionPopupStatus(int status) {
		delegate.setBackgroundLocationPermissionPopupStatus(status);
	}

	@Override
	public boolean isFirstTimePermissionSystemPopUp() {
		return delegate.isFirstTimePermissionSystemPopUp();
	}

	@Override
	public void setLoginIbmAlreadyShown(boolean value) {
		delegate.setLoginIbmAlreadyShown(value);
	}

	/**
	 * May be null, because the strategy returns null when nothing is stored or when the stored
	 * device cannot be parsed.
	 */
	@Override
	public DeviceRequest getDevice() {
		return delegate.getDevice();
	}

	@Override
	public Map<String, Boolean> getConsentsShown() {
		return delegate.getConsentsShown();
	}

	@Override
	public Map<String, Boolean> getTutorialsShown() {
		return delegate.getTutorialsShown();
	}

	@Override
	public void setActions(Map<String, String> actions) {
		delegate.setActions(actions);
	}

	@Override
	public int getBackgroundLocationPermissionPopupStatus(int defaultValue) {
		// The caller's default passes through, so the delegate decides when it applies.
		return delegate.getBackgroundLocationPermissionPopupStatus(defaultValue);
	}

	@Override
	public void setProfiledIxneBex(boolean profiledIxneBex) {
		delegate.setProfiledIxneBex(profiledIxneBex);
	}

	@Override
	public String getLastIxneBexPrivateKey() {
		return delegate.getLastIxneBexPrivateKey();
	}

	@Override
	public void setInstallationId(String value) {
		delegate.setInstallationId(value);
	}

	@Override
	public void setAccessType(int value) {
		delegate.setAccessType(value);
	}

	@Override
	public void setName(String value) {
		delegate.setName(value);
	}

	@Override
	public boolean isTermsAndConditions620() {
		return delegate.isTermsAndConditions620();
	}

	@Override
	public void setTutorialsShown(Map<String, Boolean> tutorialsShown) {
		delegate.setTutorialsShown(tutorialsShown);
	}

	@Override
	public Map<String, String> getActions() {
		// Unlike getHeadersAws, the strategy can return null here, both for an absent entry and
		// after a failure.
		return delegate.getActions();
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	@Override
	public boolean hasInstallationId() {
		// Answered by the delegate's own getInstallationId, not this class's. A subclass that
		// overrides getInstallationId must also override this to keep the two in step.
		return delegate.hasInstallationId();
	}

	@Override
	public void setUsername(String value) {
		delegate.setUsername(value);
	}

	@Override
	public int getVersion() {
		return delegate.getVersion();
	}

	@Override
	public int getAccessType() {
		// The strategy returns -1 when no access type is stored.
		return delegate.getAccessType();
	}

	@Override
	public void clearRememberMe() {
		// In the strategy this removes the key, after which isRememberMe reads false.
		delegate.clearRememberMe();
	}

	@Override
	public ConfigurationMappingDto getMappings() {
		// The strategy returns null when unset and lets malformed JSON throw, so wrappers see both
		// outcomes unchanged.
		return delegate.getMappings();
	}

	@Override
	public void setAppRateDone(boolean value) {
		delegate.setAppRateDone(value);
	}

	@Override
	public void setFirstTimePermissionSystemPopUp(boolean firstTimeAskPermission) {
		delegate.setFirstTimePermissionSystemPopUp(firstTimeAskPermission);
	}

	@Override
	public void setTermsAndConditions620(boolean value) {
		delegate.setTermsAndConditions620(value);
	}

	@Override
	public long getLastTimeAppRateDisplayed() {
		return delegate.getLastTimeAppRateDisplayed();
	}

	@Override
	public Map<String, String> getHeadersAws() {
		return delegate.getHeadersAws();
	}

	@Override
	public String getPassword() {
		return delegate.getPassword();
	}

	@Override
	public String getEncryptedPassword() {
		return delegate.getEncryptedPassword();
	}

	@Override
	public void setOverlayConsents(Map<String, String> consents) {
		delegate.setOverlayConsents(consents);
	}

	@Override
	public boolean getProfiledIxneBex(boolean defaultValue) {
		return delegate.getProfiledIxneBex(defaultValue);
	}

	@Override
	public void setEtag(String value) {
		delegate.setEtag(value);
	}

	@Override
	public void setChangePassword(Configuration.ChangePassword value) {
		delegate.setChangePassword(value);
	}

	@Override
	public void setIbmGeolocationEnabled(boolean value) {
		delegate.setIbmGeolocationEnabled(value);
	}

	@Override
	public void setEncryptedPassword(String value) {
		delegate.setEncryptedPassword(value);
	}

	@Override
	public ConfigurationResourcesDto getResources() {
		return delegate.getResources();
	}

	@Override
	public Configuration.ErrorMessages getErrorMessages() {
		return delegate.getErrorMessages();
	}

	@Override
	public boolean isNotificationPermissionPrompted() {
		return delegate.isNotificationPermissionPrompted();
	}

	@Override
	public boolean isIbmGeolocationEnabled() {
		return delegate.isIbmGeolocationEnabled();
	}

	@Override
	public void setMappings(ConfigurationMappingDto value) {
		delegate.setMappings(value);
	}

	@Override
	public void setLastIxneBexPrivateKey(String value) {
		delegate.setLastIxneBexPrivateKey(value);
	}

	@Override
	public void setHeadersAws(Map<String, String> headers) {
		delegate.setHeadersAws(headers);
	}

	@Override
	public Configuration.Endpoints getEndpoints() {
		return delegate.getEndpoints();
	}

	@Override
	public void setLastTimeAppRateDisplayed(long value) {
		delegate.setLastTimeAppRateDisplayed(value);
	}

	@Override
	public void putStringValue(String key, String value) {
		// A raw key write. With the strategy as delegate it can overwrite a value that one of the
		// named setters also manages.
		delegate.putStringValue(key, value);
	}

	@Override
	public void setErrorMessages(Configuration.ErrorMessages value) {
		delegate.setErrorMessages(value);
	}

	@Override
	public void setUserCanSeeBiometricActivationInfo(boolean value) {
		delegate.setUserCanSeeBiometricActivationInfo(value);
	}

	@Override
	public Map<String, ArrayList<BrivaNorItem>> getRecentBrivaNor() {
		return delegate.getRecentBrivaNor();
	}

	@Override
	public Configuration.ChangePassword getChangePassword() {
		return delegate.getChangePassword();
	}

	@Override
	public boolean isLoginIbmAlreadyShown() {
		return delegate.isLoginIbmAlreadyShown();
	}

	@Override
	public String getUsername() {
		return delegate.getUsername();
	}

	@Override
	public String getStringByKey(String key) {
		// The strategy returns the empty string for an absent key.
		return delegate.getStringByKey(key);
	}

	@Override
	public List<Tutorial> getTutorials() {
		// The strategy returns null after a failed parse but an empty list when nothing is stored,
		// so callers must handle both.
		return delegate.getTutorials();
	}

	@Override
	public void setTutorials(List<Tutorial> tutorials) {
		delegate.setTutorials(tutorials);
	}

	@Override
	public void clearEncryptedPassword() {
		// The strategy stores the empty string rather than removing the key, so
		// getEncryptedPassword afterwards returns the same value as when never set.
		delegate.clearEncryptedPassword();
	}
}
