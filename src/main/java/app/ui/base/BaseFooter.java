package app.ui.base;

/**
 * Base anatomy for Footer UI components
 *
 */
public abstract class BaseFooter extends ComponentAnatomy {

}
