/*
 * Holds the app's login state as a singleton created on first use. Durable values such as access
 * type, stored credentials, cookie, auth token, headers and installation id live in a
 * PersistentSession. Tenant, challenge, rollout and consent values live only in memory.
 * getInstance sets the session, then reload copies the stored values into fields, then the model
 * is registered in ModelRegistry. Each change of access type is persisted and announced twice: to
 * Observable observers as a Bundle carrying CHANGED_ACCESS_TYPE, and on the event bus. The rollout
 * from configuration decides which version popup getActivePopup returns, if any.
 */
package app.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.jetbrains.annotations.Nullable;

import app.biometric.CiphertextWrapper;
import app.biometric.KeystoreCipher;
import app.common.BusKt;
import config.AppConfig;
import app.core.DeviceInfo;
import app.credentials.ConnectivityChecker;
import app.extensions.UriKt;
import app.logging.Logger2;
import app.preferences2.BwbPreferencesStrategy;
import app.preferences2.PersistentSession;

import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.data.api.entity.SessionPopup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Model that contains login information.
 * <p>
 */
public class AccessModel extends BaseModel {

    /**
     * Created once by getInstance. Instance methods reach the session through this field rather
     * than through this, so they rely on getInstance having assigned it.
     */
    private static AccessModel INSTANCE;

    /**
     * In-memory request headers. getHeaders falls back to the session copy while this map is
     * empty.
     */
    private HashMap<String, String> headers = new HashMap<>();

    /**
     * tenantKey and tenantId are never persisted: setUsername and setTenantKey write the same
     * field, as do setPassword and setTenantId. msisdn and accountId are reloaded from the
     * session's username and password.
     */
    @Nullable
    private String msisdn, accountId, udid, tenantKey, tenantId;
    private long lastActivity;
    /**
     * Mirrors the session's access type. In storage -1 means none stored yet, handled by reload. 0
     * clears stored credentials, while 1 and 2 keep them as long as the keystore key exists.
     * ensureAccessType leaves 0 and 3 as they are.
     */
    private int accessType;
    private boolean blockedTransaction = false;

    private boolean verifyRequired = false;
    private boolean lastChecked;
    private boolean popupShown = false;

    // Challenge
    private boolean hasPendingChallenge = false;

    private String challengeId;
    private String challengeCode;
    private boolean rememberMe;
    private boolean biometricEnabled;
    private boolean dontRequestAppRate;
    private String sessionId;
    private boolean consentGiven;
    private String recoveryCode;
    private Configuration.Rollout rollout;
    private HashMap extraHeaders;
    /**
     * -1 means no popup, 0 the new-version popup, and 1 the blocking popup, as computed by
     * resolveVersionStatus.
     */
    private int popupType = -1;
    private HashMap authHeaders;
    private boolean firstAccess;
    private boolean whatsNewShown;

    private AccessModel() {
    }

    public boolean isPopupShown() {
        return popupShown;
    }

