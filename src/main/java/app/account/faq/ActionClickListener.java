/*
 * Forwards a clicked AssetAction from an action row to the action callback of the Tm9AssetAdapter
 * it was built with; invoke rejects a null action, then calls that callback and returns Unit.
 */
package app.account.faq;

import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ActionClickListener extends Lambda<Unit> implements Function1<AssetAction, Unit> {
    ActionClickListener(Tm9AssetAdapter adapter) {
        // Arity 1 matches invoke's single argument.
        super(1);
        this.adapter = adapter;
    }

    @Override public Unit invoke(AssetAction o) {
        onActionClick(o);
        return Unit.INSTANCE;
    }

    public final void onActionClick(@NotNull AssetAction item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Tm9AssetAdapter.getActionClickListener(adapter).invoke(item);
    }

    private final Tm9AssetAdapter adapter;
}
