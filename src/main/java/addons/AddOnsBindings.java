package addons;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.viewmodel.TimelineItem2;
import app.ui.shared.AddOnsConfigHolder;

import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;
import com.lorrania.mva10.framework.addons.timeline.TimelineCustomView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data binding adapters for various UI components related to add-ons functionality.
 * <p>
 * This singleton class provides binding logic for currency formatting,
 * RecyclerView setup with decoration, and timeline visibility handling.
 */
public final class AddOnsBindings {

    /**
     * Singleton instance of this object.
     */
    public static final AddOnsBindings INSTANCE = new AddOnsBindings();

    // Prevent external instantiation
    private AddOnsBindings() {
    }

    /**
     * Binds a {@link CurrencyTextCustomView} with a float value and unit label.
     * <p>
     * Applies currency symbol placement based on {@link AddOnsConfigHolder}.
     *
     * @param view  The target text view.
     * @param value The numeric currency value to display.
     * @param unit  The unit or suffix label.
     */
    public static final void bindCurrency(CurrencyTextCustomView view, Float value, String unit) {
        Intrinsics.checkNotNullParameter(view, "textView");
        view.setCurrencySymbolPosition(AddOnsConfigHolder.INSTANCE.getNamingMode());
        // A null value is shown as 0 and a null unit as an empty suffix.
        float floatValue = value == null ? 0.0F : value.floatValue();
        view.r(
                floatValue,
                unit == null ? "" : unit
        );
    }

    /**
     * Binds a {@link RecyclerView} with an add-on list, configuring layout, decoration
     * and data updates.
     * <p>
     * Initializes adapter if not present, or updates it with new data.
     *
     * @param recyclerView The RecyclerView to bind.
     * @param list         A list of add-on items to display.
     */
    public static final void bindAddOns(RecyclerView recyclerView, List list) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A null list leaves the RecyclerView and its current content unchanged.
        if (list != null) {
            // The layout manager and decoration are set only while no adapter is attached. Later
            // binds skip them, so decorations do not stack.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

                // Set custom item decoration
                recyclerView.addItemDecoration(new AddOnsItemDecoration());

                recyclerView.setAdapter(new AddOnsAdapter());

                // Submit add-on items if adapter is available
                RecyclerView.Adapter adapterRecyclerView = recyclerView.getAdapter();
                // The instanceof check makes the cast below safe; any other adapter type becomes
                // null.
                if (!(adapterRecyclerView instanceof AddOnsAdapter)) {
                    adapterRecyclerView = null;
                }

                AddOnsAdapter addOnsAdapterRecyclerView = (AddOnsAdapter) adapterRecyclerView;
                if (addOnsAdapterRecyclerView != null) {
                    addOnsAdapterRecyclerView.submitList(list);
                }
            } else {
                // Update adapter with new data
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // If an adapter of another type is attached, the list is dropped without an error.
                if (!(adapter instanceof AddOnsAdapter)) {
                    adapter = null;
                }
                AddOnsAdapter addOnsAdapter = (AddOnsAdapter) adapter;
                if (addOnsAdapter != null) {
                    addOnsAdapter.submitList(list);
                }
            }
        }
    }

    /**
     * Hides the timeline view.
     *
     * @param view     The {@link TimelineCustomView} to control.
     * @param timeline A {@link TimelineItem2} model (unused).
     */
    public static final void hideTimeline(TimelineCustomView view, TimelineItem2 timeline) {
        Intrinsics.checkNotNullParameter(view, "timelineView");
        // 8 is View.GONE, so the timeline also takes no layout space.
        view.setVisibility(8);
    }

}
