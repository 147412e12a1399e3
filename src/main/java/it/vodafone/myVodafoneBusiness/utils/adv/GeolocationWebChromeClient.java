/*
 * Denies every geolocation request from pages, and inherits console capture from
 * ConsoleWebChromeClient.
 */
package it.vodafone.myVodafoneBusiness.utils.adv;

import android.webkit.GeolocationPermissions;

/**
 * Handles geolocation permission prompts.
 */
class GeolocationWebChromeClient extends CustomWebView.ConsoleWebChromeClient {

    final CustomWebView customWebView;

    /**
     * Custom WebChromeClient to handle Geolocation permission.
     */
    GeolocationWebChromeClient(CustomWebView customWebView) {
        // The qualified super call supplies the enclosing CustomWebView that the inner
        // ConsoleWebChromeClient needs.
        customWebView.super();
        this.customWebView = customWebView;
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * With retain set to false nothing is remembered, so each new request from an origin comes
     * back here.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Deny permission, without retaining it
        callback.invoke(origin, false, false);
    }

}
