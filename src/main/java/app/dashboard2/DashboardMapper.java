/*
 * Turns the dashboard configuration response into screen UI state, producing one section state per
 * configuration entry in input order, and also offers standalone mappers for CLI details and
 * counter lists. mapDashboard reads each entry's plain fields and hands its quick links, action
 * cards, discovery slides and highlights to private list mappers. Only for the section whose id
 * lowercases to "my_products" does it also map the billing objects held by the shared
 * UserModel.INSTANCE. Every list mapper returns null for a null input list rather than an empty
 * one. The card mappers build each UI state from its constructor fields, then copy tag and id
 * through the BaseCardUiState setters.
 */
package app.dashboard2;

import kotlin.collections.CollectionsKt;

import it.vodafone.myVodafoneBusiness.data.api.entity.BoDetailsResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.CounterComponent;
import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.DashboardConfigurationResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemActionCard;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemDiscoverySlide;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemHighlight;
import it.vodafone.myVodafoneBusiness.data.api.entity.home.section.SectionItemQuickLink;
import it.vodafone.myVodafoneBusiness.data.api.entity.myproducts.Address;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.bottomcardsnew.products.uistate.SectionItemDiscoverySlideUiState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.displayname.DisplayNameBuilder;

import app.dashboard.state.CliDetailsUiState;
import app.dashboard.state.CounterComponentUiState;
import app.dashboard.state.DashboardScreenUiState;
import app.dashboard.state.DashboardSectionUiState;
import app.dashboard.state.HighlightItemUiState;
import app.dashboard.state.BaseCardUiState;
import app.dashboard.state.SectionItemActionCardUiState;
import app.dashboard.state.SectionItemHighlightUiState;
import app.dashboard.state.SectionItemQuickLinkUiState;
import app.dashboard.state.SectionProductUiState;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("all")
public abstract class DashboardMapper {

    /**
     * The sections keep the order of the configuration list, so the screen shows them in the order
     * the response sends. An entry with a null section id gets a null id and never receives a
     * product list.
     */
    public static final DashboardScreenUiState mapDashboard(DashboardConfigurationResponse response) {
        // A null response or a null configuration list does not throw; the CollectionsKt.emptyList() fallback is
        // iterated instead.
        Iterable items = response != null ? response.getDashboardConfiguration() : null;
        if (items == null) {
            items = CollectionsKt.emptyList();
        }

        Iterable dashboardConfig = items;
        // collectionSizeOrDefault uses the list's size when the iterable is a Collection and 10
        // otherwise; it only presizes the buffer and does not limit the number of entries.
        final Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(dashboardConfig, 10));
        Iterator iterator = dashboardConfig.iterator();

        while (iterator.hasNext()) {
            DashboardConfigurationResponse.DashboardConfiguration configuration = (DashboardConfigurationResponse.DashboardConfiguration) iterator.next();
            DashboardConfigurationResponse.DashboardConfiguration.SectionId sectionIdValue = configuration.getSectionId();
            // The id is the enum constant's declared name with its case unchanged. Lowercasing
            // happens only for the comparison below, so the state keeps the original spelling.
            final String sectionId = sectionIdValue != null ? sectionIdValue.name() : null;
            final String sectionTitle = configuration.getSectionTitle();
            final String sectionImage = configuration.getSectionImage();
            final String sectionAnchor = configuration.getSectionAnchor();
            final String sectionAnchorLabel = configuration.getSectionAnchorLabel();
            final String sectionAnchorTag = configuration.getSectionAnchorTag();
            final String sectionSize = configuration.getSectionSize();
            final String sectionOrientation = configuration.getSectionOrientation();
            final List quickLinks = mapQuickLinks(configuration.getSectionItemQuickLink());
            final List actionCards = mapActionCards(configuration.getSectionItemActionCard());
            final List discoverySlides = mapDiscoverySlides(configuration.getSectionItemDiscoverySlide());
            final List highlights = mapHighlights(configuration.getSectionItemHighlight());
            // myProducts stays null for every section except the "my_products" one, so other
            // sections carry no product cards.
            List myProducts = null;
            DashboardConfigurationResponse.DashboardConfiguration.SectionId currentSectionId = configuration.getSectionId();
            if (currentSectionId != null) {
                String sectionName = currentSectionId.name();
                if (sectionName != null) {
                    // Locale.ROOT keeps the comparison independent of the device language, so
                    // that, for example, a Turkish locale's dotless i cannot stop a constant
                    // spelled MY_PRODUCTS from matching "my_products".
                    String lowerSectionName = sectionName.toLowerCase(Locale.ROOT);
                    // only the "my products" section carries the user's billing objects
                    if (Intrinsics.areEqual(lowerSectionName, "my_products")) {
                        // The products come from the user model at mapping time, not from the
                        // response, so they reflect whatever billing objects it holds when
                        // mapDashboard runs; if it holds none (null), the section's product list
                        // is null.
                        myProducts = mapBillingObjects(UserModel.INSTANCE.getBillingObjects());
                    }
                }
            }

            result.add(new DashboardSectionUiState(sectionId, sectionTitle, sectionImage, sectionAnchor, sectionAnchorLabel, sectionAnchorTag, sectionSize, sectionOrientation, quickLinks, actionCards, discoverySlides, highlights, myProducts));
        }

