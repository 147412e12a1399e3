package app.stores;

/**
 * Only SHIMMERING turns the shimmer flag on; SUCCESS turns it off.
 */
enum ShimmerState {
    SHIMMERING,
    SUCCESS
}
