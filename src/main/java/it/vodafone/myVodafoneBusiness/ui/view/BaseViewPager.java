package it.vodafone.myVodafoneBusiness.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the app's own pagers build on. The tutorial screens call ViewPager's listener methods
 * under their R8-renamed names: c = addOnPageChangeListener, K = removeOnPageChangeListener,
 * g = clearOnPageChangeListeners; each hands on to ViewPager.
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void c(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    public void K(OnPageChangeListener listener) {
        removeOnPageChangeListener(listener);
    }

    public void g() {
        clearOnPageChangeListeners();
    }
}
