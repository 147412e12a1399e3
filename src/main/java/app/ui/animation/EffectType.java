package app.ui.animation;

/**
 * The click effect of an add-on card (AddOnClickAction).
 */
public enum EffectType {
    NONE
}
