package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import address.Address2;
import address.AddressConfig;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import app.ui.binding.ChangeAddressBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChangeAddressFormTest {
    @Test
    public void theSaveButtonIsOffWhileAFieldIsEmptyAndSavesTheTypedAddress() {
        List<Address2> saved = new ArrayList<>();
        new AddressConfig.Builder()
                .addressModel(new Address2("00100", "12", "Via Roma", "Roma", "Italia"))
                .countriesList(new String[] {"Italia"})
                .onSaveButtonClick(address -> {
                    saved.add((Address2) address);
                    return new MutableLiveData<>();
                })
                .build();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        View root = inflater.inflate(resources.LayoutIds.change_address_fragment, null, false);
        ChangeAddressBinding binding = new ChangeAddressBinding(null, root);
        binding.setLifecycleOwner(activity);
        binding.setFormModel(new AddressFormViewModel());
        binding.executePendingBindings();
        assertEquals("Via Roma", binding.phoneInput.getText().toString());
        assertTrue(binding.submitButton.isEnabled());

        binding.phoneInput.setText("");
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertFalse(binding.submitButton.isEnabled());

        binding.phoneInput.setText("Via Po");
        ShadowLooper.idleMainLooper();
        binding.executePendingBindings();
        assertTrue(binding.submitButton.isEnabled());
        binding.submitButton.performClick();
        assertEquals(List.of(new Address2("00100", "12", "Via Po", "Roma", "Italia")), saved);
    }
}
