/*
 * Base for commands that show one fragment. `execute` notes whether the uri has a "background"
 * value, then calls `showFragment`. On success it marks the menu entry current, resets the toolbar
 * and calls `onSuccess`; otherwise it calls `onFailure`. `setUri` reads the query values that
 * `showFragment` passes to the fragment and uses to choose where it goes, and `handleBack` undoes
 * that placement by the same overlay type and stored tag. The static counter is shared by every
 * instance and gives each tag a fresh suffix.
 */
package app.action;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.AccessModel;
import app.model.MenuModel;
import app.model.ToolbarState;
import app.navigation.Command;
import fragments.BaseFragment;
import logging.Logger2;
import ui.overlay.OverlayDialogFragment;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseFragmentCommand extends NavigationCommand {
    /**
     * Shared by all instances, so two tags differ even for the same fragment class and path;
     * `showFragment` sets it back to 0 when the uri is the default menu entry.
     */
    private static final AtomicLong counter = new AtomicLong();

    private static String nextTag() {
        return String.valueOf(counter.getAndIncrement());
    }

    protected static String buildTag(String name, String path) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path))
            return String.format("%1$s/%2$s", name, nextTag());

        Uri uri = Uri.parse(path);
        return uri != null
                ? String.format("%1$s%2$s/%3$s", name, uri.getPath(), nextTag())
                : String.format("%1$s/%2$s", name, nextTag());
    }

    // 0 = main content, 1 = inside the current overlay ("full"), 2 = new overlay ("forced"), 3 = not given
    protected int overlayType = 3;
    /**
     * Taken from the "internal" query value, default true; only read back through `isInternal`
     * here.
     */
    protected boolean internal = true;
    protected String title = "";
    protected String tag = "";
    protected String icmp = "";
    /**
     * Stays null when the uri has no "block" value, so the fragment can tell "not given" from
     * false.
     */
    protected Boolean block = null;
    protected String overlayId = "";
    /**
     * Recomputed at the start of each `execute`; `resetTracking` uses it to pick toolbar type 1 or
     * 0.
     */
    protected boolean hasBackground;
    /**
     * Last fragment made by `showFragment`; null before the first run.
     */
    private Fragment fragment;

    /**
     * Example: "full" gives 1, "forced" gives 2, any other non-empty text gives 0, null or ""
     * gives 3, which no case in `showFragment` or `handleBack` matches.
     */
    private int parseOverlayType(String overlayType) {
        if (!TextUtils.isEmpty(overlayType))
            switch (overlayType) {
                case "full":
                    return 1;
                case "forced":
                    return 2;
                default:
                    return 0;
            }

        return 3;
    }

    /**
     * Called only from `showFragment`, before the tag is built, so the default entry's tag ends in
     * 0.
     */
    private static void resetCounter() {
        counter.set(0);
    }

    public abstract Fragment createFragment(FragmentActivity activity);

    @Override
    public Command setTrackingTag(String tag) {
        // Keeps `icmp` non-null while the parent stores the raw value; whichever of this and
        // `setUri` runs last decides `icmp`.
        this.icmp = tag != null ? tag : "";
        return super.setTrackingTag(tag);
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getOverlayType() {
        return overlayType;
    }

    public abstract void onFailure();

    public abstract void onSuccess();

    public boolean isInternal() {
        return internal;
    }

    @Override
    public Command setUri(Uri uri) {
        if (uri != null) {
            // A null uri keeps the earlier values but is still handed to the parent; missing
            // title, icmp and overlayId become "".
            overlayType = parseOverlayType(uri.getQueryParameter("overlayType"));
            internal = uri.getBooleanQueryParameter("internal", true);
            title = uri.getQueryParameter("title") != null ? uri.getQueryParameter("title") : "";
            icmp = uri.getQueryParameter("icmp") != null ? uri.getQueryParameter("icmp") : "";
            overlayId = uri.getQueryParameter("overlayId") != null ? uri.getQueryParameter("overlayId") : "";
            // Example: "block=true" gives TRUE, "block=false" or "block=0" gives FALSE, no "block"
            // value gives null.
            block = uri.getQueryParameter("block") != null ? uri.getBooleanQueryParameter("block", false) : null;
        }
        return super.setUri(uri);
    }

    @Override
    public final boolean execute(FragmentActivity activity) {
        // Must be set before `showFragment`, since `resetTracking` reads it right after.
        hasBackground = uri != null && !TextUtils.isEmpty(uri.getQueryParameter("background"));
        boolean result = showFragment(activity);
        // On success the menu is updated before the toolbar is reset, and `onSuccess` runs last,
        // after both.
        if (result) {
            markCurrent();
            resetTracking();
            onSuccess();
        } else {
            onFailure();
        }
        return result;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }

    public void setOverlayType(int overlayType) {
        this.overlayType = overlayType;
    }

    /**
     * Points the menu model at the entry for this uri; subclasses may override to choose another.
     */
    protected void markCurrent() {
        MenuModel.getInstance().setCurrentEntryFromUri(uri);
    }

    /**
     * Drops all toolbar actions and the hamburger action, then picks toolbar type 1 with a
     * background, 0 without.
     */
    protected void resetTracking() {
        ToolbarState.getInstance().clearActions();
        ToolbarState.getInstance().notifyHamburgerAction(null);

        if (hasBackground)
            ToolbarState.getInstance().setToolbarType(1);
        else
            ToolbarState.getInstance().setToolbarType(0);
    }

    protected boolean showFragment(FragmentActivity activity) {
        // Kept in the field so `getFragment` returns the same instance that was placed.
        Fragment fragment = this.fragment = createFragment(activity);

        // Only `BaseFragment` instances get the uri's title, icmp, overlayId and block values.
        if (fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.setPageTitle(title);
            baseFragment.setScreenName(icmp);
            baseFragment.setErrorMessage(overlayId);
            baseFragment.setVisibilityFlag(block);
        }

        // Must come before `buildTag`, which reads the counter.
        if (isCurrentUri())
            resetCounter();

        // Stored in the field because `handleBack` looks the fragment up by this tag.
        tag = buildTag(fragment.getClass().getSimpleName(), buildUrl(uri));
        Logger2.debug("loadPage tag = [" + tag + "]");

        // 0 places it in the main content, 2 slides it up in a new overlay, 1 puts it inside the
        // open overlay or opens a new one if none is left; 3 places nothing.
        switch (overlayType) {
            case 0:
                showMainContent(activity, fragment, tag);
                break;
            case 2:
                showOverlaySlide(activity, OverlayDialogFragment.newInstance(fragment), tag);
                break;
            case 1:
                OverlayDialogFragment overlay = findOverlay(activity);
                if (overlay != null)
                    overlay.showFragment(fragment);
                else
                    showOverlaySlide(activity, OverlayDialogFragment.newInstance(fragment), tag);
                break;
        }

        // The base method returns true for every overlay type, so `execute` then takes the success
        // path.
        return true;
    }

    @Override
    public boolean handleBack(FragmentActivity activity) {
        if (activity != null) {
            // When the access model's last check is true, back is not consumed here.
            if (AccessModel.getInstance().getLastChecked())
                return false;

            // Type 0 first lets `NavigationCommand.handleBack` finish the activity for the default
            // entry and otherwise removes the tagged fragment; type 2 slides the tagged overlay
            // away; type 1 pops a child of the open overlay and removes the tagged slide when
            // nothing pops; no overlay or type 3 returns false.
            switch (overlayType) {
                case 0:
                    if (!super.handleBack(activity))
                        return removeFragmentByTag(activity, tag);
                    return true;
                case 2:
                    return removeSlideByTag(activity, tag);
                case 1:
                    OverlayDialogFragment overlay = findOverlay(activity);
                    if (overlay != null) {
                        if (!overlay.popChildFragment())
                            return removeSlideByTag(activity, tag);

                        return true;
                    }
                    break;
            }
        }

        return false;
    }
}
