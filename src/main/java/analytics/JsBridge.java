/*
 * Page JavaScript calls execute, which parses query-style parameters and runs one of two FeStorage
 * operations. It wraps the result in a call to the named JavaScript function and passes that
 * script string to the callback given at construction. An unknown operation name skips storage and
 * replies with the single argument "{}". The callback decides how the script is run;
 * CookieEnablingListener loads it into the WebView.
 */
package analytics;

import android.webkit.JavascriptInterface;

import java.util.Map;

import app.webview.WebUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.FeStorage;

public final class JsBridge {

    private final Function1 callback;
    public static final Companion companion = new Companion(null);

    public JsBridge(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    private final String[] saveJsonObject(Map<String, String> parameters) {
        String key = (String) parameters.get("key");
        String value = (String) parameters.get("value");
        FeStorage.INSTANCE.setJsonObject(key, value);
        // The reply is "true" whatever the storage call did with the key and value.
        return new String[]{"true"};
    }

    private final String[] getJsonObject(Map<String, String> parameters) {
        String key = (String) parameters.get("key");
        String result = FeStorage.INSTANCE.getJsonObject(key);
        // An empty stored string is replaced by "{}"; a non-empty one is returned as stored.
        return new String[]{
                result.length() == 0 ? "{}" : result
        };
    }

    /**
     * Marks the method as callable from page scripts; such calls run on a background thread, not
     * the UI thread.
     */
    @JavascriptInterface
    public final void execute(String operationName, String parameters, String callbackFunctionName) {
        Intrinsics.checkNotNullParameter(operationName, "operationName");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(callbackFunctionName, "callbackFunctionName");
        Map parsedParameters = WebUtils.parseQuery(parameters);
        // For example, operationName "getJsonObject" with parameters "key=a" reads key "a"; any
        // other name besides "saveJsonObject" gives ["{}"].
        String[] arguments = Intrinsics.areEqual(operationName, "saveJsonObject") ? saveJsonObject(parsedParameters) : Intrinsics.areEqual(operationName, "getJsonObject") ? getJsonObject(parsedParameters) : new String[]{"{}"};
        String result = WebUtils.buildJsCall(callbackFunctionName, arguments);
        callback.invoke(result);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
