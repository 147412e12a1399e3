// Stand-in for R8-renamed androidx.core.widget.TextViewCompat: o = setTextAppearance, g = setAutoSizeTextTypeWithDefaults.
package androidx.core.widget;

import android.widget.TextView;

public final class k_2 {
    private k_2() {}
    public static void o(TextView textView, int resId) { TextViewCompat.setTextAppearance(textView, resId); }
    public static void g(TextView textView, int autoSizeTextType) { TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, autoSizeTextType); }
}
