package app.scroll;

/**
 * The item view model that the error message binding takes; the binding reads nothing from it.
 */
public class ItemViewModel {
}
