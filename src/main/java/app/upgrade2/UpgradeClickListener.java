/*
 * Click listener for an upgrade row that passes its item, its owning adapter and the clicked view
 * on to SingleSelectAdapter.ItemViewHolder.onItemClick.
 */
package app.upgrade2;

import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {

  /**
   * Public and not final, so the item can be changed after construction and the next click uses
   * the new value.
   */
  public UpgradeItem item;

  public final SingleSelectAdapter owner;

  public UpgradeClickListener(UpgradeItem upgradeItem, SingleSelectAdapter singleSelectAdapter) {
      item = upgradeItem;
      owner = singleSelectAdapter;
  }

  @Override
  public final void onClick(View view) {
      SingleSelectAdapter.ItemViewHolder.onItemClick(item, owner, view);
  }

}
