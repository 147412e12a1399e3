package subscription2;

/**
 * Source of the subscriptions that the auto top-up setup flows work on.
 */
public interface SubscriptionRepository {
}
