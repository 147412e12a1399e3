/*
 * Row state for a contact with a title and an observable selected flag; toggleSelected flips the
 * flag and repaints the tapped view's background to match.
 */
package app.benefits;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.async.Contacts;

import resources.DrawableIds;

import kotlin.jvm.internal.Intrinsics;

public final class ContactItemState {
    private ObservableField selected;
    private String title;

    public ContactItemState(Contacts contacts) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        throw null;
    }

    public final ObservableField getSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void toggleSelected(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ObservableField observableField = this.selected;
        Boolean bool = (Boolean) observableField.get();
        // A null flag stays null instead of flipping, and the background check below then treats
        // it as not selected.
        observableField.set(bool == null ? null : Boolean.valueOf(!bool.booleanValue()));
        // Only an exact Boolean.TRUE picks DrawableIds.l; false or null pick DrawableIds.m.
        view.setBackground(Intrinsics.areEqual(this.selected.get(), Boolean.TRUE)
                ? ContextCompat.getDrawable(view.getContext(), DrawableIds.l)
                : ContextCompat.getDrawable(view.getContext(), DrawableIds.m));
    }
}
