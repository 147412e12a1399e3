/*
 * Backs one discovery item in a layout. A click wraps the injected action mapper in a
 * StoryActionMapper and executes whatever that mapper returns for a null input.
 */
package discovery;

import android.view.View;

import androidx.lifecycle.LiveData;

import addon.callbacks.ActionCallback;
import app.actions.StoryActionMapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for a single discovery group item.
 */
public final class DiscoveryGroupItemViewModel {
    private LiveData liveData = null;
    private final Function1 actionMapper;

    public DiscoveryGroupItemViewModel(DiscoveryGroupSubItemUIModel discoveryGroupItemUIModel, ActionCallback actionCallback, Function1 actionMapper) {
        Intrinsics.checkNotNullParameter(actionMapper, "actionMapper");
        this.actionMapper = actionMapper;
    }

    public final LiveData getLiveData() {
        return liveData;
    }

    public final String getTitle() {
        return null;
    }

    public final String getIcon() {
        return null;
    }

    public final String getSubtitle() {
        return null;
    }

    public final void onItemClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh StoryActionMapper is built on every click, so no mapping state carries over from
        // one click to the next.
        new StoryActionMapper(actionMapper).mapResult(null).execute();
    }
}
