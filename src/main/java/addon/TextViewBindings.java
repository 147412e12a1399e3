/*
 * Static binding adapters for add-on description views. They pass a description into the custom
 * description view, report a text view's line count once before it draws, and switch the text
 * view's bottom padding on or off. The line-count callback accepts a function such as the listener
 * from ExpandableDescriptionState.
 */
package addon;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.lorrania.mva10.framework.addons.details.AddOnDetailsDescriptionCustomView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import resources.Dimens;

public final class TextViewBindings {
    public static final TextViewBindings INSTANCE = new TextViewBindings();

    private TextViewBindings() {
    }

    public static final void setDescriptionText(AddOnDetailsDescriptionCustomView addOnDetailsDescriptionCustomView, String str) {
        Intrinsics.checkNotNullParameter(addOnDetailsDescriptionCustomView, "layout");
        // A null description leaves the view's current text unchanged.
        if (str != null) {
            addOnDetailsDescriptionCustomView.setDescription(str);
        }
    }

    // Reports the laid-out line count once, right before the first draw.
    public static final void onPreDrawLineCount(TextView textView, Function1 function1) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (function1 != null) {
            textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so each call reports exactly once and
                    // later redraws stay silent.
                    textView.getViewTreeObserver().removeOnPreDrawListener(this);
                    function1.invoke(textView.getLineCount());
                    // Returning false cancels this drawing pass, so the next pass can use a line
                    // limit set from the reported count.
                    return false;
                }
            });
        }
    }

    public static final void applyBottomPadding(TextView textView, Boolean bool) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // Only an explicit FALSE applies the Dimens.bottomPadding offset; TRUE or null sets bottom
        // padding to zero. Left, top and right padding are always kept.
        if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
            int dimensionPixelOffset = textView.getResources().getDimensionPixelOffset(Dimens.bottomPadding);
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), dimensionPixelOffset);
            return;
        }
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), 0);
    }
}
