// Stand-in for the R8-renamed data-binding TextViewBindingAdapter (the databinding-adapters library is
// not served): d = setText, which leaves the view alone when the text is unchanged so the cursor and
// spans stay.
package b1;

import android.text.Spanned;
import android.widget.TextView;

public final class e_2 {
    private e_2() {}

    public static void d(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean oldEmpty = old == null || old.length() == 0;
        boolean newEmpty = text == null || text.length() == 0;
        if (text == old || (oldEmpty && newEmpty)) {
            return;
        }
        if (!newEmpty && !oldEmpty && !(text instanceof Spanned) && text.toString().equals(old.toString())) {
            return;
        }
        view.setText(text);
    }
}
