package helper;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application for code that needs a context before BusinessApplication.onCreate has
 * set its own.
 */
public final class ContextHelper {
    private static Application application;

    private ContextHelper() {
    }

    public static void install(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
