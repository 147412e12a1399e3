/*
 * Lists Contacts in a RecyclerView using LabelIconBinding rows. On bind, each holder wraps the
 * contact in a fresh ContactItemState as the row's item model. It also sets the binding's enabled
 * state to whether the row is the last one. Binding always runs onBindViewHolder, then bindItem,
 * then bindContact, and always reads the adapter's current list.
 */
package app.benefits;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.async.Contacts;

import app.ui.binding.LabelIconBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactAdapter extends RecyclerView.Adapter {
    /**
     * Current contacts; the last-row flag computed in bindItem is measured against this list's
     * size.
     */
    private List<Contacts> items;

    public ContactAdapter(List<Contacts> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    public void bindItem(ContactViewHolder contactViewHolder, int i) {
        Intrinsics.checkNotNullParameter(contactViewHolder, "holder");
        android.support.v4.media.session.b_2.a(this.items.get(i));
        // Example: with three items, i = 2 passes true and i = 0 or 1 pass false; an empty list is
        // never bound because getItemCount returns 0.
        contactViewHolder.bindContact(this.items.get(i), i == this.items.size() - 1);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LabelIconBinding binding = LabelIconBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new ContactViewHolder(binding);
    }

    public final void setItems(List<Contacts> list) {
        Intrinsics.checkNotNullParameter(list, "newList");
        // Replaces the reference only, with no notify call here.
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ContactViewHolder) viewHolder, i);
    }

    public final class ContactViewHolder extends RecyclerView.ViewHolder {

        private final LabelIconBinding binding;


        public ContactViewHolder(LabelIconBinding labelIconBinding) {
            super(labelIconBinding.getRoot());
            Intrinsics.checkNotNullParameter(labelIconBinding, "binding");
            this.binding = labelIconBinding;
        }

        public final void bindContact(Contacts contacts, boolean z) {
            Intrinsics.checkNotNullParameter(contacts, "contacts");
            // A new ContactItemState is created on every bind rather than reused across rebinds.
            this.binding.setItemModel(new ContactItemState(contacts));
            this.binding.setEnabledState(z);
        }
    }
}
