package com.lorrania.mva10.framework.usage.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Customised Constraint Layout that handles every touch event itself and still passes it on to
 * the child views, because [onInterceptTouchEvent] never intercepts (always returns false).
 */
class TouchInterceptedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every event passes through this layout's onTouchEvent first. Returning false still delivers
     * it to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        onTouchEvent(ev)
        return false
    }
}