        return new DashboardScreenUiState((List) result);
    }

    /**
     * For a non-null list, returns a same-length list in the same order. A null element would
     * throw NullPointerException at its first getter, because only the list itself is
     * null-checked.
     */
    private static final List mapQuickLinks(List input) {
        ArrayList mapped = null;
        if (input != null) {
            Iterable links = (Iterable) input;
            Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(links, 10)));
            Iterator iterator = links.iterator();

            while (iterator.hasNext()) {
                SectionItemQuickLink link = (SectionItemQuickLink) iterator.next();
                BaseCardUiState dest = new SectionItemQuickLinkUiState(link.getItemLabel(), link.getItemIcon(), link.getAction());
                dest.setTag(link.getTag());
                dest.setId(link.getId());
                destination.add(dest);
            }

            // The cast holds because destination was created as an ArrayList just above.
            mapped = (ArrayList) ((Collection) destination);
        }

        return mapped;
    }

    /**
     * Follows the same pattern as mapQuickLinks: label, icon and action go to the constructor, and
     * tag and id are set afterwards.
     */
    private static final List mapActionCards(List input) {
        ArrayList mapped = null;
        if (input != null) {
            Iterable cards = (Iterable) input;
            Collection<SectionItemActionCardUiState> destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(cards, 10)));
            Iterator iterator = cards.iterator();

            while (iterator.hasNext()) {
                SectionItemActionCard card = (SectionItemActionCard) iterator.next();
                SectionItemActionCardUiState dest = new SectionItemActionCardUiState(card.getItemLabel(), card.getItemIcon(), card.getAction());
                dest.setTag(card.getTag());
                dest.setId(card.getId());
                destination.add(dest);
            }

            mapped = (ArrayList) ((Collection) destination);
        }

        return mapped;
    }

    /**
     * The slide's action is the first constructor argument here, ahead of title, subtitle and the
     * styling fields, unlike the card mappers where it comes last.
     */
    private static final List mapDiscoverySlides(List input) {
        ArrayList mapped = null;
        if (input != null) {
            Iterable slides = (Iterable) input;
            Collection<SectionItemDiscoverySlideUiState> destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(slides, 10)));
            Iterator iterator = slides.iterator();

            while (iterator.hasNext()) {
                SectionItemDiscoverySlide slide = (SectionItemDiscoverySlide) iterator.next();
                SectionItemDiscoverySlideUiState dest = new SectionItemDiscoverySlideUiState(slide.getAction(), slide.getItemTitle(), slide.getItemSubtitle(), slide.getItemFontColor(), slide.getItemBackgroundGradient(), slide.getItemBackgroundImage(), slide.getItemSideImage(), slide.getItemLayout());
                dest.setTag(slide.getTag());
                dest.setId(slide.getId());
                destination.add(dest);
            }

            mapped = (ArrayList) ((Collection) destination);
        }

        return mapped;
    }

    /**
     * Maps on two levels: each highlight becomes a SectionItemHighlightUiState whose rows are
     * mapped to HighlightItemUiState. A null row list gives null rowItems. A null row yields an
     * item whose fields, tag and id are all null, while a null highlight itself would still throw.
     */
    private static final List mapHighlights(List input) {
        ArrayList mapped = null;
        if (input != null) {
            Iterable highlights = (Iterable) input;
            final Collection<SectionItemHighlightUiState> destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(highlights, 10)));
            Iterator iterator = highlights.iterator();

            while (iterator.hasNext()) {
                SectionItemHighlight highlight = (SectionItemHighlight) iterator.next();
                final String name = highlight.getName();
                final String itemLayout = highlight.getItemLayout();
                Iterable rowContents = (Iterable) highlight.getRowContents();
                ArrayList rowItems;
                if (rowContents != null) {
                    Iterable rows = rowContents;
                    Collection rowDestination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(rows, 10)));

                    BaseCardUiState dest;
                    // The add sits in the loop's update clause, so each item is appended only
                    // after its tag and id have been set in the body.
                    for (Iterator rowIterator = rows.iterator(); rowIterator.hasNext(); rowDestination.add(dest)) {
                        SectionItemHighlight.HighlightItem rowItem = (SectionItemHighlight.HighlightItem) rowIterator.next();
                        dest = new HighlightItemUiState(rowItem != null ? rowItem.getAction() : null, rowItem != null ? rowItem.getItemBackgroundGradient() : null, rowItem != null ? rowItem.getItemBackgroundImage() : null, rowItem != null ? rowItem.getItemFontColor() : null, rowItem != null ? rowItem.getItemIcon() : null, rowItem != null ? rowItem.getCardType() : null, rowItem != null ? rowItem.getItemSubtitle() : null, rowItem != null ? rowItem.getItemTitle() : null);
                        dest.setTag(rowItem != null ? rowItem.getTag() : null);
                        dest.setId(rowItem != null ? rowItem.getId() : null);
                    }

                    rowItems = (ArrayList) ((Collection) rowDestination);
                } else {
                    rowItems = null;
                }

                destination.add(new SectionItemHighlightUiState(name, itemLayout, rowItems));
            }

            mapped = (ArrayList) ((Collection) destination);
        }

        return mapped;
    }

    /**
     * Builds one product card per billing object. Every fixed-line detail (description, link
     * account, address) comes from getFixedInfo and is null when that info is absent.
     */
    private static final List mapBillingObjects(List input) {
        ArrayList mapped = null;
        if (input != null) {
            Iterable billingObjects = (Iterable) input;
            Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(billingObjects, 10)));
            Iterator iterator = billingObjects.iterator();

            while (iterator.hasNext()) {
                ProfileResponse.BillingObject billingObject = (ProfileResponse.BillingObject) iterator.next();
                final String cli = billingObject.getCli();
                final String msisdn = billingObject.getMsisdn();
                // getFixedInfo() is called again for each field rather than stored once, so the
                // three values rely on it returning the same object on every call.
                final String description = billingObject.getFixedInfo() != null ? billingObject.getFixedInfo().getPtDescription() : null;
                final String account = billingObject.getFixedInfo() != null ? billingObject.getFixedInfo().getLinkAccount() : null;
                final Address address = billingObject.getFixedInfo() != null ? billingObject.getFixedInfo().getAddress() : null;
                final CliDetailsUiState cliDetailsUiState = new CliDetailsUiState(description, account, address);

                // "Numero" is the fallback label when no custom name is set
                final String customName = billingObject.getCustomName() != null && billingObject.getCustomName().length() != 0 ? (billingObject.getCustomName() != null ? billingObject.getCustomName() : "") : "Numero";
                final DisplayNameBuilder displayName = DisplayNameBuilder.fromText(customName);

                // hasMsisdn and lineType use the same test. An MSISDN of "" or null gives
                // hasMsisdn false and lineType "fixed"; any non-empty MSISDN gives true and
                // "mobile".
                final boolean hasMsisdn = billingObject.getMsisdn() != null && billingObject.getMsisdn().length() != 0;
                // An empty MSISDN is skipped like a null one, so an MSISDN of "" with CLI
                // "0612345" gives number "0612345".
                final String number = billingObject.getMsisdnOrCli();
                // linkAccount holds the same value as account above; it is read again only to
                // derive hasLinkAccount, which is true just for a non-empty link account.
                final String linkAccount = billingObject.getFixedInfo() != null ? billingObject.getFixedInfo().getLinkAccount() : null;
                final boolean hasLinkAccount = linkAccount != null && linkAccount.length() != 0;
                final String lineType = billingObject.getMsisdn() != null && billingObject.getMsisdn().length() != 0 ? "mobile" : "fixed";

                // The null and the two false arguments are the same for every product card built
                // here.
                BaseCardUiState dest = new SectionProductUiState(cli, msisdn, cliDetailsUiState, displayName, null, false, false, hasMsisdn, number, hasLinkAccount, lineType);
                dest.setTag(billingObject.getTag());
                dest.setId(billingObject.getId());
                destination.add(dest);
            }

            mapped = (ArrayList) ((Collection) destination);
        }

        return mapped;
    }

    /**
     * Returns null for null details; otherwise it copies description, link account and address in
     * the same order mapBillingObjects uses.
     */
    public static final CliDetailsUiState mapCliDetails(BoDetailsResponse.CliDetails details) {
        return details != null ? new CliDetailsUiState(details.getPtDescription(), details.getLinkAccount(), details.getAddress()) : null;
    }

    /**
     * Public counterpart to the card mappers: a null list gives null, and each counter copies its
     * fields in order. No tag or id is set here.
     */
    public static final List mapCounters(List input) {
        ArrayList mapped = null;
        if (input != null) {
            Iterable counters = (Iterable) input;
            Collection<CounterComponentUiState> destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(counters, 10)));
            Iterator iterator = counters.iterator();

            while (iterator.hasNext()) {
                CounterComponent component = (CounterComponent) iterator.next();
                CounterComponentUiState dest = new CounterComponentUiState(component.getName(), component.getThreshold(), component.getUnit(), component.getDescription(), component.getPeriodStart(), component.getPeriodEnd(), component.getResidualValue(), component.isUnlimited(), component.getObjectCode(), component.getParentCounterDescription());
                destination.add(dest);
            }

            mapped = (ArrayList) ((Collection) destination);
        }

        return mapped;
    }
}
