package manager;

import app.model.AccessModel;
import app.remoteconfig.ConfigurationStore;
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationSettingsDto;
import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;

/**
 * The session as the activity reads it: tokens and cookies from AccessModel, and the flags of the
 * current run of the app (opened, home shown, open pending, login attempts).
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private boolean appOpened;
    private boolean homeShown;
    private boolean loginError;
    private int loginAttempts;
    private Boolean sessionRestored = Boolean.FALSE;

    public static SessionManager getInstance() {
        return instance;
    }

    private AccessModel access() {
        return AccessModel.getInstance();
    }

    public String getAccessToken() {
        return access().getSessionToken();
    }

    public boolean hasAccessToken() {
        return access().hasSessionToken();
    }

    public boolean hasCookie() {
        return access().hasCookie();
    }

    /** The login cookie of an earlier login is kept; without it the app opens for anonymous use. */
    public boolean isIbmCookieSaved() {
        return access().hasCookie();
    }

    public String getRefreshToken() {
        return access().getRefreshToken();
    }

    /** The customer id of the user's profile (empty before the profile is loaded); AccessModel's account id is the password. */
    public String getCustomerId() {
        return UserModel.INSTANCE.getCustomerId();
    }

    public String getUsername() {
        return access().getMsisdn();
    }

    public String getBaseUrl() {
        return ApiClient.getBaseUrl();
    }

    /** The login page, where a session that has expired is renewed. */
    public String getSessionExpiredPath() {
        return "login";
    }

    public boolean isRefreshTokenEnabled() {
        ConfigurationSettingsDto settings = ConfigurationStore.INSTANCE.getSettings();
        return settings != null && Boolean.TRUE.equals(settings.isRefreshTokenEnabled());
    }

    /** A session popup has been shown: a rollout popup of the configuration, or one that blocked the open flow. */
    public boolean isRolloutShown() {
        return access().isPopupShown() || access().isBlockedTransaction();
    }

    /** The open flow that a session popup blocked (AccessPresenter.doOpenApp) waits to run again. */
    public boolean isOpenAppPending() {
        return access().isBlockedTransaction();
    }

    public void setOpenAppPending(boolean pending) {
        access().setBlockedTransaction(pending);
    }

    public boolean isAppOpened() {
        return appOpened;
    }

    public void setAppOpened(boolean opened) {
        appOpened = opened;
    }

    public boolean isHomeShown() {
        return homeShown;
    }

    public void setHomeShown(boolean shown) {
        homeShown = shown;
    }

    public int getLoginAttempts() {
        return loginAttempts;
    }

    public void setLoginAttempts(int attempts) {
        loginAttempts = attempts;
    }

    public boolean hasLoginError() {
        return loginError;
    }

    public void clearLoginError() {
        loginError = false;
    }

    public Boolean getSessionRestored() {
        return sessionRestored;
    }

    public void setSessionRestored(Boolean restored) {
        sessionRestored = restored;
    }
}
