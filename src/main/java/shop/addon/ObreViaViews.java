package shop.addon;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.shared.ViewFactory;
import shop.ShopAddOn;

/**
 * Binding adapters of the shop add-on screen (ProductServicesBinding). A null value leaves the view
 * as it is.
 */
public final class ObreViaViews {
    private ObreViaViews() {
    }

    /**
     * Puts the view that the factory makes in the frame, in place of what it held.
     */
    public static void renderInto(FrameLayout frame, ViewFactory factory) {
        if (factory != null) {
            frame.removeAllViews();
            frame.addView(factory.createView(frame.getContext()));
        }
    }

    /**
     * Lists the add-ons in an ObreViaAdapter, the one already set when there is one.
     */
    public static void bindAddons(RecyclerView list, List<ShopAddOn> addOns) {
        if (addOns == null) {
            return;
        }
        if (list.getAdapter() instanceof ObreViaAdapter) {
            ((ObreViaAdapter) list.getAdapter()).setShopAddOns(addOns);
            list.getAdapter().notifyDataSetChanged();
        } else {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(new ObreViaAdapter(addOns));
        }
    }
}
