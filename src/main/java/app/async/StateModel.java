package app.async;

/**
 * The state a screen's MainViewModel derives from its input and binds into CallbackImageBinding; its callers only pass it on.
 */
public class StateModel {
}
