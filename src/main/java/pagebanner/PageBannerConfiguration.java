/*
 * Abstract banner configuration covering colours, primary and secondary text, size, title,
 * subtitle and content.
 */
package pagebanner;

public abstract class PageBannerConfiguration {
    public abstract BannerColors getColors();

    public abstract BannerAppearance getPrimaryText();

    public abstract BannerAppearance getSecondaryText();

    public abstract BannerSize getSize();

    public abstract String getSubtitle();

    public abstract String getTitle();

    public abstract BannerContent getContent();
}
