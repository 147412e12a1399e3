/*
 * Static binding helpers that put localized text on tab titles and text views. setLocalizedText
 * also registers a listener under the text key, and that listener reapplies the same text and
 * arguments when it is called.
 */
package app.localization;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TextBindings {
    public static final TextBindings instance = new TextBindings();

    private TextBindings() {
    }

    public static final void bindTabTitles(TabLayout view, List<? extends TabItem> list) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null list leaves the tabs as they are.
        if (list != null) {
            Iterator<? extends TabItem> iterator = list.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    TabItem item = iterator.next();
                    TabLayout.Tab tab = view.getTabAt(item.getPosition());
                    // Items whose position has no tab are skipped and do not throw.
                    if (tab == null) {
                        continue;
                    }
                    // Mask 2 drops the params, so the label key is only resolved and never
                    // formatted.
                    tab.setText(LocalizedStrings.getString$default(LocalizedStrings.instance, item.getLabel(), null, 2, null));
                }
            }
        }
    }

    public static final void applyLocalizedText(TextView textView, String str, String[] strArr) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // A null array becomes an empty one. MessageFormatter treats both the same way, returning
        // the text unformatted.
        textView.setText(LocalizedStrings.instance.getString(str, strArr == null ? new String[0] : strArr));
    }

    public static final void setLocalizedText(final TextView textView, final String str, final String[] strArr) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        applyLocalizedText(textView, str, strArr);
        // With a null key there is nothing to listen for, so only the fallback text "" is set.
        if (str != null) {
            // Refresh the text whenever the content for this key is updated
            LocalizedStrings.instance.addUpdateListener(str, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    applyLocalizedText(textView, str, strArr);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
