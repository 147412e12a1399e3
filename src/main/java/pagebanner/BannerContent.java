/*
 * Abstract banner content made of an image, an action and a title.
 */
package pagebanner;

public abstract class BannerContent {
    public abstract BannerImage getImage();

    public abstract BannerAction getAction();

    public abstract String getTitle();
}
