package app.di;

/**
 * Holds the graphs: BusinessApplication builds the app graph from its AppModule at start, and each
 * MainActivity builds a fresh screens' graph on that module and is injected from it.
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
