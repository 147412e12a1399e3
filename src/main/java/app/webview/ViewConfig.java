package app.webview;

/**
 * The view configuration a web page sends (setupViewConfiguration); it is read and not used.
 */
public class ViewConfig {
}
