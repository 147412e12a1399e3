/*
 * Looks up resources through a view model's Application, either as a plain String or as a
 * CharSequence that keeps the resource's styling spans.
 */
package app.extensions;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelKt {
    public static final String getStringRes(AndroidViewModel androidViewModel, int i) {
        Intrinsics.checkNotNullParameter(androidViewModel, "<this>");
        // An id with no matching resource makes getString throw Resources.NotFoundException rather
        // than return null.
        String string = androidViewModel.getApplication().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getApplication<Application>().getString(resId)");
        return string;
    }

    public static final CharSequence getCharSequenceRes(AndroidViewModel androidViewModel, int i) {
        Intrinsics.checkNotNullParameter(androidViewModel, "<this>");
        CharSequence text = androidViewModel.getApplication().getText(i);
        Intrinsics.checkNotNullExpressionValue(text, "getText");
        return text;
    }
}
