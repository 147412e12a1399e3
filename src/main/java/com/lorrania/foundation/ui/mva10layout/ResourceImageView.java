package com.lorrania.foundation.ui.mva10layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that remembers the drawable resource it shows, so that an image switcher can skip
 * a change to the same image.
 */
public class ResourceImageView extends AppCompatImageView {
    private int currentDrawableRes;

    public ResourceImageView(Context context) {
        super(context);
    }

    public ResourceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        currentDrawableRes = resId;
        super.setImageResource(resId);
    }

    public int getCurrentDrawableRes() {
        return currentDrawableRes;
    }
}
