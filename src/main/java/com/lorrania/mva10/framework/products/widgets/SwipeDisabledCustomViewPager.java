package com.lorrania.mva10.framework.products.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.vodafone.myVodafoneBusiness.ui.view.BaseViewPager;

/**
 * The pager of the orders and products screens (fragment_orders, fragment_products_and_services):
 * its pages change only through its tabs, never by a swipe.
 */
public class SwipeDisabledCustomViewPager extends BaseViewPager {

    public SwipeDisabledCustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
