package theme;

/**
 * The UI model MelriVelHolder and RefreshViewModel hand out; its callers only pass it on.
 */
public class MelriVelUiModel {
}
