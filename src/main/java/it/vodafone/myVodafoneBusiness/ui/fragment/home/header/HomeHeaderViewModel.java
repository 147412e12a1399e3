/*
 * Builds the home header's display state from the UserModel singleton and the remote
 * configuration, and routes taps on the header to a matching destination. updateHeader must run
 * first: it derives a logo URL, a placeholder drawable, a greeting title and a user type, and
 * publishes them as a fresh HeaderUiState on a state flow. openUserProfile later reads the type
 * back from that flow to pick a URL, sends an analytics event, and posts the navigation either as
 * an SPA command or on the BrivaNorState event. openInvoices posts a fixed invoices deep link on
 * that same event.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.header;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import analytics.AnalyticsTracker;

import app.action.SpaCommand;
import app.extensions.CookieKt;
import app.extensions.UriKt;
import app.extensions.ViewModelKt;
import app.model.AccessModel;

import events.LiveEvent;
import events.EventBus;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.configuration.ConfigurationResourcesDto;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import config.AppConfig;

public final class HomeHeaderViewModel extends AndroidViewModel {

    /**
     * Mutable source of truth, written only by updateHeader; observers get the read-only view
     * exposed below.
     */
    private MutableStateFlow<HeaderUiState> headerState =
            StateFlowKt.MutableStateFlow(new HeaderUiState());
    private final StateFlow<HeaderUiState> headerStateFlow =
            FlowKt.asStateFlow(headerState);

    public HomeHeaderViewModel(Application application) {
        super(application);
    }

    public final StateFlow<HeaderUiState> getHeaderState() {
        return headerStateFlow;
    }

    public final void updateHeader() {
        String logoUrl;
        int placeholderImageRes;
        String titleString;
        HeaderUiState.HomeHeaderUserTypeState userTypeState;

        // The empty string is the fallback when the configuration, its images block or the chosen
        // icon is absent, so the UI state never receives a null logo URL.
        logoUrl = "";
        // Referents get the referent icon; every other user gets the employee icon.
        if (UserModel.INSTANCE.isReferent() ) {
            ConfigurationResourcesDto configurationResources = AppConfig.INSTANCE.getConfigurationResources();
            ConfigurationResourcesDto.ImagesDto images = (configurationResources != null) ? configurationResources.getImages() : null;
            String headerIconReferent = (images != null) ?images.getHeaderIconReferent() : null;
            if (headerIconReferent != null) { logoUrl = headerIconReferent; }
        } else {
            ConfigurationResourcesDto configurationResources = AppConfig.INSTANCE.getConfigurationResources();
            ConfigurationResourcesDto.ImagesDto images = (configurationResources != null) ? configurationResources.getImages() : null;
            String headerIconEmployee = (images != null) ? images.getHeaderIconEmployee() : null;
            if (headerIconEmployee != null) { logoUrl = headerIconEmployee; }
        }

        if (UserModel.INSTANCE.isReferent()) {
            placeholderImageRes = R.drawable.ic_home_header_sagoma_referent;
        } else {
            placeholderImageRes = R.drawable.ic_home_header_sagoma_employee;
        }

        // Anonymous users and users with an empty display name get only the greeting; otherwise
        // the name follows after a comma and a space, so a name N gives the greeting text + ", N".
        if (UserModel.INSTANCE.isAnonymous()) {
            titleString = ViewModelKt.getStringRes(this, R.string.home_header_ciao);
        } else if (UserModel.INSTANCE.getDisplayName().length() == 0) {
            titleString = ViewModelKt.getStringRes(this, R.string.home_header_ciao);
        } else {
            titleString =
                    ViewModelKt.getStringRes(this, R.string.home_header_ciao)
                            + ", "
                            + UserModel.INSTANCE.getDisplayName();
        }
        // Runs for every user type, anonymous included, so the secondary token always mirrors the
        // current display name.
        AccessModel.getInstance().setSecondaryToken(UserModel.INSTANCE.getDisplayName());
        // Checks run in priority order: anonymous beats referent, referent beats dual billing, and
        // dual beats plain employee; a user matching none gets a null type, which makes
        // openUserProfile do nothing.
        if (UserModel.INSTANCE.isAnonymous()) {
            userTypeState = HeaderUiState.HomeHeaderUserTypeState.ANONYMOUS;
        } else if (UserModel.INSTANCE.isReferent()) {
            userTypeState = HeaderUiState.HomeHeaderUserTypeState.REFERENT;
        } else if (UserModel.INSTANCE.hasDualTm9Billing()) {
            userTypeState = HeaderUiState.HomeHeaderUserTypeState.DUAL;
        } else if (UserModel.INSTANCE.isEmployee()) {
            userTypeState = HeaderUiState.HomeHeaderUserTypeState.EMPLOYEE;
        } else {
            userTypeState = null;
        }
        headerState.setValue(new HeaderUiState(
                logoUrl,
                placeholderImageRes,
                titleString,
                userTypeState));
    }

    public final void openUserProfile() {
        // Acts on the last published state, so a call made before updateHeader sees the initial
        // HeaderUiState.
        HeaderUiState currentHeaderState = headerState.getValue();
        HeaderUiState.HomeHeaderUserTypeState type = currentHeaderState.getType();
        if (type != null) {
            String url;
            Uri trackedUri;

            // DUAL shares the employee URL; only the analytics constant and the tracking parameter
            // tell the two apart.
            switch (type) {
                case ANONYMOUS:
                    url = AppConfig.INSTANCE.getAnonymousUrl();
                    break;
                case REFERENT:
                    url = AppConfig.INSTANCE.getReferentUrl();
                    break;
                case EMPLOYEE:
                case DUAL:
                    url = AppConfig.INSTANCE.getEmployeeUrl();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Tracked before navigating, for every non-null type.
            AnalyticsTracker.trackHomeCard(type.getTealiumConstant());
            if (type == HeaderUiState.HomeHeaderUserTypeState.ANONYMOUS) {
                // Anonymous users go through the SPA command channel after the cookie call, with
                // the URL left unchanged.
                CookieKt.keepPrefixedCookies(false, url);
                EventBus.getCommandChannel().post(new SpaCommand()
                        .withUri(UriKt.parseUri(url)));
            } else {
                LiveEvent<Uri> selectorState = EventBus.getBrivaNorState();
                Uri paramValues = UriKt.parseUri(url);
                // The root locale keeps the lowercasing stable across device languages; the
                // parameter becomes "TOPCARD_user-" plus the lowercased constant, so a constant
                // "EMPLOYEE" would yield "TOPCARD_user-employee".
                String lowerCase = type.getTealiumConstant().toLowerCase(Locale.ROOT);
                trackedUri = UriKt.addIcmpParam(paramValues, "TOPCARD_user-" + lowerCase);
                selectorState.post(trackedUri);
            }
        }
    }

    /**
     * Always returns false, whatever the user state.
     */
    public final boolean shouldShowBanner() {
        return false;
    }

    public final void openInvoices() {
        LiveEvent<Uri> selectorState = EventBus.getBrivaNorState();
        // The overlayType=forced query is part of the fixed deep link, which goes to the same
        // event that openUserProfile uses for non-anonymous users.
        selectorState.post(UriKt.parseUri("myvfitbiz://view/native/invoices?overlayType=forced"));
    }
}
