/*
 * Drives Tobi's LottieAnimationView: it loads a composition from a raw resource and plays only the
 * segment a LottieAnimationMarker names, pauses playback, or puts a plain drawable into an
 * ImageView. All methods are static, and INSTANCE holds no state.
 */
package tobi;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;

public final class TobiLottieHelper {
    public static final TobiLottieHelper INSTANCE = new TobiLottieHelper();

    private TobiLottieHelper() {}

    /**
     * Only a true value acts on the view: it halts the current segment before the next one loads
     * (a pause, as a cancel would report the new expression cancelled). A false value leaves the
     * view unchanged.
     */
    public static final void setPlaying(final LottieAnimationView tobiLottieView, boolean playing) {
        if (playing) {
            tobiLottieView.pauseAnimation();
        }
    }

    public static final void loadAnimation(final LottieAnimationView tobiLottieView, int animResId, final LottieAnimationMarker marker) {
        // Loading is asynchronous, so the view changes only when the task delivers a result, which
        // can come after later calls on the same view.
        final LottieTask<LottieComposition> task = LottieCompositionFactory.fromRawRes(tobiLottieView.getContext(), animResId);
        task.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                // With a null marker, the loaded composition is never applied to the view.
                if (marker != null) {
                    tobiLottieView.setComposition(composition);
                    // setComposition must come first because the marker names are looked up in it;
                    // the setMinFrame and setMaxFrame calls then set the range to run from the
                    // start of the start marker to the end of the end marker.
                    tobiLottieView.setMinAndMaxFrame(marker.getStartFrameName());
                    tobiLottieView.setMinFrame(marker.getStartFrameName());
                    tobiLottieView.setMaxFrame(marker.getEndFrameName());

                    tobiLottieView.playAnimation();
                    task.removeListener(this);
                }
            }
        }).addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable throwable) {
                // A load failure only detaches this listener, and the view keeps whatever it
                // showed before.
                task.removeFailureListener(this);
            }
        });
    }

    public static final void setTobiImage(ImageView tobiImageView, Drawable drawable) {
        tobiImageView.setImageDrawable(drawable);
    }
}
