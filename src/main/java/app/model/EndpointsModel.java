/*
 * Holds the configuration's endpoint set, change-password settings and error messages in its own
 * preference store. reload reads them back on the first getInstance. Each setter updates the
 * field, persists it and notifies observers without an argument. The URL getters all delegate to
 * the endpoints object, so they throw until endpoints have been stored or set. Unlike the other
 * models here, getInstance does not register this model in ModelRegistry.
 */
package app.model;

import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;

import app.preferences2.BwbPreferencesStrategy;

public class EndpointsModel extends BaseModel {
    /**
     * Created on the first getInstance call, after which reload fills the three fields from the
     * session.
     */
    private static EndpointsModel INSTANCE;

    /**
     * Null until a configuration is stored. Every URL getter dereferences it.
     */
    private Configuration.Endpoints endpoints;
    private Configuration.ChangePassword changePassword;
    private Configuration.ErrorMessages errorMessages;

    public static EndpointsModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EndpointsModel();
            INSTANCE.setSession(new BwbPreferencesStrategy(EndpointsModel.class.getSimpleName()));
            INSTANCE.reload();
        }
        return INSTANCE;
    }

    public String getAccountManagementAssetDetailUrl() {
        return this.endpoints.getAccountManagementAssetDetail();
    }

    public String getAccountManagementAssetUrl() {
        return this.endpoints.getAccountManagementAsset();
    }

    public String getAccountManagementUrl() {
        return this.endpoints.getAccountManagement();
    }

    public String getAnchorExternalLookupUrl() {
        return this.endpoints.getAnchorExternalLookup();
    }

    public String getAnchorLookupUrl() {
        return this.endpoints.getAnchorLookup();
    }

    public String getBoDetailsUrl() {
        return this.endpoints.getBoDetails();
    }

    public String getBrivaNorUrl() {
        return this.endpoints.getBrivaNor();
    }

    public Configuration.ChangePassword getChangePassword() {
        return this.changePassword;
    }

    public String getChangePasswordFunctionalUrl() {
        return this.endpoints.getChangePasswordFunctional();
    }

    public String getCounterListUrl() {
        return this.endpoints.getCounterList();
    }

    public String getDashboardConfigurationAnonymousUrl() {
        return this.endpoints.getDashboardConfigurationAnonymous();
    }

    public String getDashboardConfigurationTm9Url() {
        return this.endpoints.getDashboardConfigurationTm9();
    }

    public String getDashboardConfigurationUrl() {
        return this.endpoints.getDashboardConfiguration();
    }

    public String getDeleteAccountRequestOtpUrl() {
        return this.endpoints.getDeleteAccountRequestOtp();
    }

    public String getDeleteAccountUrl() {
        return this.endpoints.getDeleteAccount();
    }

    public String getDeviceRegisterUrl() {
        return this.endpoints.getDeviceRegister();
    }

    public String getDeviceUserDeleteUrl() {
        return this.endpoints.getDeviceUserDelete();
    }

    public Configuration.ErrorMessages getErrorMessages() {
        return this.errorMessages;
    }

    public String getRetrieveHubPageUrl() {
        return this.endpoints.getRetrieveHubPage();
    }

    public String getInfoConsistencyUrl() {
        return this.endpoints.getInfoConsistency();
    }

    public String getLoginByCookieUrl() {
        return this.endpoints.getLoginByCookie();
    }

    public String getLoginByTokenUrl() {
        return this.endpoints.getLoginByToken();
    }

    public String getLoginUrl() {
        return this.endpoints.getLogin();
    }

    public String getLogoutUrl() {
        return this.endpoints.getLogout();
    }

    public String getMenuAnonymousUrl() {
        return this.endpoints.getMenuAnonymous();
    }

    public String getMenuSimUrl() {
        return this.endpoints.getMenuSim();
    }

    public String getMenuTm9Url() {
        return this.endpoints.getMenuTm9();
    }

    public String getNewsListUrl() {
        // Returns the endpoints' news-list-by-day-no-msisdn value.
        return this.endpoints.getNewsListByDayNoMsisdn();
    }

    public String getShoppingCartUrl() {
        return this.endpoints.getShoppingCart();
    }

    public String getBannersOverlayTm9AnchorUrl() {
        return this.endpoints.getBannersOverlayTm9Anchor();
    }

    public String getBannersOverlayAnchorUrl() {
        return this.endpoints.getBannersOverlayAnchor();
    }

    public String getBannersOverlayTm9EditorialUrl() {
        return this.endpoints.getBannersOverlayTm9Editorial();
    }

    public String getBannersOverlayEditorialUrl() {
        return this.endpoints.getBannersOverlayEditorial();
    }

    public String getProfileUrl() {
        return this.endpoints.getProfile();
    }

    public String getResilienceNotificationsUrl() {
        return this.endpoints.getResilienceNotifications();
    }

    public String getRetrieveInvoiceUrl() {
        return this.endpoints.getRetrieveInvoice();
    }

    public String getRetrieveInvoicesUrl() {
        return this.endpoints.getRetrieveInvoices();
    }

    public String getDeviceUserPutUrl() {
        return this.endpoints.getDeviceUserPut();
    }

    public String getGeoLocationUrl() {
        return this.endpoints.getGeoLocation();
    }

    public String getSimNotificationReadUrl() {
        return this.endpoints.getSimNotificationReadExternal();
    }

    public String getStoreLocatorUrl() {
        return this.endpoints.getStoreLocator();
    }

    public String getDeviceUpdateUrl() {
        return this.endpoints.getDeviceUpdate();
    }

    public void setChangePassword(Configuration.ChangePassword changePassword) {
        this.changePassword = changePassword;
        // Persisting before notifying means observers that call reload see the new value.
        this.getSession().setChangePassword(this.changePassword);
        // setChanged is required, or Observable skips the observers.
        this.setChanged();
        this.notifyObservers();
    }

    public void setEndpoints(Configuration.Endpoints endpoints) {
        this.endpoints = endpoints;
        this.getSession().setEndpoints(endpoints);
        this.setChanged();
        this.notifyObservers();
    }

    public void setErrorMessages(Configuration.ErrorMessages errorMessages) {
        this.errorMessages = errorMessages;
        this.getSession().setErrorMessages(errorMessages);
        this.setChanged();
        this.notifyObservers();
    }

    @Override
    public void reload() {
        // Any of these may be null when the session holds nothing yet.
        this.endpoints = this.getSession().getEndpoints();
        this.changePassword = this.getSession().getChangePassword();
        this.errorMessages = this.getSession().getErrorMessages();
    }
}
