package app.di;

import android.content.Context;

/**
 * Holds the graphs: BusinessApplication builds the app graph from its AppModule at start, and each
 * MainActivity builds a fresh screens' graph on that module and is injected from it.
 */
public final class AppServiceLocator {

    public static AppModule appModule;
    public static AppDependencies appComponent;
    public static MainComponent component;

    /** The locator as CounterComponent reaches it, for the application context of the app graph. */
    public static final AppServiceLocator locator = new AppServiceLocator();

    private AppServiceLocator() {}

    public Context applicationContext() {
        return appComponent.context();
    }

    public static AppServiceLocator getInstance() {
        return locator;
    }

    public static AppDependencies appComponent() {
        return appComponent;
    }

    public static MainComponent getComponent() {
        return component;
    }

    /** The screens' graph under the names the screens reach it by. */
    public static MainComponent viewModelFactories() {
        return component;
    }

    public static MainComponent getFactories() {
        return component;
    }

    public static MainComponent factoryComponent() {
        return component;
    }

    public static MainComponent factories() {
        return component;
    }

    public Context getContext() {
        return applicationContext();
    }

    public Context getAppContext() {
        return applicationContext();
    }

    public static final class AppContextProvider {

        /** The provider as the Kotlin-style callers reach it (Companion.getInstance()). */
        public static final AppContextProvider Companion = new AppContextProvider();

        public AppServiceLocator getInstance() {
            return locator;
        }

        public static AppServiceLocator get() {
            return locator;
        }

        public static MainComponent viewModelComponent() {
            return component;
        }

        public static AppDependencies appComponent() {
            return appComponent;
        }
    }
}
