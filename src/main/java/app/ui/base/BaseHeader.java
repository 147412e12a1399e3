package app.ui.base;

/**
 * Base anatomy for Header UI components
 *
 */
public abstract class BaseHeader extends ComponentAnatomy {

}
