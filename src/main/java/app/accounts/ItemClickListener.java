/*
 * Click handler set on each account row: it keeps the callback and row item captured at bind time
 * and hands both, with the clicked view, to AccountViewHolder.onItemClick.
 */
package app.accounts;

import android.view.View;

import addon.callbacks.ActionCallback;

public final class ItemClickListener implements View.OnClickListener {
    public final ActionCallback onItemSelected;
    private final ContentModel item;

    public ItemClickListener(ActionCallback onItemSelected, ContentModel item) {
        this.onItemSelected = onItemSelected;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        OtherAccountsAdapter.AccountViewHolder.onItemClick(onItemSelected, item, view);
    }
}
