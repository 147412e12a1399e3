/*
 * Forwards a clicked AssetAction from a mobile row's action list to the action callback held by
 * the MobileAssetAdapter passed in; invoke checks that the action is not null, calls that callback
 * and returns Unit.
 */
package app.account.faq;

import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AssetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class MobileActionClickListener extends Lambda<Unit> implements Function1<AssetAction, Unit> {
    MobileActionClickListener(MobileAssetAdapter adapter) {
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
        MobileAssetAdapter.getActionClickListener(adapter).invoke(item);
    }

    private final MobileAssetAdapter adapter;
}
