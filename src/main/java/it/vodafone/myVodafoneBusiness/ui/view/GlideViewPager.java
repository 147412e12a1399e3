/*
 * Loads a list of image URLs with Glide and shows the loaded images in a DrawablePagerAdapter once
 * every load has ended or a timeout has passed. setImageUrls resets the counters and waits for the
 * first layout, so each request targets the view's measured size. Every success fills the
 * drawables array through ImageTarget, and every failure still counts; onImageLoaded calls
 * finishLoading when the count reaches the list size. A delayed runnable also calls finishLoading,
 * and the finished flag lets only the first of the two take effect. TutorialListener hears either
 * the loaded count or, when nothing loaded, a failure.
 */
package it.vodafone.myVodafoneBusiness.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import app.account.faq.DrawablePagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GlideViewPager extends BaseViewPager {
    /**
     * Counts finished requests, successes and failures alike.
     */
    private int loadedCount;
    private int imageCount;
    private DrawablePagerAdapter adapter;
    private boolean finished = false;
    private Runnable delayedRunnable;
    /**
     * One slot per URL position; a slot is null until its image loads and stays null on failure.
     */
    private Drawable[] drawables;
    private TutorialListener tutorialListener;

    // Stores the loaded drawable at every position that uses this URL.
    private class ImageTarget extends SimpleTarget<Drawable> {
        final String url;
        final List<String> urls;

        ImageTarget(int i, int i2, String url, List<String> urls) {
            super(i, i2);
            this.url = url;
            this.urls = urls;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            handleDrawable(resource, transition);
        }

        public void handleDrawable(Drawable drawable, Transition<? super Drawable> transition) {
            // A URL that appears at several positions fills each of them and counts once per
            // load.
            for (int i = 0; i < GlideViewPager.this.imageCount; i++) {
                // Matching is by string, so equal URLs at different positions all receive this
                // drawable.
                if (this.url.equals(this.urls.get(i))) {
                    GlideViewPager.this.drawables[i] = drawable;
                }
            }
            GlideViewPager.this.onImageLoaded();
        }
    }

    public interface TutorialListener {
        void onImagesLoaded(int i);
        void onLoadFailed();
    }

    public GlideViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Synchronized with finishLoading, so the count reaching imageCount and the timeout cannot
     * both finish.
     */
    private synchronized void onImageLoaded() {
        this.loadedCount++;
        if (this.loadedCount == this.imageCount) {
            finishLoading();
        }
    }

    private synchronized void finishLoading() {
        // Checked and set here, so the timeout and the final load trigger the finish at most once
        // per setImageUrls call.
        if (!this.finished) {
            this.finished = true;
            // A single loaded drawable is enough to build the adapter; onLoadFailed is reported
            // only when every slot is null.
            for (Drawable drawable : this.drawables) {
                if (drawable != null) {
                    setupAdapter();
                    if (this.tutorialListener != null) {
                        // On the timeout path loadedCount can be below imageCount, e.g. a timeout
                        // with 2 of 3 images loaded reports 2.
                        this.tutorialListener.onImagesLoaded(this.loadedCount);
                        return;
                    }
                    return;
                }
            }
            if (this.tutorialListener != null) {
                this.tutorialListener.onLoadFailed();
            }
        }
    }

    private void setupAdapter() {
        ArrayList arrayList = new ArrayList();
        // Failed positions are dropped, so the pager may hold fewer pages than there are URLs,
        // kept in list order.
        for (Drawable drawable : this.drawables) {
            if (drawable != null) {
                arrayList.add(drawable);
            }
        }
        this.adapter = new DrawablePagerAdapter(getContext(), arrayList);
        setAdapter(this.adapter);
    }

    public void release() {
        if (this.delayedRunnable != null) {
            removeCallbacks(this.delayedRunnable);
        }
        // Marking the load finished keeps a pending load or timeout from building a new adapter
        // afterwards.
        this.finished = true;
        Arrays.fill(this.drawables, null);
        if (this.adapter != null) {
            this.adapter.recycle();
        }
    }

    public void setImageUrls(List<String> list) {
        this.imageCount = list.size();
        // Each call replaces the array and restarts counting; a previous call's pending timeout is
        // removed below.
        this.drawables = new Drawable[this.imageCount];
        this.loadedCount = 0;
        if (this.delayedRunnable != null) {
            removeCallbacks(this.delayedRunnable);
        }
        this.finished = false;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removed at once, so the loads start on the first layout only, not on every
                // layout.
                GlideViewPager.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (final String url : list) {
                    Glide.with(GlideViewPager.this.getContext()).load(url).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                            // A failed request still counts toward imageCount, so one failure does
                            // not leave the pager waiting for the timeout.
                            GlideViewPager.this.onImageLoaded();
                            // Returning true consumes the failure, so the target is not told about
                            // it.
                            return true;
                        }

                        // Returning false lets Glide deliver the resource to ImageTarget, which
                        // does the counting.
                        public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                            return false;
                        }
                    }).into(new ImageTarget(GlideViewPager.this.getMeasuredWidth(), GlideViewPager.this.getMeasuredHeight(), url, list));
                }
                try {
                    // With an empty list the delay is 0, so finishLoading runs at once and reports
                    // onLoadFailed; with 4 images the delay is 12000 ms.
                    GlideViewPager.this.delayedRunnable = new Runnable() {
                        public void run() {
                            GlideViewPager.this.finishLoading();
                        }
                    };
                    // Show whatever has loaded after three seconds per image.
                    GlideViewPager.this.postDelayed(GlideViewPager.this.delayedRunnable, GlideViewPager.this.imageCount * 3000L);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public void setTutorialViewPagerListener(TutorialListener listener) {
        this.tutorialListener = listener;
    }
}
