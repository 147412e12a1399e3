// Stand-in for R8-renamed androidx.fragment.app.FragmentKt (findFragment): a = FragmentManager.findFragment.
package androidx.fragment.app;

import android.view.View;

public final class w0_2 {
    private w0_2() {}
    public static <F extends Fragment> F a(View view) { return FragmentManager.findFragment(view); }
}
