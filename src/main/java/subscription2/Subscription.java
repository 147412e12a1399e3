package subscription2;

/**
 * The subscription that an auto top-up set-up is opened for (FrequencyViewModel takes one and reads
 * nothing from it yet).
 */
public final class Subscription {
}
