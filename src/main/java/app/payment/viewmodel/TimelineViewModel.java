/*
 * Observable state for a timeline screen, plus the click action that opens add-on details. The
 * constructor creates a unique container view id, empty observable fields for items, alternates
 * and item count, a lazily built SpacingConfig, and a three-argument click function. Invoking that
 * function with a view, an add-on id and a name navigates to the details screen with those values.
 */
package app.payment.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import app.ui.animation.BackgroundStyle;
import app.ui.animation.ThemeColor;
import app.ui.animation.Mva10LayoutConfig;
import app.ui.animation.ScreenModule;
import app.widgets.NavigationHelper;
import app.widgets.NavigationProperties;

import com.lorrania.mva10.framework.addons.details.AddOnDetailsFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import resources.Dimens;
import resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimelineViewModel extends BaseObservable {
    private final Function3 addOnClickListener;
    private final androidx.databinding.ObservableField alternates;
    private final int containerId;
    private final androidx.databinding.ObservableField items;
    private final ObservableInt itemCount;
    private Function1 onSelected;
    /**
     * Built by SpacingProvider from the constructor's Context on first value() access, not during
     * construction.
     */
    private final Lazy spacingHolder;

    public TimelineViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.spacingHolder = LazyKt.lazy(new SpacingProvider(context));
        // generateViewId gives an id that will not collide with build-time resource ids, so the
        // container has its own id.
        this.containerId = View.generateViewId();
        this.items = new androidx.databinding.ObservableField();
        this.alternates = new androidx.databinding.ObservableField();
        this.itemCount = new ObservableInt();
        this.addOnClickListener = new AddOnClickPresenter();
    }

    private void openAddOnDetails(View view, String addOnId, String addOnName) {
        // The destination is the add-on details id; addOnName is carried into the inner-screen
        // layout config.
        NavigationProperties navigationProperties = new NavigationProperties(ViewIds.add_on_details, new Mva10LayoutConfig(ScreenModule.MODULE_INNER_SCREEN, BackgroundStyle.GREY_SOLID, addOnName, ThemeColor.TRANSPARENT, Dimens.inner_screen_color, null));
        Bundle bundle = new Bundle();
        // The details screen gets the id plus two flags, both always true here; the receiving side
        // must read the same string keys.
        bundle.putString("AddOnId", addOnId);
        bundle.putBoolean("AddOnActiveState", true);
        bundle.putBoolean("ShowActionButton", true);
        NavigationHelper.instance.navigateWithFallback(view, AddOnDetailsFragment.class, navigationProperties, bundle);
    }

    public final Function1 getOnSelected() {
        return this.onSelected;
    }

    public final androidx.databinding.ObservableField getItems() {
        return this.items;
    }

    public final Function3 getAddOnClickListener() {
        return this.addOnClickListener;
    }

    public final androidx.databinding.ObservableField getAlternates() {
        return this.alternates;
    }

    public final ObservableInt getItemCount() {
        return this.itemCount;
    }

    public final int getContainerId() {
        return this.containerId;
    }

    public final void setTimelineData(TimelineItem2 timelineItem) {
        Intrinsics.checkNotNullParameter(timelineItem, "timelineData");
        DiscoverySlideAdapter discoverySlideAdapter = DiscoverySlideAdapter.INSTANCE;
        throw null;
    }

    /**
     * Inner class so it can reach the enclosing private openAddOnDetails; it is the function
     * returned by getAddOnClickListener.
     */
    final class AddOnClickPresenter extends Lambda implements Function3 {
        AddOnClickPresenter() {
            super(3);
        }

        public final void onClick(View view, String addOnId, String addOnName) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(addOnId, "addOnId");
            Intrinsics.checkNotNullParameter(addOnName, "addOnName");
            openAddOnDetails(view, addOnId, addOnName);
        }

        @Override
        public Object invoke(Object view, Object addOnId, Object addOnName) {
            onClick((View) view, (String) addOnId, (String) addOnName);
            return Unit.INSTANCE;
        }
    }
}
