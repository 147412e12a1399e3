/*
 * Click handler for a contact row: it keeps the adapter and the row's ListItem and forwards both,
 * with the clicked view, to ContactAdapter.ContactViewHolder.onClick.
 */
package app.chips;

import android.view.View;

import subscription2.ListItem;

public final class PaymentMethodClickListener implements View.OnClickListener {
  public ListItem paymentMethod;
  public final ContactAdapter adapter;

  public PaymentMethodClickListener(ContactAdapter adapter, ListItem item) {
    this.adapter = adapter;
    this.paymentMethod = item;
  }

  @Override
  public void onClick(View view) {
    ContactAdapter.ContactViewHolder.onClick(adapter, paymentMethod, view);
  }
}
