package app.common;

/**
 * Common base of the SDK's static helpers (SyncHelper extends it); they share no members.
 */
public abstract class BaseHelper {
}
