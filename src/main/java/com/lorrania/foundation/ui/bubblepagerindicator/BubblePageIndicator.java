package com.lorrania.foundation.ui.bubblepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The page indicator of the onboarding and pager layouts: a dot a page on the surface, the current
 * (rising) one filled. The bindings set both counts through the two setters.
 */
public class BubblePageIndicator extends BubblePagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int onSurfaceCount;

    private final Function1<Integer, Unit> setOnSurfaceCount = count -> {
        onSurfaceCount = count;
        requestLayout();
        invalidate();
        return Unit.INSTANCE;
    };

    private final Function1<Integer, Unit> setRisingCount = page -> {
        setCurrentPage$vfg_foundation_release(page);
        invalidate();
        return Unit.INSTANCE;
    };

    public BubblePageIndicator(Context context) {
        this(context, null);
    }

    public BubblePageIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BubblePageIndicator(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public int getCount() {
        return onSurfaceCount;
    }

    public final Function1<Integer, Unit> getSetOnSurfaceCount() {
        return setOnSurfaceCount;
    }

    public final Function1<Integer, Unit> getSetRisingCount() {
        return setRisingCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = dotSize();
        setMeasuredDimension(resolveSize(Math.max(getCount(), 1) * dot * 2, widthMeasureSpec), resolveSize(dot * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dot = dotSize();
        for (int i = 0; i < getCount(); i++) {
            boolean current = i == getCurrentPage$vfg_foundation_release();
            paint.setStyle(current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(current ? Color.rgb(230, 0, 0) : Color.GRAY);
            canvas.drawCircle(dot + i * dot * 2, dot, dot / 2f, paint);
        }
    }

    private int dotSize() {
        return Math.round(8 * getResources().getDisplayMetrics().density);
    }
}
