/*
 * Bindable state for a single banner: colours, size, texts and a dismissed flag. Colours start as
 * primary plus tertiary with no secondary. setConfiguration resets title, subtitle, message,
 * colours and the dismissed flag, then notifies observers of the configuration property. Size and
 * the two text appearances are not reset. Every visibility getter returns a constant.
 */
package pagebanner;

import android.view.View;

import androidx.databinding.BaseObservable;

import app.resources.BindingVariables;
import resources.ColorRes;

import kotlin.jvm.internal.Intrinsics;

public final class PageBannerViewModel extends BaseObservable {
    private boolean dismissed;
    /**
     * The same default that reset restores.
     */
    private BannerColors colors = createDefaultColors();
    private BannerSize size;
    private String title;
    private String subtitle;
    private String message;
    private BannerAppearance primaryText;
    private BannerAppearance secondaryText;

    private PageBannerConfiguration configuration;

    private final void reset() {
        title = null;
        subtitle = null;
        message = null;
        colors = createDefaultColors();
        dismissed = false;
    }

    private final BannerColors createDefaultColors() {
        // Goes through the two-argument constructor, so secondary is always null here.
        return new BannerColors(ColorRes.primary, ColorRes.tertiary);
    }

    public final BannerColors getColorsValue() {
        return colors;
    }

    public final String getDescription() {
        return null;
    }

    
    public final BannerSize getSizeValue() {
        return size;
    }

    
    public final String getSubtitleText() {
        return subtitle;
    }

    
    public final String getTitleText() {
        return title;
    }

    
    public final String getMessageText() {
        return message;
    }

    
    public final BannerAppearance getPrimaryTextValue() {
        return primaryText;
    }

    
    public final BannerAppearance getSecondaryTextValue() {
        return secondaryText;
    }

    public final boolean isDismissed() {
        return dismissed;
    }

    /**
     * Always GONE. The subtitle, title, action, close and toggle visibilities below are also fixed
     * at GONE, whatever the state.
     */
    public final int getImageVisibility() {
        return View.GONE;
    }

    public final int getSubtitleVisibility() {
        return View.GONE;
    }

    public final int getTitleVisibility() {
        return View.GONE;
    }

    public final int getActionVisibility() {
        return View.GONE;
    }

    public final int getCloseVisibility() {
        return View.GONE;
    }

    public final int getToggleVisibility() {
        return View.GONE;
    }

    public final void onCloseClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void onActionClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void setConfiguration(PageBannerConfiguration pageBannerConfiguration) {
        Intrinsics.checkNotNullParameter(pageBannerConfiguration, "pageBannerConfiguration");
        // Reset runs before the notification, so observers re-reading bound values see the cleared
        // state.
        this.reset();
        // BindingVariables.configuration tells data binding which bound property changed.
        this.notifyPropertyChanged(BindingVariables.configuration);
    }
}
