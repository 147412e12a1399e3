package actions;

/**
 * Action attached to a list item; the item's screen runs it when the item is tapped.
 */
public interface ItemAction {
    void execute();
}
