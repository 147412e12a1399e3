package app.async;

/**
 * A contact row that ContactAdapter and ContactItemState show; its callers only pass it on.
 */
public class Contacts {
}
