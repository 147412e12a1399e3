/*
 * Static binding adapters that data-binding layouts call to apply values to views. They set
 * backgrounds, animated visibility, throttled clicks, images loaded with Coil, sizes, tints,
 * fonts, arrow rotation, password masking and focus. Each method acts only on the views and values
 * it receives, except that loadImage and setCollapsingMinHeight reach the application context and
 * setSpeedTestImage starts a frame animation. They share no state, and no call order is needed
 * between them.
 */
package ui.binding;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import coil.request.CachePolicy;
import coil.request.ImageRequest;

import app.di.AppServiceLocator;

import app.extensions.ViewKt;
import app.ui.clicks.ViewClickUtils;

import it.vodafone.myVodafoneBusiness.BusinessApplication;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;

public abstract class ViewAdaptersKt {

    public static final void setErrorBackground(ConstraintLayout view, Boolean hasError) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only an explicit TRUE changes the background. False or null leaves whatever background
        // the view already has.
        if (Intrinsics.areEqual(hasError, Boolean.TRUE)) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.search_view_error_background));
        }
    }

    public static final void slideVisibility(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        Animation animation;
        if (visible) {
            // Visibility changes before the animation starts. When hiding, the view is already
            // GONE while its slide-out runs.
            view.setVisibility(View.VISIBLE);
            // Slides up from one of its own heights below its resting place to 0.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_PARENT, 0.0F);
        } else {
            view.setVisibility(View.GONE);
            // Slides down from its resting place by one full parent height.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_PARENT, 1.0F);
        }
        animation.setDuration(100L);
        // The end position is kept only when showing. A hidden view goes back to its layout
        // position, which does not matter while it is GONE.
        animation.setFillAfter(visible);
        view.startAnimation(animation);
    }

    public static final void setOnSafeClickListener(View view, View.OnClickListener method) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(method, "method");
        // Each call makes its own timestamp holder, starting at 0, so throttling applies per
        // listener. The first click passes once elapsedRealtime has reached 1000.
        LongRef lastClickTime = new LongRef();
        // Clicks within one second of the last handled click are ignored.
        view.setOnClickListener(clicked -> {
            if (SystemClock.elapsedRealtime() - lastClickTime.element >= 1000L) {
                lastClickTime.element = SystemClock.elapsedRealtime();
                method.onClick(view);
            }
        });
    }

    public static final void setDebouncedClickListener(View view, View.OnClickListener listener) {
        ViewClickUtils.setDebouncedClickListener(view, listener);
    }

    /** Expands or collapses the app bar that holds the collapsing toolbar. */
    public static final void setExpanded(View collapsingToolbar, boolean expanded) {
        // Does nothing unless the direct parent is an AppBarLayout.
        if (collapsingToolbar.getParent() instanceof com.google.android.material.appbar.AppBarLayout) {
            ((com.google.android.material.appbar.AppBarLayout) collapsingToolbar.getParent()).setExpanded(expanded);
        }
    }

    public static final void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** The text keeps its spans, and LinkMovementMethod lets taps reach its ClickableSpans. */
    public static final void setSpannableText(TextView textView, SpannableString text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static final void loadImage(ImageView imageView, String url, Drawable placeholder, Boolean useDrawable) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // The placeholder is shown at once when useDrawable is true. When url is null or isBlank
        // accepts it, the image is cleared instead.
        if (Intrinsics.areEqual(useDrawable, true) && placeholder != null) {
            imageView.setImageDrawable(placeholder);
        } else if (url == null || kotlin.text.StringsKt.isBlank(url)) {
            imageView.setImageDrawable((Drawable)null);
        }

        // A non-null url is requested even when blank. For example, "" with useDrawable false
        // first clears the image and then still enqueues a request.
        if (url != null) {
            Context context = imageView.getContext();
            if (context != null) {
                Context ctx = context.getApplicationContext();
                if (ctx != null) {
                    Intrinsics.checkNotNullExpressionValue(ctx, "applicationContext");
                    // The image loads only when the application context is BusinessApplication,
                    // whose shared ImageLoader is used. Otherwise no request is made.
                    if (ctx instanceof BusinessApplication) {
                        ImageLoader imageLoader = ((BusinessApplication)ctx).getImageLoader();

                        ImageRequest.Builder request = (new ImageRequest.Builder(imageView.getContext())).data(url).target(imageView);
                        request.placeholder(placeholder);
                        // Disabling the memory cache means every bind asks the loader again and
                        // does not reuse a bitmap cached in memory.
                        request.memoryCachePolicy(CachePolicy.DISABLED);
                        ImageRequest imageRequest = request.build();
                        imageLoader.enqueue(imageRequest);
                    }
                }
            }
        }

    }

    public static final void setViewHeightDp(View view, float height) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(lp, "view.layoutParams");
        // The value is rounded and used directly as the layout height in pixels, with no density
        // conversion, so 48.6 becomes 49.
        lp.height = kotlin.math.MathKt.roundToInt(height);
        view.setLayoutParams(lp);
    }

    public static final void setCollapsingMinHeight(CollapsingToolbarLayout collapsingToolbarLayout, boolean hasRole) {
        Intrinsics.checkNotNullParameter(collapsingToolbarLayout, "collapsingToolbarLayout");
        if (hasRole) {
            // getDimension returns pixels as a float, and the int cast drops the fraction. The
            // resources come from the app-wide context provider, not from the view.
            collapsingToolbarLayout.setMinimumHeight((int)AppServiceLocator.AppContextProvider.Companion.getInstance().getContext().getResources().getDimension(R.dimen.collapsing_min_height_title_visible));
        } else {
            collapsingToolbarLayout.setMinimumHeight((int)AppServiceLocator.AppContextProvider.Companion.getInstance().getContext().getResources().getDimension(R.dimen.collapsing_min_height_title_not_visible));
        }

    }

    public static final void setIconTint(AppCompatImageView iv, String flag, LiveData liveData) {
        Intrinsics.checkNotNullParameter(iv, "iv");
        // A null or empty flag, or a null or empty current LiveData value, clears the tint. The
        // flag "tobi" also clears it. Otherwise the icon is red when the value equals the flag and
        // black when it does not.
        if (flag != null && flag.length() != 0) {
            CharSequence current = liveData != null ? (String)liveData.getValue() : null;
            if (current != null && current.length() != 0) {
                if (!Intrinsics.areEqual(flag, "tobi")) {
                    if (Intrinsics.areEqual(liveData != null ? (String)liveData.getValue() : null, flag)) {
                        iv.setColorFilter(ContextCompat.getColor(iv.getContext(), R.color.vf_red));
                        return;
                    }
                    iv.setColorFilter(ContextCompat.getColor(iv.getContext(), R.color.vf_black_new));
                    return;
                }
                iv.clearColorFilter();
                return;
            }
        }
        iv.clearColorFilter();
    }

    public static final void setFontTypeface(AppCompatTextView textView, int fontId) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), fontId));
    }

    public static final void setBoldTypeface(AppCompatTextView textView, boolean isSelected) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), isSelected ? R.font.vodafone_rg_bold : R.font.vodafone_rg_regular));
    }

    public static final void setStepNumberStyle(AppCompatTextView appCompatTextView, int position) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "appCompatTextView");
        // Regular is applied first, so a reused view loses any earlier bold. Only a tag that
        // matches its own step number, 1, 2 or 3, turns bold.
        appCompatTextView.setTypeface(ResourcesCompat.getFont(appCompatTextView.getContext(), R.font.vodafone_rg_regular));
        Object tag = appCompatTextView.getTag();
        if (Intrinsics.areEqual(tag, "first_step_number")) {
            if (position == 1) {
                appCompatTextView.setTypeface(ResourcesCompat.getFont(appCompatTextView.getContext(), R.font.vodafone_rg_bold));
            }
        } else if (Intrinsics.areEqual(tag, "second_step_number")) {
            if (position == 2) {
                appCompatTextView.setTypeface(ResourcesCompat.getFont(appCompatTextView.getContext(), R.font.vodafone_rg_bold));
            }
        } else if (Intrinsics.areEqual(tag, "third_step_number")) {
            if (position == 3) {
                appCompatTextView.setTypeface(ResourcesCompat.getFont(appCompatTextView.getContext(), R.font.vodafone_rg_bold));
            }
        }

    }

    public static final void setArrowRotation(ImageView imageView, boolean isOpen, boolean setRotate, boolean setDisabled, boolean needAnimation) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (isOpen) {
            // When open, the arrow turns from 0 to -180 degrees. When closing, it either animates
            // back from -180 to 0 or jumps straight to 0.
            ViewKt.rotateView$default(imageView, 0.0F, -180.0F, 100L, 1, (Object)null);
        } else if (!setDisabled && setRotate) {
            if (needAnimation) {
                ViewKt.rotateView(imageView, -180.0F, 0.0F, 100L);
            } else {
                imageView.setRotation(0.0F);
            }

            // The block below always sets the final tint, so this dark grey is replaced: red
            // unless setDisabled is true.
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vf_dark_grey), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setRotation(0.0F);
        }

        if (setDisabled) {
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vf_dark_grey), PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vf_red), PorterDuff.Mode.SRC_IN);
        }

    }

    public static final void setPasswordVisible(EditText editText, boolean password) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        // true applies the dot-masking transformation, and false removes any transformation so the
        // text shows plainly.
        editText.setTransformationMethod(!password ? null : PasswordTransformationMethod.getInstance());
    }

    public static final void moveCursorToEnd(EditText editText, boolean shouldMove) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        // The cursor moves to the end whenever there is text. The shouldMove value plays no part.
        CharSequence text = editText.getText();
        if (text != null) {
            editText.setSelection(text.length());
        }

    }

    public static final void clearFocusAndRequest(EditText editText, Boolean term_1, View targetView) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        // Only an explicit true moves focus to targetView. False or null leaves focus unchanged.
        if (Intrinsics.areEqual(term_1, true)) {
            editText.clearFocus();
            targetView.requestFocus();
        }

    }

    public static final void setMailImage(AppCompatImageView imageView, String notificationType) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        int drawableId = R.drawable.ic_speed_test_mail_image;
        if (notificationType != null) {
            // The hashCode switch narrows to one case, and equals confirms the match. "Generic",
            // any unknown type and null all keep the default mail image.
            switch(notificationType.hashCode()) {
                case 82507:
                    if (notificationType.equals("Rtm")) {
                        drawableId = R.drawable.ic_rtm_message;
                    }
                    break;
                case -648145167:
                    if (notificationType.equals("Resilience")) {
                        drawableId = R.drawable.ic_notification_handshake;
                    }
                    break;
                case 1584505271:
                    if (notificationType.equals("Generic")) {
                        drawableId = R.drawable.ic_speed_test_mail_image;
                    }
            }
        }

        imageView.setImageResource(drawableId);
    }

    public static final void setSpeedTestImage(ImageView imageView, SpeedTestStartViewModel.SpeedTestImgState state) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(state, "state");
        switch(state) {
            case INIT:
                imageView.setBackgroundResource(R.drawable.ic_speed_test_inactive_animation);
                break;
            case ACTIVE:
                imageView.setBackgroundResource(R.drawable.loading_speed_test);
                Drawable background = imageView.getBackground();
                // The animation starts only if the new background is an AnimationDrawable. INIT
                // and DONE set their backgrounds without starting anything.
                AnimationDrawable animation = background instanceof AnimationDrawable ? (AnimationDrawable)background : null;
                if (animation != null) {
                    animation.start();
                }
                break;
            case DONE:
                imageView.setBackgroundResource(R.drawable.ic_speed_test_done_animation);
        }

    }
}
