/*
 * Appends tracking query parameters to a page URL. For native ids 8 and 9 it looks up the URL,
 * without its scheme, in the TrustedUrlRegistry paths through UrlUtils. From that it gathers
 * allowed names from the getAdobeParamsText query, plus pbo, mid and adid, adds app=true, and
 * drops any name the URL already has. Other ids get the URL rebuilt with no new parameters.
 */
package app.webview;

import android.net.Uri;

import analytics.AnalyticsTracker;

import app.model.TrustedUrlRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import logging.Logger2;

public abstract class PageUrlBuilder {
    public static final String modifyPageUrlWithParams(String pageUrl, int nativeId) {
        Logger2.INSTANCE.log("modifyPageUrlWithParams() called with: pageUrl = [" + pageUrl + "] nativeId = [" + nativeId + "]");
        if (pageUrl == null || pageUrl.length() == 0) {
            return null;
        }
        Uri parse = Uri.parse(pageUrl);
        // buildUpon keeps the original query and receives the final parameters; buildUpon2 only
        // serves to parse the params text as a replacement query.
        Uri.Builder buildUpon = parse.buildUpon();
        Uri.Builder buildUpon2 = parse.buildUpon();
        // Taken before anything is appended, so excludeParams compares against the caller's own
        // parameter names.
        Set<String> queryParameterNames = parse.getQueryParameterNames();
        Map map = null;
        HashMap hashMap = new HashMap();
        // only these native page ids get the extra query parameters
        if (nativeId == 8 || nativeId == 9) {
            String findWhiteListedUrl = UrlUtils.findWhiteListedUrl(UrlUtils.stripScheme(pageUrl), TrustedUrlRegistry.INSTANCE.getPaths());
            if (findWhiteListedUrl != null) {
                String adobeParamsText = AnalyticsTracker.getAdobeParamsText();
                if (!(adobeParamsText == null || adobeParamsText.length() == 0)) {
                    // encodedQuery replaces the page's query in this copy, so only the names in
                    // the params text are read; a repeated name is seen once, with its first
                    // value.
                    Uri build = buildUpon2.encodedQuery(adobeParamsText).build();
                    Set<String> queryParameterNames2 = build.getQueryParameterNames();
                    if (!(queryParameterNames2 == null || queryParameterNames2.isEmpty())) {
                        for (String str2 : queryParameterNames2) {
                            TrustedUrlRegistry trustedUrlRegistry = TrustedUrlRegistry.INSTANCE;
                            if (trustedUrlRegistry.isAllowed(str2, findWhiteListedUrl)) {
                                String queryParameter = build.getQueryParameter(str2);
                                if (queryParameter != null) {
                                    Logger2.INSTANCE.log("adding paramName = [" + str2 + "] paramValue = [" + queryParameter + "]");
                                    hashMap.put(str2, queryParameter);
                                }
                            } else {
                                Logger2.INSTANCE.log("paramName = [" + str2 + "] not allowed");
                            }
                        }
                    }
                }
            }
            // pbo, mid and adid are added only when the URL matched a trusted entry, like the
            // Adobe parameters.
            if (findWhiteListedUrl != null) {
                CharSequence preferredEncryptedMsisdn = AnalyticsTracker.getUserHash();
                if (!(preferredEncryptedMsisdn == null || preferredEncryptedMsisdn.length() == 0)) {
                    String preferredEncryptedMsisdn2 = AnalyticsTracker.getUserHash();
                    hashMap.put("pbo", preferredEncryptedMsisdn2);
                }
                CharSequence mid = AnalyticsTracker.getAdobeMcmid();
                if (!(mid == null || mid.length() == 0)) {
                    String mid2 = AnalyticsTracker.getAdobeMcmid();
                    hashMap.put("mid", mid2);
                }
                CharSequence adId = AnalyticsTracker.getMobileAdvertisingId();
                if (!(adId == null || adId.length() == 0)) {
                    String adId2 = AnalyticsTracker.getMobileAdvertisingId();
                    hashMap.put("adid", adId2);
                }
            }
            // Added even with no trusted match, unless the URL already carries an app parameter.
            hashMap.put("app", "true");
            map = UrlUtils.excludeParams(new ArrayList(queryParameterNames), hashMap);
        }
        // map is null for other ids. Example: a URL with no query, id 9 and no match ends as
        // ?app=true; if app=false is already present, nothing is appended.
        if (map != null) {
            // HashMap order decides the order of the appended parameters, so that order is not
            // fixed.
            for (String str3 : (Set<String>) map.keySet()) {
                buildUpon.appendQueryParameter(str3, (String) map.get(str3));
            }
        }
        String uri = buildUpon.build().toString();
        Logger2.INSTANCE.log("finalUrl = " + uri);
        return uri;
    }
}
