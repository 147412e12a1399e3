/*
 * Landing screen of the main tutorial, which shows the tutorial's first image through Glide above
 * a "show" button and a "close" button. Both buttons report to the TutorialEventListener given
 * through setListener, calling showIntro or closeTutorial; a click does nothing while no listener
 * is set. The loading view hides once Glide either delivers the image or fails. Each time the view
 * is created, a landing event is sent to analytics.
 */
package app.tutorial;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;

import analytics.AnalyticsTracker;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import listeners.TutorialEventListener;
import app.model.TutorialState;
import fragments.BaseFragment;

public class TutorialIntroFragment extends BaseFragment {

    View showButton;

    View closeButton;

    ImageView imageView;

    View loadingView;

    private TutorialEventListener listener;

    public void setListener(TutorialEventListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle Bundle) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial_intro, container, false);
        showButton = rootView.findViewById(R.id.btn_tutorial_show);
        closeButton = rootView.findViewById(R.id.btn_tutorial_close);
        imageView = rootView.findViewById(R.id.image_tutorial_intro);
        loadingView = rootView.findViewById(R.id.loading_view);
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The button is made unclickable before notifying, so a double tap cannot
                    // start the tutorial twice.
                    showButton.setClickable(false);
                    listener.showIntro();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    closeButton.setClickable(false);
                    listener.closeTutorial();
                }
            }
        });
        Tutorial tutorial = TutorialState.INSTANCE.getMainTutorial();
        // With no tutorial or an empty image list, nothing is loaded and the loading view stays
        // visible.
        if (tutorial != null && tutorial.getImages().size() >= 1)
            com.bumptech.glide.Glide.with(getContext())
                    .load(tutorial.getImages().get(0).getImgUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            loadingView.setVisibility(View.GONE);
                            // Returning false lets Glide go on and place the drawable into
                            // imageView itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadingView.setVisibility(View.GONE);
                            // Returning false on failure still lets Glide apply its normal failure
                            // handling to the target.
                            return false;
                        }

                    }).into(imageView);

        // Tracked on every view creation, so recreating the view records another landing.
        AnalyticsTracker.trackTutorialLanding();
        return rootView;
    }
}
