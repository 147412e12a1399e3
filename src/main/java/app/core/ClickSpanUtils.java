/*
 * Turns the first bracketed part of a TextView's text into a clickable span and removes both
 * brackets. It also sets link movement so taps reach the span.
 */
package app.core;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

public abstract class ClickSpanUtils {

    public static void setClickableSpan(final TextView mTextView, ClickableSpan clickableSpan){
        // Rimuove le parentesi quadre dal testo e usa le loro posizioni
        // come inizio e fine della parte cliccabile
        try{
            // Text without "[" or "]", or with "]" before "[", makes the substring calls throw.
            // The empty catch then leaves the view untouched, because nothing has been set yet.
            String finalString = mTextView.getText().toString();

            int start = mTextView.getText().toString().indexOf("[");
            int end = mTextView.getText().toString().indexOf("]");

            // Example: "Read [terms] now" has start 5 and end 11. It rebuilds as "Read terms now",
            // where the word now begins at index 5.
            String result = finalString.substring(0, start)+ finalString.substring(start +1, end)+ finalString.substring(end +1);
            SpannableString spannableString = new  SpannableString(result);

            spannableString.setSpan(clickableSpan, start, end-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the colour LinkMovementMethod would paint over a
            // pressed span.
            mTextView.setHighlightColor(Color.TRANSPARENT);

            mTextView.setText(spannableString);
            mTextView.setFocusable(true);

        }catch (Throwable th){}
    }
}
