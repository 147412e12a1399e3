/*
 * Forwards each click on an item view to the holder's static handleClick, passing the owning
 * adapter, null and the clicked view.
 */
package app.topup;

import android.view.View;

import subscription2.PlanItem;

public final class ItemClickListener implements View.OnClickListener {
    public final SelectableItemAdapter owner;

    public ItemClickListener(SelectableItemAdapter owner, PlanItem item) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectableItemAdapter.ItemViewHolder.handleClick(owner, null, view);
    }
}
