package banner;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;


import com.lorrania.foundation.ui.cvm.PageBannerCustomView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static binding helpers for banner views.
 * <p>
 * Keeps a global layout listener together with the view tree observer it is registered on.
 */
public abstract class BannerViews {

    /**
     * Cached view tree observer for the layout listener.
     */
    private static ViewTreeObserver observer;

    /**
     * Global layout listener registered on {@link #observer}.
     */
    private static ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Detaches the layout listener and forgets it together with its observer.
     *
     * @param view  View being unbound.
     * @param clear Whether the listener should be removed.
     */
    public static final void clearSetModifyObj(View view, boolean clear) {
        Intrinsics.checkNotNullParameter(view, "view");

        // With clear false the method changes nothing; only the view argument is checked.
        if (clear) {
            // The observer is null if nothing was ever registered or if it was already cleared.
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(layoutListener);
            }
            // Both fields are reset together, so the observer and its listener stay paired.
            observer = null;
            layoutListener = null;
        }
    }

    /**
     * Binding entry point for a banner view; only the view itself is validated.
     *
     * @param view           Target banner view.
     * @param bannerModel    Banner data model.
     * @param textColor      Optional text color.
     * @param backgroundColor Optional background color.
     * @param clickFunction  Optional click handler.
     */
    public static final void bindBanner(PageBannerCustomView view,
                                        BannerViewModel bannerModel,
                                        Integer textColor,
                                        Integer backgroundColor,
                                        Function1 clickFunction) {
        // Only the view is checked; the model, colors and click handler are not used.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Removes the current layout listener from its observer.
     *
     * @param circleView           Circle view of the banner.
     * @param triangleView         Triangle view of the banner.
     * @param pageBannerCustomView The banner view.
     * @param bannerModel          Banner data model.
     */
    public static final void bindCircleAndTriangle(ImageView circleView, View triangleView,
                                                   PageBannerCustomView pageBannerCustomView,
                                                   BannerViewModel bannerModel) {
        Intrinsics.checkNotNullParameter(circleView, "circleView");
        Intrinsics.checkNotNullParameter(triangleView, "triangleView");
        Intrinsics.checkNotNullParameter(pageBannerCustomView, "pageBannerCustomView");

        // The fields stay set after removal. ViewTreeObserver throws IllegalStateException when a
        // dead observer is used, so a stale observer here fails.
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
