package currency;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import app.localization.DefaultLocale;

import app.theme.Colors;

import kotlin.NoWhenBranchMatchedException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Formats an amount together with its currency text into a SpannableString,
 * with separate font sizes for the amount and the currency text.
 * */

public final class CurrencyFormatter {

    /**
     * For the amount and it's text to display
     * */
    private Float amount = Float.valueOf(0);
    /**
     * Stays null until setAmountAndCurrency is called. PREFIX then yields an empty string, and
     * SUFFIX yields the amount alone.
     */
    private String currencyText;
    private String formattedAmount;

    /**
     * For the font-size of the amount and the currency text.
     *
     * Eg. ₹ 100.00
     * Here ₹ is the currency text with it's font-size as 14sp
     * & 100.00 is the amount with font-size as 16sp
     * Also in this scenario the spacing between them is SPACE and position is PREFIX
     *
     * * Defaults to 0.
     * */
    private Integer amountSize = Integer.valueOf(0);
    /**
     * Both sizes go to AbsoluteSizeSpan(int), which reads them as pixels. A 0 default is applied
     * as is.
     */
    private Integer currencySize = Integer.valueOf(0);

    /**
     * The position of currency text with respect to the amount.
     *
     * Defaults to PREFIX
     * */
    private CurrencyPosition position = CurrencyPosition.PREFIX;

    /**
     * The spacing between the amount and the currency text.
     *
     * Default to NONE
     *
     * PREFIX and SPACE
     * ₹ 100.00
     *
     * SUFFIX and SPACE
     * 100.00 EUR
     *
     * PREFIX and NONE
     * ₹100.00
     *
     * SUFFIX and NONE
     * 100.00EUR
     * */
    private CurrencySpacing splitter = CurrencySpacing.NONE;

    /**
     * The formatting pattern for the amount.
     *
     * Defaults to "##0.00"
     * */
    private String pattern = "##0.00";

    /**
     * The textColor of the amount.
     * */
    private int textColor = Colors.DEFAULT_TEXT_COLOR;

    /**
     * Only stores values; formatting waits for formatText, so setters may be called in any order
     * before it.
     */
    public final void setAmountAndCurrency(float amount, String currencyText) {
        Intrinsics.checkNotNullParameter(currencyText, "currencyText");
        this.amount = amount;
        this.currencyText = currencyText;
    }

    public final void setAmountSize(int amountSize) {
        this.amountSize = amountSize;
    }

    public final void setPosition(CurrencyPosition currencySymbolPosition) {
        Intrinsics.checkNotNullParameter(currencySymbolPosition, "currencySymbolPosition");
        this.position = currencySymbolPosition;
    }

    public final void setCurrencySize(int currencySize) {
        this.currencySize = currencySize;
    }

    public final void setSplitter(CurrencySpacing splitter) {
        Intrinsics.checkNotNullParameter(splitter, "splitter");
        this.splitter = splitter;
    }

    public final void setPattern(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "format");
        this.pattern = pattern;
    }

    /**
     * text1 gets size1 over [0, text1.length()), and the spacing plus text2 get size2. For
     * example, "₹" and "100.00" with SPACE give "₹ 100.00": size1 on index 0 and size2 on 1 to 8.
     * A null text1 returns null, and a null text2 becomes "".
     */
    private final SpannableString buildSpan(String text1, String text2, Integer size1, Integer size2) {
        if (text1 == null) {
            return null;
        }
        String space = "";
        switch (splitter) {
            case SPACE:
                space = " ";
                break;
        }

        SpannableString spannable = new SpannableString(text1 + space + (text2 != null ? text2 : ""));
        int fontSize1 = (size1 != null ? size1 : 0);
        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the range takes that range's
        // size.
        spannable.setSpan(new AbsoluteSizeSpan(fontSize1), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int fontSize2 = (size2 != null ?size2 : 0);
        spannable.setSpan(new AbsoluteSizeSpan(fontSize2), text1.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public final SpannableString formatText() {
        // The separator follows the app's default locale. With "##0.00", 1234.5 becomes "1234.50",
        // or "1234,50" in a comma-decimal locale.
        DecimalFormatSymbols decimaFormatSymbol = new DecimalFormatSymbols(DefaultLocale.instance.getLocale());
        DecimalFormat decimal = new DecimalFormat(pattern, decimaFormatSymbol);
        this.formattedAmount = decimal.format(amount);

        SpannableString styledString = null;

        switch (position) {
            case PREFIX:
                // currency text before the amount
                SpannableString spanAmount = buildSpan(currencyText, formattedAmount, currencySize, amountSize);
                // Null only when currencyText was never set.
                styledString = (spanAmount != null) ? spanAmount : new SpannableString("");
                break;
            case SUFFIX:
                // amount before the currency text
                SpannableString spanRupee = buildSpan(formattedAmount,currencyText, amountSize, currencySize);
                styledString = (spanRupee != null) ? spanRupee : new SpannableString("");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return styledString;
    }

    /**
     * Called with the new text color whenever it is set.
     * */
    public Function1 onTextColorUpdated;

    public final void setOnTextColorUpdated(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.onTextColorUpdated = callback;
    }

    public final Function1 getOnTextColorUpdated() {
        Function1 callback = this.onTextColorUpdated;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onTextColorUpdated");
        }

        return callback;
    }

    /**
     * setOnTextColorUpdated must be called first. The color is stored before the callback runs.
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        getOnTextColorUpdated().invoke(textColor);
    }
}
