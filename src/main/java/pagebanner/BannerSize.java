/*
 * Abstract banner dimensions, given as integer height and width.
 */
package pagebanner;

public abstract class BannerSize {
    public abstract int getHeight();

    public abstract int getWidth();
}
