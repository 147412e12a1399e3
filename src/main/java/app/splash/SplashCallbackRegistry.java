package app.splash;

/**
 * Where a SplashCallback registers itself.
 */
public interface SplashCallbackRegistry {
    void register(SplashCallback callback);
}
