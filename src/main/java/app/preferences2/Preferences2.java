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

/**
 * The stored session and settings of the app, one accessor per value. BwbPreferencesStrategy keeps
 * them in AppPreferences; DelegatingPreferences wraps another instance.
 */
public interface Preferences2 {
    boolean isAppRateDone();

    int getIntByKey(String key);

    String getEtag();

    void setVersion(int value);

    void setDevice(DeviceRequest value);

    Map<String, String> getOverlayConsents();

    boolean isFingerprintInfo();

    String getAuthToken();

    void setOverlayInformative(Map<String, String> overlayInformative);

    void setFingerprintInfo(boolean value);

    boolean isUserCanSeeBiometricActivationInfo();

    String getLoginIbmCookie();

    void setPassword(String value);

    Map<String, String> getOverlayInformative();

    void setSurvey(ConfigurationSurveyDto value);

    Map<String, Long> getConsentsDelayed();

    void setEndpoints(Configuration.Endpoints endpoints);

    void setConsentsShown(Map<String, Boolean> consentsShown);

    void setNotificationPermissionPrompted(boolean value);

    void setObssoCookieCreationDate(Long value);

    void setAuthToken(String value);

    Long getObssoCookieCreationDate();

    String getInstallationId();

    void setResources(ConfigurationResourcesDto resources);

    boolean isRememberMe();

    void setRecentBrivaNor(Map<String, ArrayList<BrivaNorItem>> recentBrivaNorItems);

    void setConsentsDelayed(Map<String, Long> consentsDelayed);

    void setLoginIbmCookie(String value);

    void setBackgroundLocationPermissionPopupStatus(int status);

    boolean isFirstTimePermissionSystemPopUp();

    void setLoginIbmAlreadyShown(boolean value);

    DeviceRequest getDevice();

    Map<String, Boolean> getConsentsShown();

    Map<String, Boolean> getTutorialsShown();

    void setActions(Map<String, String> actions);

    int getBackgroundLocationPermissionPopupStatus(int defaultValue);

    void setProfiledIxneBex(boolean profiledIxneBex);

    String getLastIxneBexPrivateKey();

    void setInstallationId(String value);

    void setAccessType(int value);

    void setName(String value);

    boolean isTermsAndConditions620();

    void setTutorialsShown(Map<String, Boolean> tutorialsShown);

    Map<String, String> getActions();

    String getName();

    boolean hasInstallationId();

    void setUsername(String value);

    int getVersion();

    int getAccessType();

    void clearRememberMe();

    ConfigurationMappingDto getMappings();

    void setAppRateDone(boolean value);

    void setFirstTimePermissionSystemPopUp(boolean firstTimeAskPermission);

    void setTermsAndConditions620(boolean value);

    long getLastTimeAppRateDisplayed();

    Map<String, String> getHeadersAws();

    String getPassword();

    String getEncryptedPassword();

    void setOverlayConsents(Map<String, String> consents);

    boolean getProfiledIxneBex(boolean defaultValue);

    void setEtag(String value);

    void setChangePassword(Configuration.ChangePassword value);

    void setIbmGeolocationEnabled(boolean value);

    void setEncryptedPassword(String value);

    ConfigurationResourcesDto getResources();

    Configuration.ErrorMessages getErrorMessages();

    boolean isNotificationPermissionPrompted();

    boolean isIbmGeolocationEnabled();

    void setMappings(ConfigurationMappingDto value);

    void setLastIxneBexPrivateKey(String value);

    void setHeadersAws(Map<String, String> headers);

    Configuration.Endpoints getEndpoints();

    void setLastTimeAppRateDisplayed(long value);

    void putStringValue(String key, String value);

    void setErrorMessages(Configuration.ErrorMessages value);

    void setUserCanSeeBiometricActivationInfo(boolean value);

    Map<String, ArrayList<BrivaNorItem>> getRecentBrivaNor();

    Configuration.ChangePassword getChangePassword();

    boolean isLoginIbmAlreadyShown();

    String getUsername();

    String getStringByKey(String key);

    List<Tutorial> getTutorials();

    void setTutorials(List<Tutorial> tutorials);

    void clearEncryptedPassword();
}
