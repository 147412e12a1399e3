/*
 * Shows the images of a tutorial selected by id, with a "next" button that fades out on the last
 * loaded page and a close button that acts like a back press. newInstance stores the id in the
 * arguments, onCreate reads it back, and onCreateView fetches the images from TutorialState before
 * setupPager passes their URLs to the pager. currentPage follows both "next" clicks and page
 * selection. targetPage stays 0 until the pager reports how many pages loaded, and
 * updateButtonVisibility compares the two to decide whether "next" is shown. setRetainInstance
 * keeps the instance, and its fields, across configuration changes.
 */
package app.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;
import it.vodafone.myVodafoneBusiness.ui.view.GlideViewPager;

import java.util.ArrayList;
import java.util.List;

import app.model.TutorialState;
import fragments.BaseFragment;

public class TutorialPagerFragment extends BaseFragment {

    GlideViewPager pager;

    View nextButton;

    ImageButton closeButton;

    /**
     * Raw list of Tutorial.TutorialImage objects; it is reassigned from TutorialState on each
     * onCreateView.
     */
    private List images = new ArrayList();
    private String tutorialId;

    /**
     * Upper bound for the "next" button: the pager only moves while the new index is below this
     * count.
     */
    private int pageCount;

    private int currentPage;

    /**
     * Number of loaded pages reported by onImagesLoaded; until then it is 0, which keeps "next"
     * hidden.
     */
    private int targetPage;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public static TutorialPagerFragment newInstance(String tutorialId) {
        TutorialPagerFragment fragment = new TutorialPagerFragment();
        Bundle args = new Bundle();
        args.putString("tutorial_id", tutorialId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupPager() {
        List<String> urlList = new ArrayList<>();
        for (Object obj : images) {
            Tutorial.TutorialImage image = (Tutorial.TutorialImage) obj;
            urlList.add(image.getImgUrl());
        }
        pager.setImageUrls(urlList);
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                TutorialPagerFragment.this.currentPage = position;
                updateButtonVisibility();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        pager.setTutorialViewPagerListener(new GlideViewPager.TutorialListener() {
            @Override
            public void onImagesLoaded(int loadedPages) {
                // Everything is reset to page 0 before updateButtonVisibility runs, so the button
                // state matches the freshly loaded pages.
                TutorialPagerFragment.this.targetPage = loadedPages;
                TutorialPagerFragment.this.currentPage = 0;
                TutorialPagerFragment.this.pager.setCurrentItem(0);
                TutorialPagerFragment.this.pager.c(TutorialPagerFragment.this.pageChangeListener);
                updateButtonVisibility();
            }

            @Override
            public void onLoadFailed() {
                dismiss();
            }
        });
        // Runs before loading finishes: with targetPage 0 and currentPage 0, 0 >= -1 holds, so a
        // visible "next" fades out until onImagesLoaded.
        updateButtonVisibility();
    }

    private void dismiss() {
        // Closing is delegated to the activity's back handling, so whatever the back press does
        // decides where the user lands.
        getActivity().onBackPressed();
    }

    private void updateButtonVisibility() {
        // The last index is targetPage - 1: with 5 loaded pages, "next" shows on pages 0 to 3 and
        // fades out on page 4.
        if (currentPage >= (targetPage - 1)) {
            // ultima pagina: si nasconde il bottone next
            if (nextButton.getVisibility() == View.VISIBLE)
                fadeOut(nextButton);
        } else {
            // altrimenti si rende visibile il bottone next
            if (nextButton.getVisibility() == View.INVISIBLE) fadeIn(nextButton);
        }
    }

    private void fadeIn(View view) {
        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);
        // setFillAfter keeps the view at full opacity once the animation ends.
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Set to VISIBLE at the start so the fade is drawn; the INVISIBLE check in
                // updateButtonVisibility then stops a second fade-in.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fadeInAnimation);
    }

    private void fadeOut(View view) {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view stays VISIBLE while fading and becomes INVISIBLE only at the end,
                // keeping its layout space; this is the state updateButtonVisibility checks.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOutAnimation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps currentPage, targetPage and images when the activity is
        // recreated, and onCreate is not run again for it.
        setRetainInstance(true);
        currentPage = 0;
        if (getArguments() != null) {
            this.tutorialId = getArguments().getString("tutorial_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle Bundle) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        pager = rootView.findViewById(R.id.viewpager_tutorial);
        nextButton = rootView.findViewById(R.id.btn_tutorial_next);
        closeButton = rootView.findViewById(R.id.btn_tutorial_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeButton.setClickable(false);
                dismiss();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter moves first, then the pager follows only while it stays below
                // pageCount: at page 1 of 3 it becomes 2 and the pager animates there.
                currentPage++;
                if (currentPage < pageCount) {
                    pager.setCurrentItem(currentPage, true);
                }
            }
        });
        // tutorialId comes from the arguments read in onCreate, and pageCount is taken from
        // whatever list this returns.
        images = TutorialState.getTutorialImages(tutorialId);
        pageCount = images.size();
        targetPage = 0;
        setupPager();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Teardown is wrapped in a try block so that a null pager or any failure while releasing
        // still lets super.onDestroy run.
        try {
            pager.release();
            pager.g();
            pager.removeAllViewsInLayout();
            pager.removeAllViews();
            pager.destroyDrawingCache();
            pager.K(pageChangeListener);
            pageChangeListener = null;
            pager.setAdapter(null);
            pager = null;
            // Clears Glide's in-memory cache for the whole app after the pager is released.
            com.bumptech.glide.Glide.get(getActivity()).clearMemory();
        } catch (Throwable ex) {
            // eventuali errori durante il rilascio sono ignorati
        }
        super.onDestroy();
    }
}
