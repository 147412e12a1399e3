package app.address;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import address.Address2;
import address.AddressConfig;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressFormViewModelTest {
    @Test
    public void anEmptyFieldIsRefusedOnSubmit() {
        List<Address2> saved = new ArrayList<>();
        new AddressConfig.Builder()
                .addressModel(new Address2("00100", "12", "Via Roma", "Roma", "Italia"))
                .countriesList(new String[] {"Italia"})
                .onSaveButtonClick(address -> {
                    saved.add((Address2) address);
                    return new MutableLiveData<>();
                })
                .build();
        AddressFormViewModel viewModel = new AddressFormViewModel();
        viewModel.getValidationResult().observeForever(valid -> { });
        assertTrue(viewModel.getValidationResult().getValue());

        viewModel.getStreet().setValue("");
        assertFalse(viewModel.getValidationResult().getValue());
        try {
            viewModel.submit();
            fail("an empty street was submitted");
        } catch (IllegalStateException expected) {
        }
        assertTrue(saved.isEmpty());
    }
}
