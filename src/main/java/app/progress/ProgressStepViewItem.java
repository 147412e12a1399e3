/*
 * Holds the views of one progress step. The indicator and both connectors act like Kotlin lateinit
 * properties: their getters throw UninitializedPropertyAccessException if read before being set,
 * and their setters reject null. The label and center views are nullable and have no checks.
 */
package app.progress;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ProgressStepViewItem {

    /**
     * Public fields let callers write null directly and bypass the setter check; the getter would
     * then throw on the next read.
     */
    public AppCompatImageView indicatorView;
    private AppCompatTextView labelView;
    private View centerView;
    public View leftLineView;
    public View rightLineView;

    public final AppCompatImageView getIndicatorView() {
        AppCompatImageView imageView = this.indicatorView;
        if (imageView != null) {
            return imageView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("indicatorView");
        // The call above always throws, so this return is never reached.
        return null;
    }

    public final AppCompatTextView getLabelView() {
        return this.labelView;
    }

    /**
     * ProgressStepViewBuilder.build never sets this, so items it makes return null here.
     */
    public final View getCenterView() {
        return this.centerView;
    }

    public final View getLeftLineView() {
        View view = this.leftLineView;
        if (view != null) {
            return view;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("leftLineView");
        return null;
    }

    public final View getRightLineView() {
        View view = this.rightLineView;
        if (view != null) {
            return view;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rightLineView");
        return null;
    }

    public final void setIndicatorView(AppCompatImageView appCompatImageView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatImageView, "<set-?>");
        this.indicatorView = appCompatImageView;
    }

    public final void setLabelView(AppCompatTextView appCompatTextView) {
        this.labelView = appCompatTextView;
    }

    public final void setCenterView(View view) {
        this.centerView = view;
    }

    public final void setLeftLineView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.leftLineView = view;
    }

    public final void setRightLineView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.rightLineView = view;
    }
}
