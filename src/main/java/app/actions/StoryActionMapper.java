/*
 * Turns a one-argument function into a mapper that builds DiscoveryGroupSubItemUIModel values.
 * invoke passes its argument to b_2.a and then calls mapResult, which hands resolveAction a null
 * action string. On that path the injected actionMapper is not run, so the model is built with
 * null title fields and a null action.
 */
package app.actions;

import android.support.v4.media.session.b_2;

import discovery.DiscoveryGroupSubItem;
import discovery.DiscoveryGroupSubItemUIModel;
import kotlin.jvm.functions.Function1;
import model.DemoCallback;

import kotlin.jvm.internal.Intrinsics;

public final class StoryActionMapper implements Function1 {
    private final Function1 actionMapper;

    public StoryActionMapper(Function1 actionMapper) {
        // A null mapper is rejected here, at construction, rather than later when resolveAction
        // calls it.
        Intrinsics.checkNotNullParameter(actionMapper, "actionMapper");
        this.actionMapper = actionMapper;
    }

    // Runs the action mapper on the given action string; no action is returned
    private final DemoCallback resolveAction(String stringifiedSegmentAction) {
        if (stringifiedSegmentAction != null) {
            b_2.a(actionMapper.invoke(stringifiedSegmentAction));
        }

        return null;
    }


    public DiscoveryGroupSubItemUIModel mapResult(DiscoveryGroupSubItem result){
        String stringifiedSegmentAction = null;
        DemoCallback action = resolveAction(stringifiedSegmentAction);
        DiscoveryGroupSubItemUIModel returnResult = new DiscoveryGroupSubItemUIModel(null,null,  action);
        return returnResult;
    }

    @Override
    public Object invoke(Object result) {
        b_2.a(result);
        return mapResult(null);
    }

}
