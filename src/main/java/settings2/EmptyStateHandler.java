package settings2;

/**
 * What a settings list shows when it is empty; the emptyScreenHandler binding attribute takes it.
 */
public interface EmptyStateHandler {
}
