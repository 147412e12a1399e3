/*
 * Abstract banner image, known only by its image name.
 */
package pagebanner;

public abstract class BannerImage {
    public abstract String getImageName();
}
