/*
 * Holds the views of a page banner layout (custom banner view, image, group, divider) and a
 * BannerViewModel field for a concrete binding to fill in and read when binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.ui.cvm.PageBannerCustomView;

import banner.BannerViewModel;

public abstract class PageBannerBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final PageBannerCustomView pageBanner;
    @NonNull
    public final View pageDivider;
    @NonNull
    public final Group pageGroup;
    @NonNull
    public final ImageView pageImage;
    protected BannerViewModel mBannerModel;


    /**
     * Views are taken by position as banner, image, group, divider; PageBannerDataBinding passes
     * slots 2, 1, 3 and 4 in that order.
     */
    protected PageBannerBinding(final Object bindingComponent, final View root, final int localFieldCount, final PageBannerCustomView pageBanner, final ImageView pageImage, final Group pageGroup, final View pageDivider) {
        super(bindingComponent, root, localFieldCount);
        this.pageBanner = pageBanner;
        this.pageImage = pageImage;
        this.pageGroup = pageGroup;
        this.pageDivider = pageDivider;
    }

}
