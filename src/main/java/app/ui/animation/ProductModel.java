package app.ui.animation;

import androidx.databinding.BaseObservable;

/**
 * What the product card (layout_mva10) shows: its title, image, colours, the visibility of its
 * parts and the transition that changes them.
 */
public class ProductModel extends BaseObservable {
    private final String title;
    private final int imageRes;
    private final int colorRes;
    private final int topDividerColorRes;
    private final int bottomDividerColorRes;
    private final int contentVisibility;
    private final int secondaryVisibility;
    private final int iconVisibility;
    private final int arrowVisibility;
    private final DurationProvider animation;

    public ProductModel(String title, int imageRes, int colorRes, int topDividerColorRes, int bottomDividerColorRes, int contentVisibility,
            int secondaryVisibility, int iconVisibility, int arrowVisibility, DurationProvider animation) {
        this.title = title;
        this.imageRes = imageRes;
        this.colorRes = colorRes;
        this.topDividerColorRes = topDividerColorRes;
        this.bottomDividerColorRes = bottomDividerColorRes;
        this.contentVisibility = contentVisibility;
        this.secondaryVisibility = secondaryVisibility;
        this.iconVisibility = iconVisibility;
        this.arrowVisibility = arrowVisibility;
        this.animation = animation;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getTopDividerColorRes() {
        return topDividerColorRes;
    }

    public int getBottomDividerColorRes() {
        return bottomDividerColorRes;
    }

    public int getContentVisibility() {
        return contentVisibility;
    }

    public int getSecondaryVisibility() {
        return secondaryVisibility;
    }

    public int getIconVisibility() {
        return iconVisibility;
    }

    public int getArrowVisibility() {
        return arrowVisibility;
    }

    public DurationProvider getAnimation() {
        return animation;
    }
}
