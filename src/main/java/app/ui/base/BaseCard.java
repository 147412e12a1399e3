package app.ui.base;

/**
 * Base anatomy for Card UI components
 *
 */
public abstract class BaseCard extends CardAnatomy {

}
