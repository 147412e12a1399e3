/*
 * A ViewModel that rejects a null URI or billing object through Intrinsics and otherwise returns
 * whatever ProductSelector.INSTANCE.resolveSelectorUri computes for the pair.
 */
package app.ui.util;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import it.vodafone.myVodafoneBusiness.data.api.entity.ProfileResponse;
import it.vodafone.myVodafoneBusiness.ui.fragment.product_selector.ProductSelector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves a BO URI based on a BO object.
 */
public final class BillingUriResolver extends ViewModel {
    public final Uri resolveUri(Uri originalUri, ProfileResponse.BillingObject clickedBo) {
        Intrinsics.checkNotNullParameter(originalUri, "originalUri");
        Intrinsics.checkNotNullParameter(clickedBo, "clickedBo");
        return ProductSelector.INSTANCE.resolveSelectorUri(originalUri, clickedBo);
    }
}
