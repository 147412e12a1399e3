package overlay;

/**
 * The upfront price of a device page. The page's binding only takes it as its priceUpfront
 * variable.
 */
public final class PriceUpfront {
}
