package io;

import static app.address.ChangeAddressFormTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static runner.StartedApp.await;
import static runner.StartedApp.find;
import static runner.StartedApp.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.model.StoreMapState;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.ui.fragment.storelocator.StoreLocatorViewModel;
import ui.biometric.FindYourAgentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runner.StartedApp;

/**
 * The anonymous user's store locator: the search finds the stores of a city, which the list tab shows, a store opens its
 * detail page (the map pages stay placeholders: this host has no Play services); then find your agent opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLocatorFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** The view under view that takes clicks, or null. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listSearchFindsTheCitysStoresWhichOpenTheirDetailThenFindYourAgent() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.open("myvfitbiz://view/native/store_locator");
        StoreLocatorFragment locator = await(activity, StoreLocatorFragment.class);
        assertNotNull(((android.widget.ImageView) locator.requireView().findViewById(it.vodafone.myVodafoneBusiness.R.id.store_locator_details_close_btn)).getDrawable());   // the store card's close shows its art
        idle(5);
        Fragment map = null;
        Fragment list = null;
        for (Fragment page : locator.getChildFragmentManager().getFragments()) {
            map = page instanceof StoreLocatorMapFragment ? page : map;
            list = page instanceof StoreListFragment ? page : list;
        }
        EditText search = find(map.getView(), EditText.class);
        search.setText("Milano");
        StartedApp.pressImeAction(search); // the keyboard's search key
        StoreLocatorViewModel stores = new ViewModelProvider(locator).get(StoreLocatorViewModel.class);
        for (int i = 0; i < 400 && stores.getStoresList().getValue() == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        locator.tabLayout.getTabAt(1).select();
        idle(5);
        for (int i = 0; i < 400 && find(list.getView(), "Milano Centrale") == null; i++) {
            Thread.sleep(50);
            idle(2);
        }
        View store = find(list.getView(), "Milano Centrale");
        assertNotNull(store);
        assertNull(find(list.getView(), "Roma Termini"));
        assertNotNull(((android.widget.ImageView) clickable(((ViewGroup) store.getParent().getParent()).getChildAt(0))).getDrawable());   // the list's search box: its back icon shows its art

        assertTrue(((android.widget.TextView) clickable((View) store.getParent())).length() > 0);   // the row's details link shows its word
        clickable((View) store.getParent()).performClick();
        View page = StartedApp.awaitInOverlay(activity, StoreDetailFragment.class).requireView();   // its call and directions buttons show their words
        assertTrue(((android.widget.TextView) page.findViewById(it.vodafone.myVodafoneBusiness.R.id.call_store_btn)).length() > 0 && ((android.widget.TextView) page.findViewById(it.vodafone.myVodafoneBusiness.R.id.store_locator_calculate_distance_button)).length() > 0);
        assertEquals("[store_item_description, store_item_title, store_locator_distance, store_locator_item_address]", StartedApp.blankTexts(page).toString());   // the distance label shows its word; the store's values come when the map is ready
        assertEquals("Milano Centrale", StoreMapState.INSTANCE.getFocusedStore().getName());

        StartedApp.open("myvfitbiz://view/native/find_your_agent_anonymous");
        FindYourAgentFragment agent = await(activity, FindYourAgentFragment.class);
        // its close icon shows, so the page can be closed
        View close = ((app.databinding.MfaBiometryInfoBinding) StartedApp.field(agent, "binding")).iconView;
        assertTrue(close.getWidth() > 0);
    }
}
