package app.ui.base;

/**
 * Root of the UI components' anatomy (headers, contents and footers): what the components share.
 */
public abstract class ComponentAnatomy {
}
