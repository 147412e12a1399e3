package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.ext.ContextResourceExtKt;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binding class for View Related Functions
 */

public final class ViewBindings {
    public static final ViewBindings instance = new ViewBindings();

    private ViewBindings() {
    }

    /**
     * @param lottieAnimationView {@link LottieAnimationView}
     * @param animationSource     {@link AnimationSource} object
     */
    public static final void setLottieAnimation(LottieAnimationView lottieAnimationView,
                                                AnimationSource animationSource) {
        Intrinsics.checkNotNullParameter(lottieAnimationView, "lottieAnimationView");
    }

    /**
     * Shows the video resource as an image in the image view, then plays it in the video view
     * and hides the image once the player listener fires.
     *
     * @param videoView Video View
     * @param source    video resource id
     * @param imageView preview image view
     */
    public static final void setVideoPreview(final PlayerView videoView, final Integer source, ImageView imageView) {
        // A null source leaves both views as they are.
        Intrinsics.checkNotNullParameter(videoView, "videoView");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (source != null) {
            int sourceId = ((source)).intValue();
            final ImageView loadingLayout = imageView;
            // The preview image is made visible before the player is built, so something shows
            // while playback starts.
            loadingLayout.setVisibility(View.VISIBLE);

            // The same URI feeds both the preview image and the player.
            String resourceUri = ContextResourceExtKt.getResourceUri(videoView.getContext(), sourceId);
            Uri uri = Uri.parse(resourceUri);
            com.bumptech.glide.Glide.with(loadingLayout).load(uri).thumbnail(0.1f).into(loadingLayout);

            // A new player is built on every call and bound to videoView; the one it held before is
            // released first.
            Player previousPlayer = videoView.getPlayer();
            if (previousPlayer != null) {
                previousPlayer.release();
            }
            final ExoPlayer startupManager = new ExoPlayer.Builder(videoView.getContext()).build();
            videoView.setPlayer(startupManager);

            MediaItem mediaSource = MediaItem.fromUri(uri);
            startupManager.setMediaItem(mediaSource);

            // The preview stays visible until onRenderedFirstFrame is called on this listener. That
            // hides the preview, shows the video view and passes the listener to removeListener.
            startupManager.addListener(new Player.Listener() {
                @Override
                public void onRenderedFirstFrame() {
                    Player.Listener.super.onRenderedFirstFrame();
                    loadingLayout.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    startupManager.removeListener(this);
                }
            });
            startupManager.prepare();
            startupManager.play();
            startupManager.setVolume(0.0f);
        }
    }

    /**
     * Sets the indicator's count when show is true.
     *
     * @param pageIndicatorView {@link BubblePageIndicator}
     * @param show              whether to apply the count
     * @param count             page count
     */
    public static final void setPageIndicatorCounts(final BubblePageIndicator pageIndicatorView, boolean show,
                                                    final int count){
        // When show is false the counts are left unchanged.
        Intrinsics.checkNotNullParameter(pageIndicatorView, "pageIndicatorView");
        if(show){
            pageIndicatorView.getSetOnSurfaceCount().invoke(count);
            // The rising count always restarts at 0 when the on-surface count is set.
            pageIndicatorView.getSetRisingCount().invoke(0);
        }
    }

    /**
     * A null trigger leaves visibility unchanged. The view is visible only when the trigger is
     * false and booleanVisibility is TRUE; otherwise it is GONE. A null booleanVisibility counts
     * as not TRUE.
     */
    public static final void setVisibilityIfTrue(View view, Boolean booleanVisibility, Boolean triggerIfTrue) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (triggerIfTrue != null) {
            triggerIfTrue.booleanValue();
            view.setVisibility(!(!(triggerIfTrue).booleanValue() && Intrinsics.areEqual(Boolean.TRUE, booleanVisibility)) ? 8 : 0);
        }
    }

    /**
     * A null trigger leaves visibility unchanged. The view is GONE only when the trigger is false
     * and booleanVisibility is not TRUE; otherwise it is visible.
     */
    public static final void setVisibilityIfFalse(ImageView view, Boolean booleanVisibility, Boolean triggerIfFalse) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (triggerIfFalse != null) {
            triggerIfFalse.booleanValue();
            view.setVisibility(!((triggerIfFalse).booleanValue() || Intrinsics.areEqual(Boolean.TRUE, booleanVisibility)) ? 8 : 0);
        }
    }
}
