/*
 * Holds a remote configuration document as parsed by Gson. The root object groups endpoint
 * strings, change-password rules, error message texts and rollout settings into nested classes,
 * each property mapped from a JSON key by the SerializedName annotation imported as c_2. Gson
 * fills fields by reflection, so the private setters on the root, ErrorMessages and Rollout do not
 * block parsing; they only stop other Kotlin code from reassigning those values. Every property is
 * nullable and starts as null, so any key absent from the JSON stays null and readers must handle
 * that.
 */
package it.vodafone.myVodafoneBusiness.data.api.entity

import com.google.gson.annotations.SerializedName as c_2

class Configuration {

    @c_2("endpoints")
    var endpoints: Endpoints? = null
        private set

    @c_2("change_password")
    var changePassword: ChangePassword? = null
        private set

    @c_2("errorMessages")
    var errorMessages: ErrorMessages? = null
        private set

    @c_2("rollout")
    var rollout: Rollout? = null
        private set

    /**
     * Maps error codes to display texts. These keys contain spaces and pipe characters and must
     * match the JSON exactly, for example "WEB-3 | INCORRECT PASSWORD"; a key with different
     * spacing leaves its property null.
     */
    class ErrorMessages {

        @c_2("default")
        var default: String? = null
            private set

        @c_2("WEB-2 | USER NOT FOUND")
        var web2UserNotFound: String? = null
            private set

        @c_2("WEB-3 | INCORRECT PASSWORD")
        var web3IncorrectPassword: String? = null
            private set

        @c_2("WEB-4 | NOT VALID USER STATUS")
        var web4NotValidUserStatus: String? = null
            private set

        @c_2("WEB-5 | ONE TIME PASSWORD USER")
        var web5OneTimePasswordUser: String? = null
            private set

        @c_2("WEB-6 | SIM UNLOCK CODE STILL LOCKED")
        var web6SimUnlockCodeStillLocked: String? = null
            private set

        @c_2("WEB-7 | EMAIL UNLOCK CODE STILL LOCKED")
        var web7EmailUnlockStillLocked: String? = null
            private set

        @c_2("User with profile not authorized")
        var userWithProfileNotAuthorized: String? = null
            private set

        @c_2("APP-1 | TM9 USER")
        var app1Tm9User: String? = null
            private set
    }

    /**
     * Version bounds are kept as raw strings; this class does no parsing or comparison of them.
     */
    class Rollout {

        @c_2("maxSupportedVersion")
        var maxSupportedVersion: String? = null
            private set

        @c_2("minSupportedVersion")
        var minSupportedVersion: String? = null
            private set

        /**
         * Nested JSON object read as a SessionPopup; null when the key is absent.
         */
        @c_2("blockingPopup")
        var blockingPopup: SessionPopup? = null
            private set

        @c_2("newVersionPopup")
        var newVersionPopup: SessionPopup? = null
            private set
    }

    /**
     * Unlike ErrorMessages and Rollout, this class, Validation and Endpoints keep public setters,
     * so code outside parsing can overwrite their values.
     */
    class ChangePassword {

        @c_2("info")
        var info: String? = null

        @c_2("infoUrl")
        var infoUrl: String? = null

        /**
         * A JSON array becomes a list of Validation; an absent key yields null rather than an
         * empty list.
         */
        @c_2("validations")
        var validations: List<Validation>? = null
    }

    class Validation {

        /**
         * Boxed Boolean: a missing caseSensitive key leaves null, which is distinct from false, so
         * callers must choose what null means.
         */
        @c_2("caseSensitive")
        var isCaseSensitive: Boolean? = null

        /**
         * Only the pattern text is stored; this class never compiles or applies it.
         */
        @c_2("regex")
        var regex: String? = null

        @c_2("message")
        var message: String? = null
    }

    /**
     * One string property per JSON key. The Kotlin name need not follow the key, as with
     * business_selector read into brivaNor and list_notifications into resilienceNotifications, so
     * renaming a property leaves parsing unchanged while editing an annotation changes which key
     * is read.
     */
    class Endpoints {

        @c_2("logout")
        var logout: String? = null

        @c_2("anchor_lookup")
        var anchorLookup: String? = null

        @c_2("anchor_external_lookup")
        var anchorExternalLookup: String? = null

        @c_2("dashboard_configuration")
        var dashboardConfiguration: String? = null

        @c_2("shopping_cart")
        var shoppingCart: String? = null

        @c_2("store_locator")
        var storeLocator: String? = null

        @c_2("menu_anonymous")
        var menuAnonymous: String? = null

        @c_2("menu_tm9")
        var menuTm9: String? = null

        @c_2("menu_sim")
        var menuSim: String? = null

        @c_2("sim_notification_read_external")
        var simNotificationReadExternal: String? = null

        @c_2("profile")
        var profile: String? = null

        @c_2("tutorials")
        var tutorials: String? = null

        @c_2("device_user_delete")
        var deviceUserDelete: String? = null

        @c_2("device_user_put")
        var deviceUserPut: String? = null

        @c_2("loginByCookie")
        var loginByCookie: String? = null

        @c_2("account_management_asset_detail")
        var accountManagementAssetDetail: String? = null

        @c_2("invoice_detail")
        var invoiceDetail: String? = null

        @c_2("geo_location")
        var geoLocation: String? = null

        @c_2("login")
        var login: String? = null

        @c_2("dashboard_configuration_anonymous")
        var dashboardConfigurationAnonymous: String? = null

        @c_2("retrieve_hub_page")
        var retrieveHubPage: String? = null

        @c_2("banners_overlay_anchor_tm9")
        var bannersOverlayTm9Anchor: String? = null

        @c_2("banners_overlay_editorial_tm9")
        var bannersOverlayTm9Editorial: String? = null

        @c_2("sso_login")
        var ssoLogin: String? = null

        @c_2("change_password_functional")
        var changePasswordFunctional: String? = null

        @c_2("news_list_no_msisdn")
        var newsListNoMsisdn: String? = null

        @c_2("news_list_by_day_no_msisdn")
        var newsListByDayNoMsisdn: String? = null

        @c_2("device_register")
        var deviceRegister: String? = null

        @c_2("device_update")
        var deviceUpdate: String? = null

        @c_2("counter_list")
        var counterList: String? = null

        @c_2("loginByToken")
        var loginByToken: String? = null

        @c_2("cookie")
        var cookie: String? = null

        @c_2("dashboard_configuration_tm9")
        var dashboardConfigurationTm9: String? = null

        @c_2("consents")
        var consents: String? = null

        @c_2("delete_account")
        var deleteAccount: String? = null

        /**
         * The key delete_account_request is read into a property whose name adds Otp; the
         * annotation, not the name, decides the match.
         */
        @c_2("delete_account_request")
        var deleteAccountRequestOtp: String? = null

        @c_2("banners_overlay_anchor")
        var bannersOverlayAnchor: String? = null

        @c_2("banners_overlay_editorial")
        var bannersOverlayEditorial: String? = null

        @c_2("business_selector")
        var brivaNor: String? = null

        @c_2("retrieve_invoices")
        var retrieveInvoices: String? = null

        @c_2("retrieve_invoice")
        var retrieveInvoice: String? = null

        @c_2("info_consistency")
        var infoConsistency: String? = null

        @c_2("account_management")
        var accountManagement: String? = null

        @c_2("list_notifications")
        var resilienceNotifications: String? = null

        @c_2("account_management_asset")
        var accountManagementAsset: String? = null

        @c_2("boDetails")
        var boDetails: String? = null

    }


}
