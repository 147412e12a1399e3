package bridge;

/**
 * The registry's telecom-side provider (TelecomAccessor); it offers no calls of its own.
 */
public interface NetworkStateProvider {
}
