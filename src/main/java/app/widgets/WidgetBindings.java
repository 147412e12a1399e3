/*
 * Static view-binding helpers for currency text, images, listeners and localized hints. Images go
 * through loadImageInto. A blank URL shows the fallback drawable, and a local drawable URI for
 * this package is set from its resource id. Any other URL is loaded with Glide, using a cross-fade
 * and the drawable as placeholder. The two image setters differ only in where they get that
 * drawable: one takes it directly, the other builds it from a resource id or name. Both tint the
 * drawable first when a color is given.
 */
package app.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView;

import currency.CurrencyPosition;
import currency.CurrencySpacing;

import app.ext.ContextResourceExtKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.localization.LocalizedStrings;

public abstract class WidgetBindings {
    /**
     * A null position or spacing keeps the view's current setting.
     */
    public static final void bindCurrencyText(CurrencyTextCustomView currencyTextCustomView, CurrencyPosition currencyPosition, CurrencySpacing currencySpacing, Float value, String str) {
        Intrinsics.checkNotNullParameter(currencyTextCustomView, "currencyTextCustomView");
        if (currencyPosition != null) {
            currencyTextCustomView.setCurrencySymbolPosition(currencyPosition);
        }
        if (currencySpacing != null) {
            currencyTextCustomView.setCurrencyValueSplitter(currencySpacing);
        }
        // A null value is shown as 0. A null unit becomes "", which symbolFor returns as "".
        currencyTextCustomView.setValueWithUnit(value != null ? value.floatValue() : 0.0f, CurrencySymbols.symbolFor(str != null ? str : ""));
    }

    private static final String extractDrawableName(Context context, String str) {
        Matcher matcher = Pattern.compile("android.resource://" + context.getPackageName() + "/drawable/(.+)").matcher(str);
        if (matcher.matches()) {
            String group = matcher.group(1);
            // A name made only of whitespace is treated as no match.
            if (group == null || StringsKt.isBlank(group)) {
                group = null;
            }
            if (group != null) {
                return group;
            }
        }
        return null;
    }

    private static final Integer resolveDrawableId(Context context, String str) {
        String extractDrawableName = extractDrawableName(context, str);
        if (extractDrawableName == null) {
            return null;
        }
        // The name is turned into a resource id by the extension helper.
        return ContextResourceExtKt.getDrawableResId(context, extractDrawableName);
    }

    private static final void loadImageInto(String url, ImageView imageView, Drawable drawable) {
        // For a null or blank URL, the fallback drawable is shown at once, and it may be null.
        if (url == null || StringsKt.isBlank(url)) {
            imageView.setImageDrawable(drawable);
            return;
        }
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
        // Local drawable URIs are set directly, anything else is loaded with a cross-fade
        Integer drawableId = resolveDrawableId(context, url);
        if (drawableId != null) {
            imageView.setImageResource(drawableId.intValue());
        } else {
            // Remote or other URIs go to Glide, and the drawable is shown as the placeholder until
            // the load finishes.
            com.bumptech.glide.Glide.with(imageView).load(url).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).placeholder(drawable).into(imageView);
        }
    }

    public static final void setImageWithTint(ImageView imageView, String str, Drawable drawable, Integer num) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (drawable != null && num != null) {
            // Tints the passed drawable itself, before it is used as the fallback or placeholder.
            // Without a drawable, the color is ignored.
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, num.intValue());
        }
        loadImageInto(str, imageView, drawable);
    }

    /**
     * Mask bits 2, 4 and 8 mark the URL, drawable and tint as left out, and each is then null.
     */
    public static void setImageWithTint$default(ImageView imageView, String str, Drawable drawable, Integer num, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            drawable = null;
        }
        if ((i & 8) != 0) {
            num = null;
        }
        setImageWithTint(imageView, str, drawable, num);
    }

    public static final void setImageWithOptions(ImageView imageView, String str, Integer num, String str2, Integer num2) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Drawable drawable;
        // A resource id takes precedence over a drawable name. If neither is given, no fallback or
        // placeholder is used.
        if (num != null) {
            drawable = ContextCompat.getDrawable(imageView.getContext(), num.intValue());
        } else if (str2 != null) {
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "imageView.context");
            drawable = ContextResourceExtKt.getDrawableByName(context, str2);
        } else {
            drawable = null;
        }
        // As in setImageWithTint, a tint with no resolved drawable has no effect.
        if (drawable != null && num2 != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, num2.intValue());
        }
        loadImageInto(str, imageView, drawable);
    }

    public static final void setFocusListener(View view, View.OnFocusChangeListener onFocusChangeListener) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    public static final void addTextWatcher(TextInputEditText textInputEditText, TextWatcher textWatcher) {
        Intrinsics.checkNotNullParameter(textInputEditText, "view");
        textInputEditText.addTextChangedListener(textWatcher);
    }

    public static final void setLocalizedHint(TextInputLayout textInputLayout, String str, String[] strArr) {
        Intrinsics.checkNotNullParameter(textInputLayout, "view");
        // With null params, the resolved hint is used without formatting.
        textInputLayout.setHint(LocalizedStrings.instance.getString(str, strArr));
    }
}
