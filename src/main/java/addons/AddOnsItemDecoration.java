package addons;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The decoration of the active add-ons list (AddOnsBindings.bindAddOns): its rows draw their own
 * separators, so it adds no offsets.
 */
public final class AddOnsItemDecoration extends RecyclerView.ItemDecoration {
}
