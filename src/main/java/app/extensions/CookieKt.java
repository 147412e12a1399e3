/*
 * Prunes the WebView cookie store down to the cookies of one URL whose names start with a kept
 * prefix. keepPrefixedCookies reads that URL's cookie header and picks the matching name=value
 * pairs. It then wipes every cookie through clearAllCookies and writes the picked pairs back for
 * the same URL. Passing true, or a null or blank URL, skips the filtering and wipes everything.
 */
package app.extensions;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import logging.Logger2;

public abstract class CookieKt {

    /**
     * Prefixes are matched case-sensitively against each trimmed cookie; an empty list would keep
     * nothing.
     */
    private static List<String> keepPrefixes = CollectionsKt.listOf("neb_");

    public static final void keepPrefixedCookies(boolean z, String str) {
        if (z || str == null || StringsKt.isBlank(str)) {
            clearAllCookies();
            return;
        }
        // A missing cookie header becomes the empty string, which splits into one empty piece that
        // no prefix matches. For example, "a=1; neb_x=2" splits into "a=1" and " neb_x=2".
        List<String> cookies = StringsKt.split(StringKt.orEmpty(CookieManager.getInstance().getCookie(str)), new String[]{";"}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (String str2 : cookies) {
            // cookies come joined by "; ", so the leading space has to go before the prefix check
            String cookie = str2.trim();
            Iterable iterable = keepPrefixes;
            // The empty-collection check only skips the loop; each cookie is added at most once,
            // on the first prefix it matches.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (StringsKt.startsWith(cookie, (String) it.next(), false)) {
                        arrayList.add(cookie);
                        break;
                    }
                }
            }
        }
        // Matches are collected before the wipe because clearing removes them from the store; they
        // are re-set only from the name=value text that getCookie returned.
        clearAllCookies();
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CookieManager.getInstance().setCookie(str, (String) it2.next());
            }
        }
    }

    private static final void clearAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // The removal result arrives through this callback, which only logs it; flush then asks
        // the store to persist its state.
        CookieManager.getInstance().removeAllCookies(new ValueCallback() {
            @Override
            public final void onReceiveValue(Object obj) {
                CookieKt.logCookieRemoval(obj != null ? (Boolean) obj : null);
            }
        });
        cookieManager.flush();
    }

    private static final void logCookieRemoval(Boolean bool) {
        Logger2.logChannel.debug("App Flow :  COOKIE remove all cookies callback: value = " + bool);
    }
}
