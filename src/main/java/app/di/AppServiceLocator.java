package app.di;

/**
 * Holds the graphs built at the app's start: BusinessApplication builds the app graph from its
 * AppModule and the screens' graph on it; each MainActivity builds a fresh screens' graph and is
 * injected from it.
 */
public final class AppServiceLocator {

    public static AppModule appModule;
    public static AppDependencies appComponent;
    public static MainComponent component;

    private AppServiceLocator() {}

    public static AppDependencies appComponent() {
        return appComponent;
    }

    public static MainComponent getComponent() {
        return component;
    }
}
