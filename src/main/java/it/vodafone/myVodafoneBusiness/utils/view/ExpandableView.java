/*
 * Shows a tappable title area and a content area. A tap only reports the wanted state to a
 * listener, while expand() and collapse() grow or shrink the content over 400 ms by changing its
 * layout height. An attribute picks the layout to inflate, and that layout must hold the title,
 * clickable and content views. The listener also hears when each animation ends, and the content
 * starts hidden.
 */
package it.vodafone.myVodafoneBusiness.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.vodafone.myVodafoneBusiness.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.styles.StyleableAttrs;

public class ExpandableView extends RelativeLayout {

    private TextView titleView;

    private RelativeLayout clickableContent;
    private LinearLayout contentLayout;
    private int layoutRes;

    private boolean hasAnimatedIcon = true;

    private ExpandableViewListener listener;

    private boolean expanded = false;

    private List<ViewGroup> outsideContentLayouts;

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must run before init(), which inflates the layout resource read here.
        readAttributes(attrs, 0);
        init();
    }

    private void init() {
        View.inflate(getContext(), layoutRes, this);
        this.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        outsideContentLayouts = new ArrayList<>();

        this.titleView = findViewById(R.id.expandable_view_title);
        this.clickableContent = findViewById(R.id.expandable_view_clickable_content);
        this.contentLayout = findViewById(R.id.expandable_view_content_layout);
        // The content starts hidden, so the first tap reports true to onToggle.
        this.contentLayout.setVisibility(View.GONE);

        clickableContent.setOnClickListener(v -> onTitleClicked(v));
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableAttrs.expandableView,
                defStyle, 0);
        // This is index 0 of the styleable array; when the attribute is absent, the default layout
        // is used.
        layoutRes = array.getResourceId(0, R.layout.va_view_expandable);
        array.recycle();
    }

    private void onTitleClicked(View v) {

        // The view never toggles itself: a listener must call expand() or collapse(), so without a
        // listener a tap does nothing. isShown() is also false when an ancestor is hidden, and a
        // tap then reports true.
        if (contentLayout.isShown()) {
            if (listener != null)
                listener.onToggle(this, false);
        } else {
            if (listener != null)
                listener.onToggle(this, true);
        }
    }

    public void collapse() {
        // This comes from the last measure pass, so it is the height the content had while it was
        // shown.
        final int initialHeight = contentLayout.getMeasuredHeight();
        final Animation animation = new Animation() {
            private boolean finished = false;

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The guard stops a repeated call at time 1 from notifying twice. At the end the
                // content is hidden, and its height stays at the last frame's value until expand()
                // sets it back to 0.
                if (interpolatedTime == 1 && !finished) {
                    contentLayout.setVisibility(View.GONE);
                    finished = true;
                    if (listener != null)
                        listener.onCollapseFinished(ExpandableView.this);
                } else {
                    // The height shrinks linearly: with 200 px at time 0.25 it is 200 - 50 = 150.
                    contentLayout
                            .getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    contentLayout.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        expanded = false;
        animation.setDuration(400);
        contentLayout.startAnimation(animation);
    }

    public void expand() {

        // Measures with the parent's exact width and an unbounded height to get the content's
        // natural height while the content is still GONE.
        contentLayout.measure(View.MeasureSpec.makeMeasureSpec(((View) contentLayout.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = contentLayout.getMeasuredHeight();
        // The height is set to 0 before the content is shown, so the first frame does not flash
        // the full content.
        contentLayout.getLayoutParams().height = 0;
        contentLayout.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            private boolean finished = false;

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                if (interpolatedTime == 1 && !finished) {
                    finished = true;
                    if (listener != null)
                        listener.onExpandFinished(ExpandableView.this);
                }
                // With 300 px at time 0.5 the height is 150. At the end it becomes WRAP_CONTENT,
                // so later content changes still resize the view. The listener is told before this
                // last size is set.
                contentLayout.getLayoutParams().height = interpolatedTime == 1 ? LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                contentLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        expanded = true;
        animation.setDuration(400);
        contentLayout.startAnimation(animation);
    }

    public void setExpandableViewListener(ExpandableViewListener listener) {
        this.listener = listener;
    }

    public void setHasAnimatedIcon(boolean hasAnimatedIcon) {
        this.hasAnimatedIcon = hasAnimatedIcon;
    }

    public void setOutsideContentLayout(ViewGroup viewGroup) {

        // Each call appends, and layouts from earlier calls stay in the list.
        outsideContentLayouts.add(viewGroup);
    }

    public void setOutsideContentLayout(ViewGroup... viewGroups) {

        Collections.addAll(outsideContentLayouts, viewGroups);
    }

    public interface ExpandableViewListener {
        void onToggle(ExpandableView view, boolean expanded);

        void onCollapseFinished(ExpandableView view);

        void onExpandFinished(ExpandableView view);
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public void setDescription(Spanned message) {
        // Looks only inside the content layout; if it has no tv_description view, the text is
        // dropped without an error.
        TextView tv = contentLayout.findViewById(R.id.tv_description);
        if (tv != null) {
            tv.setText(message);
        }
    }

    public void setDescription(String message) {
        setDescription(new SpannableString(message));
    }

    public TextView getTextView() {
        return titleView;
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setVisibleLayoutHeight(int i) {
        // The height is in pixels and requestLayout() is not called, so the change shows on the
        // next layout pass.
        this.clickableContent.getLayoutParams().height = i;
    }
}
