/*
 * Static binding adapters that push banner state onto Android views: background colours, button
 * background, a drawable looked up by name, text colour, and refreshing or clearing the banner.
 * Each adapter leaves the view as it is when its value is null, and the resource-id adapters treat
 * 0 the same way. The static methods reach the private background helpers through the single
 * INSTANCE.
 */
package pagebanner;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrania.foundation.ui.cvm.PageBannerCustomView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PageBannerBindings {
    /**
     * The only instance, since the constructor is private. Static adapters use it to call the
     * private helpers.
     */
    public static final PageBannerBindings INSTANCE = new PageBannerBindings();

    private PageBannerBindings() {
    }

    public static final void bindBanner(PageBannerCustomView pageBannerCustomView, PageBannerConfiguration pageBannerConfiguration) {
        Intrinsics.checkNotNullParameter(pageBannerCustomView, "pageBannerCustomView");
    }

    /**
     * Null colours leave the existing background untouched.
     */
    public static final void bindBackground(View view, BannerColors colors) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (colors != null) {
            INSTANCE.applyBackground(view, colors);
        }
    }

    public static final void bindButtonBackground(Button button, Integer backgroundRes) {
        Integer resId;
        Intrinsics.checkNotNullParameter(button, "button");
        // A resource id of 0 is handled like null, so 0 or null makes no setBackgroundResource
        // call.
        if (backgroundRes != null && backgroundRes.intValue() == 0) {
            resId = null;
        } else {
            resId = backgroundRes;
        }
        if (resId != null) {
            button.setBackgroundResource(resId.intValue());
        }
    }

    public static final void bindImageDrawable(ImageView imageView, String imageName) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        try {
            // getIdentifier returns 0 when the app's package has no drawable of that name. Only a
            // non-zero id is applied, so an unknown name changes nothing.
            int identifier = imageView.getContext().getResources().getIdentifier(imageName, "drawable", imageView.getContext().getPackageName());
            if (identifier != 0) {
                imageView.setImageResource(identifier);
            }
        } catch (Exception ignored) {
            // a drawable that cannot be resolved leaves the image unchanged
        }
    }

    public static final void bindTextColor(TextView textView, Integer colorRes) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Same rule as the button background: 0 or null leaves the text colour as it is. Otherwise
        // ContextCompat.getColor turns the resource id into a colour value.
        if (colorRes != null && colorRes.intValue() == 0) {
            colorRes = null;
        }
        if (colorRes != null) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes.intValue()));
        }
    }

    public static final void bindBannerVisibility(PageBannerCustomView pageBannerCustomView, Boolean visible) {
        Intrinsics.checkNotNullParameter(pageBannerCustomView, "pageBannerCustomView");
        // Null means no change. True refreshes the banner and false clears it.
        if (visible != null) {
            if (visible.booleanValue()) {
                pageBannerCustomView.refreshBanner();
            } else {
                pageBannerCustomView.clearBanner();
            }
        }
    }

    /**
     * Collects primary, then secondary and tertiary when present, in that order, and resolves each
     * resource id to a colour. Primary is always added, so there is at least one colour.
     * BannerColors(p, t) gives [p, t], which becomes a two-stop gradient, and a single colour is
     * set as a solid background.
     */
    private final void applyBackground(View view, BannerColors colors) {
        int primaryColor = colors.getPrimaryColor();
        Integer secondaryColor = colors.getSecondaryColor();
        Integer tertiaryColor = colors.getTertiaryColor();
        List<Integer> colorResIds = new ArrayList<Integer>();
        colorResIds.add(Integer.valueOf(primaryColor));
        if (secondaryColor != null) {
            colorResIds.add(Integer.valueOf(secondaryColor.intValue()));
        }
        if (tertiaryColor != null) {
            colorResIds.add(Integer.valueOf(tertiaryColor.intValue()));
        }
        // Sized to the number of resource ids, because each resolves to exactly one colour.
        ArrayList resolvedColors = new ArrayList(CollectionsKt.collectionSizeOrDefault(colorResIds, 10));
        Iterator iterator = colorResIds.iterator();
        while (iterator.hasNext()) {
            int colorRes = ((Number) iterator.next()).intValue();
            resolvedColors.add(Integer.valueOf(ContextCompat.getColor(view.getContext(), colorRes)));
        }
        int[] colorValues = CollectionsKt.toIntArray(resolvedColors);
        if (colorValues.length > 1) {
            view.setBackground(createGradient(colorValues));
        } else if (colorValues.length == 1) {
            view.setBackgroundColor(colorValues[0]);
        }
    }

    private final GradientDrawable createGradient(int[] colorValues) {
        // Colours run from top-right to bottom-left in list order.
        return new GradientDrawable(GradientDrawable.Orientation.TR_BL, colorValues);
    }
}
