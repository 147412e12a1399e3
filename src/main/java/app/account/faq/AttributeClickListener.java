/*
 * Forwards a tapped Tm9 attribute from an AttributeAdapter info icon to the info callback of the
 * owning Tm9AssetAdapter, so the nested attribute lists of all rows report to one outer handler.
 */
package app.account.faq;

import it.vodafone.myVodafoneBusiness.data.api.entity.asset.AccountManagementAssetDetailResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class AttributeClickListener extends Lambda<Unit> implements Function1<AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes, Unit> {
    AttributeClickListener(Tm9AssetAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override public Unit invoke(AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes o) {
        onAttributeClick(o);
        return Unit.INSTANCE;
    }

    public final void onAttributeClick(@NotNull AccountManagementAssetDetailResponse.Tm9Item.Tm9Attributes itemContent) {
        Intrinsics.checkNotNullParameter(itemContent, "itemContent");
        // A null attribute is rejected by the check above before the adapter's listener is
        // reached.
        Tm9AssetAdapter.getInfoClickListener(adapter).invoke(itemContent);
    }

    private final Tm9AssetAdapter adapter;
}
