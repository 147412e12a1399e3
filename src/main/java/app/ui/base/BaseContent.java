package app.ui.base;

/**
 * Base anatomy for Content UI components
 *
 */
public abstract class BaseContent extends ComponentAnatomy {

}
