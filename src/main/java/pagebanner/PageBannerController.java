/*
 * Observable holder for one banner. It owns a PageBannerViewModel and exposes visibility as an
 * ObservableInt that starts at VISIBLE. show and hide switch that value between VISIBLE and GONE,
 * and dismiss runs the optional dismiss callback before hiding. notifyVisibilityChanged only
 * forwards to its listener and never changes visibility itself. setConfiguration passes straight
 * to the owned view model.
 */
package pagebanner;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PageBannerController extends BaseObservable {
    private final PageBannerViewModel controller = new PageBannerViewModel();

    private Function0<Unit> onDismiss;

    private final ObservableInt visibility = new ObservableInt(View.VISIBLE);

    private Function1<? super Boolean, Unit> onVisibilityChange;

    public final PageBannerViewModel getController() {
        return this.controller;
    }

    public final ObservableInt getVisibility() {
        return this.visibility;
    }

    public final void hide() {
        // GONE also removes the banner from layout, not just from sight.
        this.visibility.set(View.GONE);
    }

    public final void dismiss() {
        // Read once into a local, so the null check and the call use the same callback.
        Function0<Unit> callback = this.onDismiss;
        if (callback != null) {
            callback.invoke();
        }
        // Hiding comes after the callback, so the callback still sees the banner as VISIBLE.
        hide();
    }

    public final void notifyVisibilityChanged(boolean visible) {
        Function1<? super Boolean, Unit> callback = this.onVisibilityChange;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(visible));
        }
    }

    public final void setOnDismiss(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    public final void setOnVisibilityChange(Function1 onVisibilityChange) {
        this.onVisibilityChange = onVisibilityChange;
    }

    public final void show() {
        this.visibility.set(View.VISIBLE);
    }

    /**
     * A null configuration fails here before the view model is touched.
     */
    public final void setConfiguration(PageBannerConfiguration pageBannerConfiguration) {
        Intrinsics.checkNotNullParameter(pageBannerConfiguration, "pageBannerConfiguration");
        this.controller.setConfiguration(pageBannerConfiguration);
    }
}
