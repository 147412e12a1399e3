package app.ui.base;

/**
 * Root of the UI components' anatomy (cards): what the components share.
 */
public abstract class CardAnatomy {
}