    /**
     * The order matters: the session must be set before reload reads it. reload can itself persist
     * the access type and notify observers before registration.
     */
    public static AccessModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccessModel();
            INSTANCE.setSession(new PersistentSession(new BwbPreferencesStrategy(AccessModel.class.getSimpleName())));
            INSTANCE.reload();
            ModelRegistry.INSTANCE.register(INSTANCE);
        }
        return INSTANCE;
    }

    /**
     * Fields are assigned before setAccessType. For types 1 and 2 the msisdn and account id become
     * the session's username and password. Any other type clears the stored username and encrypted
     * payload. setAccessType notifies only if the type actually changes.
     */
    public void setCredentials(String newMsisdn, String newAccountId, int newAccessType) {
        this.msisdn = newMsisdn;
        this.accountId = newAccountId;
        // access types 1 and 2 keep the credentials in the session
        if (newAccessType == 1 || newAccessType == 2) {
            INSTANCE.getSession().setUsername(newMsisdn);
            INSTANCE.getSession().setPassword(newAccountId);
        } else {
            clearCredentials();
        }
        this.setAccessType(newAccessType);
    }

    /**
     * The username and password typed in the web login page: the tenant key and id that the
     * biometric activation encrypts and the biometric splash types back into that page.
     */
    public void setUsername(String username) {
        this.tenantKey = username;
    }

    public void setPassword(String password) {
        this.tenantId = password;
    }

    public String getLoginId() {
        return INSTANCE.getSession().getUsername();
    }

    /**
     * The cookies that the login page saved, which doOpenApp hands on to the login by cookie
     * (decoded, as the login by cookie sends them).
     */
    public String getStartParams() {
        return getLoginIbmCookie(true);
    }

    public void setFirstAccess(boolean firstAccess) {
        this.firstAccess = firstAccess;
    }

    public void setWhatsNewShown(boolean whatsNewShown) {
        this.whatsNewShown = whatsNewShown;
    }

    public long getLastActivity() {
        return this.lastActivity;
    }

    public void setAuthHeaders(HashMap authHeaders) {
        this.authHeaders = authHeaders;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public HashMap<String, String> getAuthHeaders() {
        // When no auth headers were set, a new empty map is returned, so the caller never gets
        // null. Writes into that map are not kept.
        return authHeaders != null ? authHeaders : new HashMap();
    }

    public void setBlockedTransaction(boolean isBlocked) {
        this.blockedTransaction = isBlocked;
    }

    @Nullable
    public String getMsisdn() {
        return this.msisdn;
    }

    public boolean hasSessionToken() {
        return !TextUtils.isEmpty(this.getSessionToken());
    }

    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
    }

    public boolean hasHeaders() {
        // True when either the in-memory headers or the session copy hold at least one entry.
        return this.getHeaders() != null && !this.getHeaders().isEmpty();
    }

    public boolean isStoreReady() {
        // The installation id is the one setUdid writes.
        return INSTANCE.getSession() != null && INSTANCE.getSession().hasInstallationId();
    }

    public void setSessionValid(boolean sessionValid) {
        // Writes the same session flag that setFingerprintStored writes and isSessionActive reads.
        INSTANCE.getSession().setLoginIbmAlreadyShown(sessionValid);
    }

    public String getSessionToken() {
        return INSTANCE.getSession().getAuthToken();
    }

    public void setBiometricStored(boolean userCanSeeBiometricActivationInfo) {
        INSTANCE.getSession().setUserCanSeeBiometricActivationInfo(userCanSeeBiometricActivationInfo);
    }

    public boolean isVerifyRequired() {
        return verifyRequired;
    }

    public boolean isSessionStored() {
        return INSTANCE.getSession().isUserCanSeeBiometricActivationInfo();
    }

    public boolean hasStoredId() {
        // True while a payload saved by saveAccessPayload is present. clearCredentials, and
        // resetSessionIfNeeded for type 2, remove it.
        return !TextUtils.isEmpty(INSTANCE.getSession().getEncryptedPassword());
    }

    public void setPrimaryToken(String token) {
        INSTANCE.getSession().setLoginIbmCookie(token);
    }

    @Nullable
    public String getStoredMsisdn() {
        return INSTANCE.getSession().getUsername();
    }

    public void setSecondaryToken(String token) {
        INSTANCE.getSession().setName(token);
    }

    public void setFingerprintStored(boolean fingerprintStored) {
        INSTANCE.getSession().setLoginIbmAlreadyShown(fingerprintStored);
    }

    @Nullable
    public String getAuthToken() {
        HashMap headers = this.getHeaders();
        // Looks up the lowercase key only. getAllTokens writes "X-Auth-Token", which a HashMap
        // keeps as a different key.
        return headers.containsKey("x-auth-token") ? (String) headers.get("x-auth-token") : null;
    }

    public String getLoginIbmCookie(boolean encode) {
        String cookie = INSTANCE.getSession().getLoginIbmCookie();
        // True returns the stored cookie URL-decoded. False returns it exactly as stored, which
        // hasCookie uses.
        if (encode) {
            return UriKt.urlDecode(cookie);
        } else {
            return cookie;
        }
    }

    public boolean hasStoredCredentials() {
        // A non-empty username or a non-empty password alone is enough.
        return !TextUtils.isEmpty(INSTANCE.getSession().getUsername()) || !TextUtils.isEmpty(INSTANCE.getSession().getPassword());
    }

    public String getAccountName() {
        try {
            // Any exception from the session read yields an empty name.
            return INSTANCE.getSession().getName();
        } catch (Exception e) {
            return "";
        }
    }

    public void setAccountRef(Long token) {
        INSTANCE.getSession().setObssoCookieCreationDate(token);
    }

    public Long getAccountRef() {
        return INSTANCE.getSession().getObssoCookieCreationDate();

    }

    public boolean hasTenantInfo() {
        return !TextUtils.isEmpty(this.tenantId) && !TextUtils.isEmpty(this.tenantKey);
    }

    public void saveAccessPayload(CiphertextWrapper payload) {
        // The wrapper is stored as Gson JSON in the session's encrypted-password slot.
        // loadAccessPayload parses it back.
        INSTANCE.getSession().setEncryptedPassword(new Gson().toJson(payload));
    }

    public void setStoredToken(String token) {
        INSTANCE.getSession().setUsername(token);
    }

    @Nullable
    public CiphertextWrapper loadAccessPayload() {
        String encryptedUserName = INSTANCE.getSession().getEncryptedPassword();

        try {
            // A parse failure gives null. Gson also returns null for a null or empty stored
            // string.
            return (CiphertextWrapper) new Gson().fromJson(encryptedUserName, CiphertextWrapper.class);
        } catch (Throwable t) {

            return null;
        }
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public void setAccessType(int type) {
        this.applyAccessType(type, true);
    }

    /**
     * Does nothing when the type is unchanged. Otherwise it persists the type, clears credentials
     * for 0, and sends shouldNotify both as the Bundle value and as the bus payload. Example: with
     * type 1, applyAccessType(0, false) stores 0, clears the username and payload, and sends false
     * to observers and on the bus.
     */
    public void applyAccessType(int type, boolean shouldNotify) {
        if (this.accessType != type) {
            this.accessType = type;
            INSTANCE.getSession().setAccessType(type);

            if (type == 0) {
                this.clearCredentials();
            }

            // Observable delivers notifyObservers only after setChanged.
            this.setChanged();
            Bundle bundle = new Bundle();
            bundle.putBoolean("CHANGED_ACCESS_TYPE", shouldNotify);
            this.notifyObservers(bundle);
            BusKt.getEventBus().post(shouldNotify);
        }

    }

    public String getTenantKey() {
        return this.tenantKey;
    }

    public void setExtraHeaders(HashMap extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    public HashMap getExtraHeaders() {
        return this.extraHeaders;
    }

    public void setVerifyRequired(boolean verifyRequired) {
        this.verifyRequired = verifyRequired;
    }

    public int getAccessType() {
        return this.accessType;
    }

    public boolean isRememberMe() {
        return this.rememberMe;
    }

    public void setPopupShown(boolean popupShown) {
        this.popupShown = popupShown;
    }

    public Boolean getLastChecked() {
        return this.lastChecked;
    }

    @Nullable
    public String getUdid() {
        return this.udid;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // The session id is persisted in the session's etag slot, the same one setETag and getETag
        // use. reload reads it back into sessionId.
        INSTANCE.getSession().setEtag(sessionId);
    }

    public String getSessionId() {
        return this.sessionId;
    }

    @Nullable
    public String getChallengeId() {
        return this.challengeId;
    }

    public void setRecoveryCode(String recoveryCode) {
        this.recoveryCode = recoveryCode;
    }

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    @Nullable
    public String getChallengeCode() {
        return this.challengeCode;
    }

    public void setBiometricEnabled(boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
        // Persisted in the session's app-rate-done flag, which reload reads back into
        // biometricEnabled.
        INSTANCE.getSession().setAppRateDone(biometricEnabled);
    }

    public boolean isUdidValid() {
        // Needs a non-empty udid, and the stored device request's udid must equal the current
        // Android id.
        return !TextUtils.isEmpty(this.udid) && this.isUdidSynced();
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public boolean isSessionActive() {
        return INSTANCE.getSession().isLoginIbmAlreadyShown();
    }

    public int getPopupType() {
        return this.popupType;
    }

    public void setHeaders(HashMap headers) {
        // A null map is ignored, so the previous headers stay.
        if (headers != null) {
            this.headers = headers;
            INSTANCE.getSession().setHeadersAws(headers);
        }

    }

    public HashMap getHeaders() {
        HashMap headers = this.headers;
        // When the in-memory map is non-empty, the live map is returned and writes to it stick.
        // Otherwise a copy of the session headers is returned, so writes to it are not stored.
        if (headers != null && !headers.isEmpty()) {
            return this.headers;
        }
        return new HashMap<>(INSTANCE.getSession().getHeadersAws());
    }

    public boolean isPendingChallenge() {
        return this.hasPendingChallenge;
    }

    public boolean isAvailable() {
        try {
            // Any failure while reading the flag counts as unavailable.
            return INSTANCE.getSession().isTermsAndConditions620();
        } catch (Throwable t) {

            return false;
        }
    }

    public boolean hasCookie() {
        return !TextUtils.isEmpty(getLoginIbmCookie(false));
    }

    public void clearAll() {
        // Clears only the persisted cookie, token and headers. The in-memory headers field is not
        // touched, so getHeaders keeps returning it while it is non-empty.
        INSTANCE.getSession().setLoginIbmCookie("");
        INSTANCE.getSession().setAuthToken("");
        INSTANCE.getSession().setHeadersAws(new HashMap());
    }

    /**
     * Example: headers {a=b}, token "t", stored cookie "x%3Dy", cookies enabled → {a=b,
     * X-Auth-Token=t, cookie=x=y}. An empty token or cookie is simply left out.
     */
    public HashMap<String, String> getAllTokens() {
        HashMap headers = this.getHeaders();
        String token = this.getSessionToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("X-Auth-Token", token);
        }

        String cookie = getLoginIbmCookie(true);
        if (!TextUtils.isEmpty(cookie) && !AppConfig.INSTANCE.isCookieDisabled()) {
            headers.put("cookie", getLoginIbmCookie(true));
        }

        return headers;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    public void clearUdid() {
        this.setUdid("");
    }

    public void setRefreshToken(String refreshToken) {
        // A null token is ignored, but an empty string still overwrites the stored one.
        if (refreshToken != null) {
            INSTANCE.getSession().setAuthToken(refreshToken);
        }
    }

    /**
     * Reads the same session slot as getSessionToken.
     */
    public String getRefreshToken() {
        return INSTANCE.getSession().getAuthToken();
    }

    /**
     * The ETag of the last configuration fetched, sent back as If-None-Match.
     */
    public String getETag() {
        return INSTANCE.getSession().getEtag();
    }

    public void setETag(String etag) {
        INSTANCE.getSession().setEtag(etag);
    }

    public void setDontRequestAppRate(boolean dontRequestAppRate) {
        this.dontRequestAppRate = dontRequestAppRate;
    }

    public void clearCredentials() {
        // The session password that setCredentials wrote is left in place.
        INSTANCE.getSession().setUsername("");
        INSTANCE.getSession().setEncryptedPassword("");
    }

    public void clearTenant() {
        this.tenantId = "";
        this.tenantKey = "";
        // Extra headers become an empty map rather than null.
        this.extraHeaders = new HashMap();
    }

    public boolean isBlockedTransaction() {
        return this.blockedTransaction;
    }

    public void clearChallenge() {
        this.hasPendingChallenge = false;
        this.challengeId = null;
        this.challengeCode = null;
    }

    public void setUdid(@Nullable String udid) {
        this.udid = udid;
        // Also persisted as the installation id, which isStoreReady checks and reload reads back.
        INSTANCE.getSession().setInstallationId(udid);
    }

    /**
     * Notify to update fragment UI associated to modifications on access method
     */
    public void notifyAccessChanged() {
        this.setChanged();
        Bundle bundle = new Bundle();
        bundle.putBoolean("CHANGED_ACCESS_TYPE", true);
        this.notifyObservers(bundle);
        BusKt.getEventBus().post(Boolean.TRUE);
    }

    private boolean isUdidSynced() {

        try {
            // Compares the udid of DeviceModel's stored request with the current Android id. Any
            // failure, such as no stored request, is logged and counts as not synced.
            return DeviceModel.getInstance().getDeviceRequest().deviceUdid.equals(DeviceInfo.getAndroidId());
        } catch (Throwable t) {
            Logger2.error("AccessModel.isLastSentUdidUpdated() failed with error: %s", t.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Returns true when connected and false when offline or when the check throws. While
     * connected, any type other than 0 or 3 drops to 0. Example: connected with type 2 →
     * setAccessType(0) clears credentials, notifies, and returns true.
     */
    public boolean ensureAccessType() {
        try {

            if (ConnectivityChecker.isConnected()) {
                int currentType = this.accessType;
                if (currentType != 0 && currentType != 3) {
                    setAccessType(0);
                    return true;
                }

                return true;
            }

        } catch (Throwable t) {
            Logger2.log(t.getLocalizedMessage());
        }

        return false;
    }

    public void setRollout(Configuration.Rollout rollout) {
        this.rollout = rollout;
        // popupType is recomputed on every rollout set. reload resets both the rollout and
        // popupType.
        popupType = this.resolveVersionStatus();
    }

    @Nullable
    public SessionPopup getActivePopup() {
        // rollout is dereferenced only for 0 and 1, which resolveVersionStatus returns only when a
        // rollout is set.
        switch (popupType) {
            case 1:
                return rollout.getBlockingPopup();
            case 0:
                return rollout.getNewVersionPopup();
            default:
                return null;
        }
    }

    /**
     * Example: app "2.3.1" → 20301. With min "2.4.0" (20400) the result is 1, blocking. With min
     * "2.0.0" and max "2.5.0" it is 0, update suggested. A current version at or above max gives
     * -1. Any version that fails to parse gives -1.
     */
    private int resolveVersionStatus() {
        if (this.rollout != null) {
            Integer currentVersion = parseVersion(DeviceInfo.getAppVersion());
            Integer minSupportedVersion = parseVersion(this.rollout.getMinSupportedVersion());
            Integer maxSupportedVersion = parseVersion(this.rollout.getMaxSupportedVersion());
            if (currentVersion != null && minSupportedVersion != null && maxSupportedVersion != null) {
                if (currentVersion < minSupportedVersion) {
                    // Blocco
                    return 1;
                } else {
                    // Aggiornamento consigliato
                    return currentVersion < maxSupportedVersion ? 0 : -1;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    // "major.minor.patch" -> major * 10000 + minor * 100 + patch
    private static Integer parseVersion(String version) {
        // Example: "3.12.5" → 3*10000 + 12*100 + 5 = 31205. An empty string, a part count other
        // than three, or a non-numeric part gives null.
        if (!TextUtils.isEmpty(version)) {
            List ver = Arrays.asList(version.split("\\."));
            if (ver.size() == 3) {
                try {
                    int versionNumber = Integer.parseInt((String) ver.get(0)) * 10000
                            + Integer.parseInt((String) ver.get(1)) * 100
                            + Integer.parseInt((String) ver.get(2));

                    return versionNumber;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }

        return null;
    }

    @Override
    public void reload() {
        // The session's etag slot holds the session id written by setSessionId.
        this.sessionId = INSTANCE.getSession().getEtag();
        this.udid = INSTANCE.getSession().getInstallationId();
        this.accessType = INSTANCE.getSession().getAccessType();
        // -1: no access type stored yet, derive it from the remember-me flag
        if (this.accessType == -1) {
            if (INSTANCE.getSession().isRememberMe()) {
                this.accessType = 1;
            } else {
                this.accessType = 0;
            }

            INSTANCE.getSession().setAccessType(this.accessType);
            INSTANCE.getSession().clearRememberMe();
            this.setChanged();
            Bundle bundle = new Bundle();
            bundle.putBoolean("CHANGED_ACCESS_TYPE", true);
            this.notifyObservers(bundle);
            BusKt.getEventBus().post(Boolean.TRUE);
        }

        // Runs after the migration, so a migrated 1 without the keystore key still falls to 0.
        this.resetAccessIfNeeded();
        this.msisdn = INSTANCE.getSession().getUsername();
        this.accountId = INSTANCE.getSession().getPassword();
        this.biometricEnabled = INSTANCE.getSession().isAppRateDone();
        this.lastActivity = INSTANCE.getSession().getLastTimeAppRateDisplayed();
        // Consent, rollout and popup type are never persisted and start over on every reload.
        this.consentGiven = false;
        this.rollout = null;
        this.popupType = -1;
    }

    private void resetAccessIfNeeded() {
        // Types 1 and 2 require the keystore key "credentials_key_name". Without it the type drops
        // to 0, which also clears the stored credentials.
        if ((this.getAccessType() == 1 || this.getAccessType() == 2)
                && !this.hasCredential("credentials_key_name")) {
            this.setAccessType(0);
        }

    }

    private boolean hasCredential(String credentialName) {
        return KeystoreCipher.INSTANCE.keyExists(credentialName);
    }

    public void clearPrimaryToken() {
        INSTANCE.getSession().setLoginIbmCookie("");
    }

    public void resetSessionIfNeeded() {
        // Only type 2 drops the encrypted payload. The username stays.
        if (this.getAccessType() == 2) {
            INSTANCE.getSession().clearEncryptedPassword();
        }

    }

    public void setChallenge(String challengeId, String challengeCode, boolean rememberMe) {
        // The challenge stays pending until clearChallenge.
        this.hasPendingChallenge = true;
        this.challengeId = challengeId;
        this.challengeCode = challengeCode;
        this.rememberMe = rememberMe;
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    public void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }

    public String getRecoveryCode() {
        return recoveryCode;
    }

    public void setLastActivity(long lastActivity) {
        this.lastActivity = lastActivity;
        // Persisted in the session's app-rate display time, which reload reads back into
        // lastActivity.
        getSession().setLastTimeAppRateDisplayed(lastActivity);
    }

    public void setLastChecked(Boolean aBoolean) {
        this.lastChecked = aBoolean;
    }
}
