/*
 * Base for navigation commands; `execute` is left to subclasses. It holds the uri, tracking tag,
 * arguments and referrer set by chained setters, and offers the fragment transactions that
 * subclasses' `execute` and `handleBack` use. Placement helpers add or replace fragments in the
 * main content, overlay, hybrid overlay and top overlay frames with fade or slide animations, and
 * removal helpers undo them by tag or frame id. Default back finishes the activity only for the
 * default menu entry.
 */
package app.action;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.access.AccessPresenter;
import app.core.DateFormatter;
import app.extensions.UriKt;
import app.model.MenuModel;
import app.model.ModelRegistry;
import app.navigation.Command;
import app.webview.PageUrlBuilder;
import fragments.BaseFragment;
import it.vodafone.myVodafoneBusiness.R;
import logging.Logger2;
import ui.overlay.OverlayDialogFragment;

public abstract class NavigationCommand implements Command {
    /**
     * Starts as `Uri.EMPTY`, so it is non-null until `setUri` is given null.
     */
    protected Uri uri = Uri.EMPTY;
    protected String trackingTag = "";
    /**
     * Starts as an empty `Bundle`; `setArguments` stores whatever it is given, null included.
     */
    protected Bundle arguments = new Bundle();
    protected String referrer = "";

    /**
     * Each setter stores the value as given and returns this so calls can be chained.
     */
    public Command setArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public Command setTrackingTag(String tag) {
        this.trackingTag = tag;
        return this;
    }

    public Command setReferrer(String referrer) {
        this.referrer = referrer;
        return this;
    }

    /**
     * Goes through `showOverlay` with a null tag, so it replaces what the overlay frame holds.
     */
    protected void addFragment(FragmentActivity activity, Fragment fragment) {
        this.showOverlay(activity, fragment, null);
    }

    /**
     * `replace` clears the container first. The new fragment fades in, and the fade-out is set
     * only as the pop-exit animation.
     */
    protected void commitFragment(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(R.anim.fragment_fade_in, 0, 0, R.anim.fragment_fade_out)
                .replace(containerId, fragment, tag)
                .commit();
    }

    /** The command's name, for the log. */
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Command setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * `isNotCurrent` is the negation of `isCurrentUri`, so this branch runs for the default entry.
     * It resets the models, then the access presenter, then finishes the activity; any other uri
     * leaves back unconsumed.
     */
    @Override
    public boolean handleBack(@NonNull FragmentActivity activity) {
        if (!isNotCurrent()) {
            ModelRegistry.INSTANCE.resetAll();
            AccessPresenter.resetInstance();
            activity.finish();
            return true;
        }

        return false;
    }

    /**
     * Replaces the overlay frame's content with a fade, using `commitFragment`.
     */
    protected void showOverlay(FragmentActivity activity, Fragment fragment, String tag) {
        commitFragment(activity, fragment, R.id.overlay_content_frame, tag);
    }

