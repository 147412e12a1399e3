package app.stores;

/**
 * The stores service the host hands the app; AppDependencies holds it, and its callers only fetch it.
 */
public interface StoreService {
}
