/*
 * Opens the order detail screen for a tapped order item. showOrderDetail builds navigation
 * properties from a container id and an inner-screen layout on a grey background with white theme
 * color, whose title is a localized string filled with the order number. It puts the order number
 * and the item's id into a Bundle and asks the shared NavigationHelper to navigate to
 * OrderDetailsFragment with both. As a Function3, the class can be passed wherever a
 * three-argument callback is expected.
 */
package app.orders;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.ui.animation.BackgroundStyle;
import app.ui.animation.ThemeColor;
import app.ui.animation.Mva10LayoutConfig;
import app.ui.animation.ScreenModule;
import app.localization.LocalizedStrings;
import model.OrderModel;
import app.widgets.NavigationHelper;
import app.widgets.NavigationProperties;
import com.lorrania.mva10.framework.orders.OrderDetailsFragment;
import resources.AddonConstants;
import resources.ViewIds;

public final class OrderDetailNavigator implements Function3 {
    public void showOrderDetail(View view, OrderModel item, String orderNumber) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        NavigationHelper navigationHelper = NavigationHelper.instance;
        // The order number is the only argument substituted into the localized title string.
        NavigationProperties navigationProperties = new NavigationProperties(ViewIds.ORDER_DETAIL_CONTAINER, new Mva10LayoutConfig(ScreenModule.MODULE_INNER_SCREEN, BackgroundStyle.GREY_SOLID, LocalizedStrings.INSTANCE.getStringById(Integer.valueOf(AddonConstants.ORDER_DETAIL_TITLE), new String[]{orderNumber}), ThemeColor.WHITE, 0, null));
        Bundle bundle = new Bundle();
        // The order number is stored under "orderId" and the item's id under "orderItemId".
        bundle.putString("orderId", orderNumber);
        bundle.putString("orderItemId", item.getId());
        navigationHelper.navigateWithFallback(view, OrderDetailsFragment.class, navigationProperties, bundle);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // A wrong argument type throws ClassCastException here. A null passes the casts but is
        // rejected by the null checks in showOrderDetail.
        View view = (View) obj;
        showOrderDetail(view, (OrderModel) obj2, (String) obj3);
        return Unit.INSTANCE;
    }
}
