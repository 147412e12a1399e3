package app.payments.methods;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.payment.ItemModel;
import app.payment.PaymentOptions;
import app.payment.PaymentRequest;
import app.ui.binding.HomeBinding;

import com.lorrania.mva10.framework.payment.views.PaymentMethodsCustomView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodsCustomViewHostTest {

    /** What a host hands the payment methods view: its list of payment items. */
    private static PaymentRequest request(final List items) {
        return new PaymentRequest() {
            public PaymentOptions getOptions() { return new PaymentOptions(); }
            public ItemModel getAction() { return null; }
            public List getItems() { return items; }
            public String getSessionId() { return "s1"; }
            public Function0 getOnError() { return null; }
            public Function0 getOnSuccess() { return null; }
        };
    }

    @Test
    public void theHostsListDecidesBetweenTheLoadingShimmerAndTheMethodTiles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentMethodsCustomView view = new PaymentMethodsCustomView(activity);
        activity.setContentView(view);
        HomeBinding binding = view.getBinding();

        // Methods still to come: the shimmer shows and the tiles are hidden.
        view.setPaymentMethodConfig(request(Collections.singletonList(new ItemModel())));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.shimmer.getVisibility());
        assertEquals(View.GONE, binding.scroll.getVisibility());

        // The radio asks for the list of methods.
        ((ViewGroup) binding.getRoot()).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.scroll.getVisibility());

        // An empty list shows the tiles: only the add-a-method chip.
        view.setPaymentMethodConfig(request(Collections.emptyList()));
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, binding.shimmer.getVisibility());
        assertEquals(View.VISIBLE, binding.scroll.getVisibility());
        assertEquals(1, ((ViewGroup) binding.scroll.getChildAt(0)).getChildCount());
    }
}
