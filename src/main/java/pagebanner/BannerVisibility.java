/*
 * A banner action variant that also reports whether the banner is visible.
 */
package pagebanner;

public abstract class BannerVisibility extends BannerAction {
    public abstract boolean isVisible();
}
