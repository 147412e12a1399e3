/*
 * Groups static view helpers: one sets or clears a text input's error message, and the other
 * reveals a container and hands it to an initializer.
 */
package ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import ui.container.ViewGroupInitializer;

public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {

    }

    public static final void setTextInputError(@NotNull TextInputLayout textInputLayout, @Nullable String message) {
        Intrinsics.checkNotNullParameter(textInputLayout, "textInputLayout");
        // Passing null clears any error the layout is showing.
        textInputLayout.setError(message);
    }

    public static final void showAndNotify(@NotNull FrameLayout parent, @Nullable final ViewGroupInitializer vm) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With no initializer, the parent is left untouched, including its visibility.
        if (vm == null) return;
        parent.setVisibility(View.VISIBLE);
        vm.onInflate(parent);
    }
}
