/*
 * Drives an address screen from the address and callbacks stored in AddressConfig. Screen state is
 * exposed as LiveData holding OneTimeEvent wrappers: loading, success and error start as false
 * events, events starts empty, and result is true while a request started by fetch is pending.
 * fetch hands the configured address to the delete callback and observes the LiveData it returns
 * through result. The first emission stops that observation and sets result back to false.
 * formatAddress renders the stored address over three lines.
 */
package address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.viewmodel2.OneTimeEvent;

import dp.q_2;

import kotlin.jvm.internal.Intrinsics;

public final class AddressViewModel extends ViewModel {

    private final MediatorLiveData result = new MediatorLiveData();

    /**
     * Placed after the street line and after the city and postcode line, so formatAddress yields
     * three lines.
     */
    private final String separator = ",\n";

    private final MutableLiveData loading;

    private final MutableLiveData error;

    private final MutableLiveData success;

    private final MutableLiveData events;

    private final Address2 addressModel;

    /**
     * Runs on a value from the source added in fetch; removing that source first means any later
     * emissions from it are ignored, and result is set to false to end the pending state.
     */
    private static final void handleResult(
        AddressViewModel viewModel,
        LiveData source,
        Object it
    ) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(source, "$result");
        viewModel.result.removeSource(source);
        viewModel.result.setValue(new OneTimeEvent(false));
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object value = q_2.e(it);
        // When q_2.d reports true for the value from q_2.e, an error event holding true is posted;
        // the value goes to q_2.b in either case.
        if (q_2.d(value)) {
            viewModel.getError().setValue(new OneTimeEvent(true));
        }

        q_2.b(value);
    }

    public final MediatorLiveData<OneTimeEvent<Boolean>> getResult() {
        return result;
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getLoading() {
        return loading;
    }

    public final MutableLiveData<OneTimeEvent<String>> getEvents() {
        return events;
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getError() {
        return error;
    }

    public final void showLoading() {
        loading.setValue(new OneTimeEvent(true));
    }

    public final void showSuccess() {
        success.setValue(new OneTimeEvent(true));
    }

    public final void fetch() {
        // result is set to true before the source is added, so observers see the pending state
        // before any reply arrives.
        result.setValue(new OneTimeEvent(true));
        // Needs build() to have set both the address and the delete callback, or the getters
        // throw; the callback must return a LiveData, or the cast fails.
        LiveData source = (LiveData) AddressConfig.instance.getOnDeleteButtonClick().invoke(AddressConfig.instance.getAddressModel());
        result.addSource(source, it -> handleResult(this, source, it));
    }

    public final String formatAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(addressModel.getHouseNumber());
        sb.append(' ');
        sb.append(addressModel.getStreetName());
        sb.append(separator);
        sb.append(addressModel.getCity());
        sb.append(' ');
        String postcode = addressModel.getPostcode();
        // A null postcode becomes an empty string: with house 7, street s, city c and country k
        // the result is the lines "7 s,", "c " with a trailing space, and "k".
        if (postcode == null) {
            postcode = "";
        }

        sb.append(postcode);
        sb.append(separator);
        sb.append(addressModel.getCountry());
        return sb.toString();
    }

    public final MutableLiveData<OneTimeEvent<Boolean>> getSuccess() {
        return success;
    }

    public AddressViewModel() {
        loading = new MutableLiveData(new OneTimeEvent(false));
        success = new MutableLiveData(new OneTimeEvent(false));
        error = new MutableLiveData(new OneTimeEvent(false));
        events = new MutableLiveData();

        // Read once at construction, so AddressConfig must be built before this view model is
        // created; a later build() does not change what formatAddress shows, while fetch reads the
        // newest address each time.
        addressModel = AddressConfig.instance.getAddressModel();
    }
}
