package app.async;

/**
 * The action MainViewModel's input holds and each of its state handlers receives; its callers only pass it on.
 */
public class AsyncAction {
}
