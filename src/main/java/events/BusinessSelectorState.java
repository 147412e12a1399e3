package events;

/**
 * A yes/no event that a screen sends to its overlay: back allowed, dismiss, reset of the close
 * button (OverlayDialogFragment's events, which HybridBackCommand answers).
 */
public class BusinessSelectorState extends dm.BrivaNorState<Boolean> {
}
