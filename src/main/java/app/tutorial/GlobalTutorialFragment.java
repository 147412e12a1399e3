/*
 * Shows the main tutorial's slides, minus the first one, in a swipeable image pager with a dot
 * indicator, a loading view and a close button. onCreateView reads the tutorial from TutorialState
 * and fills images, then setupPager turns them into URLs for the pager and attaches a page
 * listener and a load listener. When the images finish loading, the loading view hides, the pager
 * returns to page 0, analytics records step 1 and the indicator is bound to the pager. If loading
 * fails, the tutorial is exited through NavigationModel. The close button only works once
 * setListener has supplied a TutorialEventListener. onDestroy tears the pager down and clears
 * Glide's memory cache.
 */
package app.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Tutorial;
import it.vodafone.myVodafoneBusiness.ui.view.CircleIndicator;
import it.vodafone.myVodafoneBusiness.ui.view.GlideViewPager;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

import listeners.TutorialEventListener;
import app.model.NavigationModel;
import app.model.TutorialState;
import fragments.BaseFragment;

public class GlobalTutorialFragment extends BaseFragment {

    GlideViewPager pager;

    CircleIndicator indicator;

    View closeButton;

    View loadingView;

    /**
     * Raw list of Tutorial.TutorialImage objects, cast back in setupPager; the fragment instance
     * keeps it across view recreations.
     */
    private final List images = new ArrayList();

    private int pageCount;

    private int currentPage;

    private int targetPage;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private TutorialEventListener listener;


    /**
     * Reads pager, indicator and loadingView, so it must run after onCreateView has bound them.
     */
    private void setupPager() {
        List<String> urlList = new ArrayList<>();
        for (Object obj : images) {
            Tutorial.TutorialImage image = (Tutorial.TutorialImage) obj;
            urlList.add(image.getImgUrl());
        }
        pager.setImageUrls(urlList);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Positions are zero-based but steps are reported one-based, so selecting position
                // 2 records step 3.
                AnalyticsTracker.trackTutorialStep(currentPage + 1);
            }
        };
        pager.setTutorialViewPagerListener(new GlideViewPager.TutorialListener() {
            @Override
            public void onImagesLoaded(int loadedPages) {
                loadingView.setVisibility(View.GONE);
                targetPage = loadedPages;
                pager.setCurrentItem(0);
                // Step 1 is reported here directly when loading completes; later pages are
                // reported by onPageSelected.
                AnalyticsTracker.trackTutorialStep(1);
                pager.c(pageChangeListener);
                indicator.setViewPager(pager);
            }

            @Override
            public void onLoadFailed() {
                loadingView.setVisibility(View.GONE);
                // A failed load leaves nothing to page through, so the whole tutorial is closed
                // rather than showing an empty pager.
                NavigationModel.getInstance().exitTutorial(getActivity());
            }
        });
    }

    public void setListener(TutorialEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPage = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle Bundle) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial_global, container, false);
        pager = rootView.findViewById(R.id.viewpager_tutorial);
        indicator = rootView.findViewById(R.id.indicator);
        closeButton = rootView.findViewById(R.id.btn_tutorial_close);
        loadingView = rootView.findViewById(R.id.loading_view);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Clickability is turned off before notifying, so a second tap while the close
                    // is in progress does nothing.
                    closeButton.setClickable(false);
                    listener.closeTutorial();
                }
            }
        });
        //carico il tutorial
        Tutorial tutorial = TutorialState.INSTANCE.getMainTutorial();
        // Cleared first because images outlives the view, and a rebuilt view would otherwise add
        // the slides twice.
        images.clear();
        if (tutorial != null) {
            // The first image is dropped because it is the one already shown on the intro screen;
            // a tutorial with 4 images gives 3 pages here, and one with no images gives 0.
            images.addAll(tutorial.getImages());
            //rimuovo il primo slide già mostrato all'utente
            if (images.size() >= 1) images.remove(0);
        }
        pageCount = images.size();
        targetPage = 0;
        setupPager();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Wrapped in a try block so that a null pager or any failure during teardown still lets
        // super.onDestroy run.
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
            // Clears Glide's in-memory cache for the whole app, not only this pager's images.
            com.bumptech.glide.Glide.get(getActivity()).clearMemory();
        } catch (Throwable ex) {
            // eventuali errori durante il rilascio sono ignorati
        }
        super.onDestroy();
    }
}
