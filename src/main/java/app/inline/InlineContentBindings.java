/*
 * Exposes an inline content item's display fields to data binding as an observable object. Every
 * getter returns null, and bindView only checks that its view is non-null. bindConfiguration
 * checks its argument and then signals a change on the configuration binding id, so bound layouts
 * that observe that id re-read their values.
 */
package app.inline;

import android.view.View;

import androidx.databinding.BaseObservable;

import app.resources.BindingVariables;

import kotlin.jvm.internal.Intrinsics;

public final class InlineContentBindings extends BaseObservable {

    public final String getTitle() {
        return null;
    }

    public final String getSubtitle() {
        return null;
    }

    public final Integer getIconResId() {
        return null;
    }

    public final Integer getColorResId() {
        return null;
    }
    
    public final String getDescription() {
        return null;
    }
    public final String getContentDescription() {
        return null;
    }
    public final void bindView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void bindConfiguration(InlineContentConfiguration inlineContentConfiguration) {
        Intrinsics.checkNotNullParameter(inlineContentConfiguration, "inlineContentConfiguration");
        notifyPropertyChanged(BindingVariables.configuration);
    }
}
