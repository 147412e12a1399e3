/*
 * Sets a text view's text from HTML and styles its background with a colored, rounded, bordered
 * drawable built from color strings. The $default variant fills in an omitted border color, border
 * width and corner radius.
 */
package app.extensions;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.Logger2;

public abstract class TextViewKt {
    public static final void setHtmlText(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (str != null) {
            // The converted text is trimmed, which drops leading and trailing whitespace; a null
            // string leaves the current text untouched.
            Spanned fromHtml = HtmlCompat.fromHtml(str, 63);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(htmlText, HtmlC\u2026t.FROM_HTML_MODE_COMPACT)");
            textView.setText(StringsKt.trim(fromHtml));
        }
    }

    public static final void setBackgroundStyle(TextView textView, String str, String str2, String str3, float f, float f2) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // f2 is the corner radius and f is the border width in pixels; setStroke takes f
            // truncated to an int.
            gradientDrawable.setCornerRadius(f2);
            if (!(str == null || str.length() == 0)) {
                gradientDrawable.setColor(Color.parseColor(str));
            }
            if (!(str2 == null || str2.length() == 0)) {
                // Steps run in order, so if a later color fails to parse, the text color may
                // already be changed while the background is never set.
                textView.setTextColor(Color.parseColor(str2));
            }
            if (!(str3 == null || str3.length() == 0)) {
                // A border is drawn only when a border color is given.
                gradientDrawable.setStroke((int) f, Color.parseColor(str3));
            }
            textView.setBackground(gradientDrawable);
        } catch (Throwable e) {
            String localizedMessage = e.getLocalizedMessage();
            Logger2.logChannel.warn("TextViewExtension: method format() failer with error: " + localizedMessage);
        }
    }

    public static void setBackgroundStyle$default(TextView textView, String str, String str2, String str3, float f, float f2, int i, Object obj) {
        String str4 = str3;
        float f3 = f;
        float f4 = f2;
        // Each set mask bit stands for one omitted argument: 4 means no border, 8 means a 1 dp
        // border width and 16 means a 6 dp corner radius. Both sizes are converted with the system
        // density.
        if ((i & 4) != 0) {
            str4 = null;
        }
        if ((i & 8) != 0) {
            f3 = DimensKt.dpToPxOfInt(1);
        }
        if ((i & 16) != 0) {
            f4 = DimensKt.dpToPxOfInt(6);
        }
        setBackgroundStyle(textView, str, str2, str4, f3, f4);
    }
}