    protected void showMainContent(FragmentActivity activity, Fragment fragment, String tag) {
        // A single transaction first queues a hide for every fragment in the manager, overlays
        // included, then adds, swaps or shows the one for the tag.
        FragmentTransaction ft = activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true);

        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            ft.hide(f);
        }

        // With tags from `buildTag`, a tag can repeat when the counter was reset for the default
        // entry, e.g. "X/path/0".
        final Fragment existing = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (existing == null) {
            ft.add(R.id.main_content_frame, fragment, tag);
        } else if (existing instanceof BaseFragment) {
            BaseFragment baseFrag = (BaseFragment) existing;
            long creationTime = baseFrag.getCreationTime();
            long delta = System.currentTimeMillis() - creationTime;
            long freshness = MenuModel.getInstance().getRefreshIntervalMs();
            // `isVisible` still reports the state before this transaction, since hide is only
            // queued. Example: made 10000 ms ago with a 5000 ms interval and hidden, it is
            // replaced by the new fragment; if visible or younger, it is shown again and the new
            // fragment is dropped.
            if (delta > freshness && !existing.isVisible()) {
                ft.remove(existing).add(R.id.main_content_frame, fragment, tag);
            } else {
                ft.show(existing);
                baseFrag.logShow();
            }
        } else {
            // A non-`BaseFragment` under the tag is shown again with no age check, and the new
            // fragment is not used.
            ft.show(existing);
        }

        ft.commit();
    }

    /**
     * Adds rather than replaces, so it stacks on top of fragments already in the overlay frame;
     * slides up on enter and down on exit.
     */
    protected void showOverlaySlide(FragmentActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .add(R.id.overlay_content_frame, fragment, tag)
                .commit();
    }

    /**
     * Same as `showOverlaySlide`, but for any container id.
     */
    protected void showSlideInto(FragmentActivity activity, Fragment fragment, int containerId, String tag) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                .add(containerId, fragment, tag)
                .commit();
    }

    protected void showHybridOverlay(FragmentActivity activity, Fragment fragment, String tag) {
        showSlideInto(activity, fragment, R.id.hybrid_overlay_content_frame, tag);
    }

    /**
     * Does nothing if the activity or fragment is null; otherwise it replaces the top overlay with
     * a fade.
     */
    protected void showTopOverlay(FragmentActivity activity, Fragment fragment, String tag) {
        if (activity != null && fragment != null) {
            commitFragment(activity, fragment, R.id.top_overlay_content_frame, tag);
        }
    }

    protected boolean isNotCurrent() {
        return !isCurrentUri();
    }

    @Nullable
    protected OverlayDialogFragment findOverlay(FragmentActivity activity) {
        // Only an `OverlayDialogFragment` that is not being removed counts, so callers open a new
        // overlay while the old one leaves.
        Fragment f = findOverlayFragment(activity);
        if (f instanceof OverlayDialogFragment && !f.isRemoving())
            return (OverlayDialogFragment) f;

        return null;
    }

    @Nullable
    protected Fragment findMainContent(FragmentActivity activity) {
        // Null when nothing sits in the main content frame.
        return activity
                .getSupportFragmentManager()
                .findFragmentById(R.id.main_content_frame);
    }

    @Nullable
    protected Fragment findOverlayFragment(FragmentActivity activity) {
        return activity
                .getSupportFragmentManager()
                .findFragmentById(R.id.overlay_content_frame);
    }

    protected String buildUrl(Uri uri) {
        // Page url string for the uri from `DateFormatter.toPageUrl`; `BaseFragmentCommand` passes
        // it to `buildTag`.
        return DateFormatter.toPageUrl(uri);
    }

    protected String buildTaggingUrl(Uri uri, int type) {
        Logger2.debug("getTaggingQueryStringUrl: original url = %s", uri.getQueryParameter("pageURL"));

        // The uri's "pageURL" value is rewritten by `PageUrlBuilder` for the given type; a
        // non-empty "icmp" value is then appended, e.g. icmp=abc adds "icmp=abc" to the rewritten
        // url.
        String pageUrlWithTagParams = PageUrlBuilder.modifyPageUrlWithParams(uri.getQueryParameter("pageURL"), type);
        final String cmp = uri.getQueryParameter("icmp");
        if (!TextUtils.isEmpty(cmp)) {
            final String cmpValue = pageUrlWithTagParams.toString();
            final Uri uriWithTag = UriKt.appendQueryParam(Uri.parse(cmpValue), "icmp", cmp);
            pageUrlWithTagParams = uriWithTag.toString();
        }

        Logger2.debug("getTaggingQueryStringUrl: enriched url = %s", pageUrlWithTagParams);
        return pageUrlWithTagParams;
    }

    /**
     * Removes the tagged fragment with no animation; returns false when no fragment has the tag.
     */
    protected boolean removeFragmentByTag(FragmentActivity activity, String tag) {
        final Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (f != null) {
            activity
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .remove(f)
                    .commit();
            return true;
        }

        return false;
    }

    public boolean isCurrentUri() {
        MenuModel menuModel = MenuModel.getInstance();
        // True only when the uri maps to a menu entry and that entry is the default one; an
        // unmapped uri gives false.
        String entryId = menuModel.findEntryIdByUri(uri);
        return entryId != null && entryId.equals(menuModel.getDefaultEntryId());
    }

    protected void removeFadeOverlay(FragmentActivity activity) {
        // Fades out whatever sits in the overlay frame.
        removeFadeOverlayById(activity, R.id.overlay_content_frame);
    }

    protected void removeFadeOverlayById(FragmentActivity activity, @IdRes int id) {
        // Any error is logged and swallowed, so callers never learn whether the removal happened.
        try {
            Fragment frag = activity.getSupportFragmentManager().findFragmentById(id);
            if (frag != null) {
                activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .setCustomAnimations(0, R.anim.fragment_fade_out)
                        .remove(frag)
                        .commit();
            }
        } catch (Throwable tr) {
            Logger2.debug("removeFadeOverlayFragment() failed with error: %s", tr.getLocalizedMessage());
        }
    }

    /**
     * Like `removeFragmentByTag`, but with a fade-out exit.
     */
    protected boolean removeFadeByTag(FragmentActivity activity, String tag) {
        Fragment frag = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (frag != null) {
            activity
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .setCustomAnimations(0, R.anim.fragment_fade_out)
                    .remove(frag)
                    .commit();
            return true;
        }

        return false;
    }

    /**
     * Uses the same slide animations as `showOverlaySlide`, so the fragment slides down on its way
     * out.
     */
    protected boolean removeSlideByTag(FragmentActivity activity, String tag) {
        Fragment frag = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (frag != null) {
            activity
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                    .remove(frag)
                    .commit();
            return true;
        }

        return false;
    }

    protected void removeSlideOverlayById(FragmentActivity activity, @IdRes int id) {
        // Slide variant of `removeFadeOverlayById`; errors are likewise logged and swallowed.
        try {
            Fragment frag = activity.getSupportFragmentManager().findFragmentById(id);
            if (frag != null) {
                activity
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .setCustomAnimations(R.anim.fragment_slide_up, R.anim.fragment_slide_down)
                        .remove(frag)
                        .commit();
            }
        } catch (Throwable tr) {
            Logger2.debug("removeSlideOverlayFragment() failed with error: %s", tr.getLocalizedMessage());
        }
    }
}
