package app.splash;

/**
 * A holder of splash state that the splash manager keeps while the splash can show.
 */
public interface SplashCallback {
}
