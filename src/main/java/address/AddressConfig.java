/*
 * Holds one process-wide address screen setup in static fields, shared by every caller through
 * instance. The hosting code fills a Builder and calls build(), which copies its values into those
 * fields. Each getter checks its field for null and throws an IllegalStateException naming that
 * field, so the getters only work after build(). A later build() replaces every value, including
 * with null for anything the new Builder was not given.
 */
package address;

import kotlin.jvm.functions.Function1;

public final class AddressConfig {

    /**
     * The only instance, because the constructor is private; build() returns it, but the data
     * lives in the static fields, not in this object.
     */
    public final static AddressConfig instance = new AddressConfig();

    private static boolean ready = true;

    private static Address2 addressModel;

    private static String[] countriesList;

    private static Function1 onDeleteButtonClick;

    private static Function1 onSaveButtonClick;

    private static Function1 onSuccessButtonClick;

    private AddressConfig() {
    }

    public final Address2 getAddressModel() {
        // The static field is read once into a local, so the null test and the return see the same
        // value.
        Address2 model = addressModel;
        if (model == null) {
            throw new IllegalStateException("addressModel should be initialized, did you forget to call build() ?".toString());
        } else {
            return model;
        }
    }

    public final String[] getCountriesList() {
        String[] countries = countriesList;
        if (countries == null) {
            throw new IllegalStateException("countriesList should be initialized, did you forget to call build() ?".toString());
        } else {
            return countries;
        }
    }

    public final Function1 getOnDeleteButtonClick() {
        Function1 listener = onDeleteButtonClick;
        if (listener == null) {
            throw new IllegalStateException("onDeleteButtonClick should be initialized, did you forget to call build() ?".toString());
        } else {
            return listener;
        }
    }

    public final Function1 getOnSaveButtonClick() {
        Function1 listener = onSaveButtonClick;
        if (listener == null) {
            throw new IllegalStateException("onSaveButtonClick should be initialized, did you forget to call build() ?".toString());
        } else {
            return listener;
        }
    }

    public final Function1 getOnSuccessButtonClick() {
        Function1 listener = onSuccessButtonClick;
        if (listener == null) {
            throw new IllegalStateException("onSuccessButtonClick should be initialized, did you forget to call build() ?".toString());
        } else {
            return listener;
        }
    }

    /**
     * Returns the ready flag, which starts as true and is not set by build().
     */
    public final boolean isReady() {
        return ready;
    }

    /**
     * What the hosting app calls to set the address, the countries and the three button actions
     * that the getters above ask for.
     */
    public static final class Builder {
        /**
         * These values stay inside this Builder until build(); setting them alone has no effect on
         * what the AddressConfig getters return.
         */
        private Address2 addressModel;
        private String[] countriesList;
        private Function1 onDeleteButtonClick;
        private Function1 onSaveButtonClick;
        private Function1 onSuccessButtonClick;

        /**
         * Each setter stores its argument and returns this Builder, so calls can be chained before
         * build().
         */
        public Builder addressModel(Address2 addressModel) {
            this.addressModel = addressModel;
            return this;
        }

        public Builder countriesList(String[] countriesList) {
            this.countriesList = countriesList;
            return this;
        }

        public Builder onDeleteButtonClick(Function1 listener) {
            this.onDeleteButtonClick = listener;
            return this;
        }

        public Builder onSaveButtonClick(Function1 listener) {
            this.onSaveButtonClick = listener;
            return this;
        }

        public Builder onSuccessButtonClick(Function1 listener) {
            this.onSuccessButtonClick = listener;
            return this;
        }

        /**
         * Copies all five Builder values into the static fields together, overwriting any earlier
         * build; a value never set on this Builder is written as null and makes its getter throw.
         */
        public AddressConfig build() {
            AddressConfig.addressModel = addressModel;
            AddressConfig.countriesList = countriesList;
            AddressConfig.onDeleteButtonClick = onDeleteButtonClick;
            AddressConfig.onSaveButtonClick = onSaveButtonClick;
            AddressConfig.onSuccessButtonClick = onSuccessButtonClick;
            return instance;
        }
    }
}
