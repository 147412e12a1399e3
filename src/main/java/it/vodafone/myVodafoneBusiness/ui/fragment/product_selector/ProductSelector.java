/*
 * Rewrites a URI that carries a selectorType query parameter into one that names a concrete
 * billing object, and reports whether the user has more than one object to choose from.
 * resolveSelectorUri picks an object from UserModel's billing objects when the caller gives none,
 * strips selectorType, and appends selectedMsisdn or selectedCli through appendSelectedObject.
 * hasMultipleObjects reads the same parameter but counts UserModel's number lists instead.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.product_selector;

import android.net.Uri;

import kotlin.collections.CollectionsKt;

import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import app.extensions.UriKt;

import java.util.Iterator;
import java.util.List;

public final class ProductSelector {

    /**
     * Stateless singleton; all of its data comes from UserModel.
     */
    public static final ProductSelector INSTANCE = new ProductSelector();

    private ProductSelector() {
    }

    // Gestione del tipo di selector nella URI ---

    public final Uri resolveSelectorUri(Uri uri, ProfileResponse.BillingObject selectedBillingObject) {
        ProfileResponse.BillingObject selected;
        // A null input yields Uri.EMPTY rather than null.
        if (uri == null) {
            Uri emptyUri = Uri.EMPTY;
            return emptyUri;
        }
        SelectorType selectorType = SelectorType.Companion.fromString(UriKt.getQueryParam(uri, "selectorType"));
        ProfileResponse.BillingObject billingObject = null;
        // A caller-supplied object always wins; the selector type only decides the fallback.
        if (selectedBillingObject == null) {
            switch (selectorType) {
                case ALL:
                    // ALL takes the first object of any kind, or null when the list is empty.
                    selected = (ProfileResponse.BillingObject) CollectionsKt.firstOrNull(UserModel.INSTANCE.getBillingObjects());
                    break;
                // Example: objects [CLI-only, MSISDN-bearing] with selectorType=MOBILE pick the
                // second; if no object has a non-empty MSISDN, the result is null.
                case MOBILE:
                    List<ProfileResponse.BillingObject> mobileBillingObjects = UserModel.INSTANCE.getBillingObjects();
                    Iterator<ProfileResponse.BillingObject> mobileIterator = mobileBillingObjects.iterator();
                    // First billing object that has a MSISDN
                    while (mobileIterator.hasNext()) {
                        ProfileResponse.BillingObject candidate = mobileIterator.next();
                        CharSequence msisdn = candidate.getMsisdn();
                        if (msisdn != null && msisdn.length() != 0) {
                            billingObject = candidate;
                            break;
                        }
                    }
                    selected = billingObject;
                    break;
                case FIXED:
                    List<ProfileResponse.BillingObject> fixedBillingObjects = UserModel.INSTANCE.getBillingObjects();
                    Iterator<ProfileResponse.BillingObject> fixedIterator = fixedBillingObjects.iterator();
                    // First billing object that has a CLI
                    while (fixedIterator.hasNext()) {
                        ProfileResponse.BillingObject candidate = fixedIterator.next();
                        CharSequence cli = candidate.getCli();
                        if (cli != null && cli.length() != 0) {
                            billingObject = candidate;
                            break;
                        }
                    }
                    selected = billingObject;
                    break;
                // Any other selector type leaves no selection, so the only change to the URI is
                // removing selectorType.
                default:
                    selected = null;
                    break;
            }
            selectedBillingObject = selected;
        }
        // selectorType is removed before the selection is appended, so the result never carries
        // both the type and the selection.
        return appendSelectedObject(UriKt.removeQueryParams(uri, "selectorType"), selectedBillingObject);
    }

    public final boolean hasMultipleObjects(Uri uri) {
        String selectorValue;
        // A null URI, a missing parameter or an empty value means there is no selector, hence
        // false.
        if (uri == null || (selectorValue = UriKt.getQueryParam(uri, "selectorType")) == null || selectorValue.length() == 0) {
            return false;
        }
        SelectorType selectorType = SelectorType.Companion.fromString(selectorValue);
        switch (selectorType) {
            case ALL:
                // Needs at least two numbers; a single number leaves nothing to pick.
                return UserModel.INSTANCE.getMsisdnOrCliList().size() > 1;
            case MOBILE:
                return UserModel.INSTANCE.getMsisdns().size() > 1;
            case FIXED:
                return UserModel.INSTANCE.getCliList().size() > 1;
            default:
                return false;
        }
    }

    private final Uri appendSelectedObject(Uri uri, ProfileResponse.BillingObject selectedBillingObject) {
        if (selectedBillingObject == null) {
            return uri;
        }
        // isMobile decides the key: selectedMsisdn with the MSISDN, otherwise selectedCli with the
        // CLI.
        if (selectedBillingObject.isMobile()) {
            return UriKt.appendQueryParam(uri, "selectedMsisdn", selectedBillingObject.getMsisdn());
        }
        return UriKt.appendQueryParam(uri, "selectedCli", selectedBillingObject.getCli());
    }
}
