/*
 * Paints a settings fragment's root view with the dialog background color from the app's
 * resources.
 */
package app.extensions;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrania.mva10.framework.settings.ui.settings.SettingsFragment;

import it.vodafone.myVodafoneBusiness.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsFragmentKt {
    public static final void applyDialogBackground(SettingsFragment settingsFragment) {
        Intrinsics.checkNotNullParameter(settingsFragment, "<this>");
        // getView is null before the view is created and after it is destroyed; the call then does
        // nothing.
        View view = settingsFragment.getView();
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.vf_dialog_tobi_background));
        }
    }
}
