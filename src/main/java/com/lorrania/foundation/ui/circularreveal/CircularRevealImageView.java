package com.lorrania.foundation.ui.circularreveal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view that the splash and product layouts reveal; their bindings only hold it as an
 * image view.
 */
public class CircularRevealImageView extends AppCompatImageView {

    public CircularRevealImageView(Context context) {
        super(context);
    }

    public CircularRevealImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularRevealImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
