/*
 * Turns a string key into display text and fills in its format arguments. The resolver first looks
 * in the in-memory map and then in the Android string resources of the stored application; the
 * result then goes to MessageFormatter. Call init before any lookup. Until then the application is
 * null, so resource lookups are skipped and a key comes back as itself. Listeners are stored under
 * the key they watch.
 */
package app.localization;

import android.app.Application;

import app.ext.ContextResourceExtKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedStrings {
    public static final LocalizedStrings instance = new LocalizedStrings();
    public static final LocalizedStrings INSTANCE = instance;

    /**
     * The resolver searches this map first, so a key found here wins over an Android string
     * resource with the same name.
     */
    private static final HashMap<String, String> stringCache = new HashMap<>();

    private static final DefaultStringResolver stringResolver = new DefaultStringResolver();

    /**
     * Holds one listener per key: a later addUpdateListener for the same key replaces the earlier
     * one.
     */
    private static Map<String, Function0<Unit>> updateListeners = new LinkedHashMap<>();

    private static Application application;

    private LocalizedStrings() {
    }

    /** The application whose string resources the lookups read: the app hands it in at its start. */
    public static void init(Application app) {
        application = app;
    }

    /**
     * Bit 2 of the mask marks the params argument as left out, and it is then treated as null,
     * which means no formatting.
     */
    public static String getStringById$default(LocalizedStrings localizedStrings, Integer num, String[] strArr, int i, Object obj) {
        if ((i & 2) != 0) {
            strArr = null;
        }
        return localizedStrings.getStringById(num, strArr);
    }

    public static String getString$default(LocalizedStrings localizedStrings, String str, String[] strArr, int i, Object obj) {
        if ((i & 2) != 0) {
            strArr = null;
        }
        return localizedStrings.getString(str, strArr);
    }

    public final String resolveText(String str, String[] strArr) {
        return resolveAndFormat(str, strArr);
    }

    /**
     * Resolves the key, then formats the result. For example, if "items_count" maps to "%s items"
     * and params is {"3"}, the result is "3 items". An unknown key is formatted as it stands.
     */
    private final String resolveAndFormat(String template, String[] params) {
        return MessageFormatter.formatMessage(stringResolver.resolveString(application, stringCache, template), params);
    }

    public final void addUpdateListener(String key, Function0<Unit> onContentMapUpdateListener) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(onContentMapUpdateListener, "onContentMapUpdateListener");
        updateListeners.put(key, onContentMapUpdateListener);
    }

    public final String getStringById(Integer num, String[] strArr) {
        Application application2 = application;
        // The id is turned into its resource name and then looked up as a key. With no application
        // set, the text is null and the result is "".
        return resolveText(application2 != null ? ContextResourceExtKt.getResourceName(application2, num) : null, strArr);
    }

    public final String getString(String str, String[] strArr) {
        return resolveText(str, strArr);
    }

    /** The forms the Kotlin files call on the class, without arguments to format. */
    public static String getStringById(Integer num) {
        return instance.getStringById(num, null);
    }

    /**
     * The int is boxed and goes down the same path as getStringById.
     */
    public static String getString(int id) {
        return instance.getStringById(id, null);
    }

    public static String resolveText(String str) {
        return instance.resolveText(str, null);
    }

    public static String resolve(String str) {
        return instance.getString(str, null);
    }
}
