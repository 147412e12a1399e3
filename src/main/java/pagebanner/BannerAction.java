package pagebanner;

/**
 * What a banner's content offers; BannerVisibility is the variant that shows or hides the banner.
 */
public abstract class BannerAction {
}
