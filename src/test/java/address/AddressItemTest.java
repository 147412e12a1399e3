package address;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import app.ui.binding.AddressItemBinding;
import app.viewmodel2.OneTimeEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressItemTest {
    @Test
    public void theCurrentAddressShowsAndItsButtonsAskToEditOrDelete() {
        List<Address2> deleted = new ArrayList<>();
        new AddressConfig.Builder()
                .addressModel(new Address2("00100", "12", "Via Roma", "Roma", "Italia"))
                .onDeleteButtonClick(address -> {
                    deleted.add((Address2) address);
                    return new MutableLiveData<>();
                })
                .build();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(resources.LayoutIds.item_details, null, false);
        AddressItemBinding binding = new AddressItemBinding(null, root);
        AddressViewModel viewModel = new AddressViewModel();
        binding.setItemDetails(viewModel);
        binding.executePendingBindings();
        assertEquals("12 Via Roma,\nRoma 00100,\nItalia", binding.addressLine3.getText().toString());

        binding.labelText.performClick();
        assertEquals(Boolean.TRUE, ((OneTimeEvent) viewModel.getLoading().getValue()).getContentIfNotHandled());
        assertEquals(Boolean.FALSE, ((OneTimeEvent) viewModel.getSuccess().getValue()).peekContent());

        binding.valueText.performClick();
        assertEquals(Boolean.TRUE, ((OneTimeEvent) viewModel.getSuccess().getValue()).getContentIfNotHandled());
        viewModel.fetch();
        assertEquals(List.of(new Address2("00100", "12", "Via Roma", "Roma", "Italia")), deleted);
    }
}
