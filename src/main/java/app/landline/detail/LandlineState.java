/*
 * Models the stages of loading landline data as a closed set of states: Initial, Loading, Success
 * holding the response, and Error holding an optional throwable. The private constructor lets only
 * the nested classes extend it.
 */
package app.landline.detail;

import androidx.annotation.Nullable;

import it.vodafone.myVodafoneBusiness.data.api.entity.LandlineCompanyObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LandlineState {

    private LandlineState() {
    }

    public static final class Initial extends LandlineState {
        /**
         * Initial and Loading carry no data, so each is a single shared instance.
         */
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super();
        }
    }

    public static final class Loading extends LandlineState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }
    }

    public static final class Success extends LandlineState {
        private final LandlineCompanyObject data;

        public Success(LandlineCompanyObject response) {
            super();
            Intrinsics.checkNotNullParameter(response, "response");
            this.data = response;
        }
    }

    public static final class Error extends LandlineState {
        private final Throwable throwable;

        public Error(@Nullable Throwable throwable) {
            super();
            this.throwable = throwable;
        }

        /**
         * When bit 0 of mask is set the passed throwable is dropped; mask 1 yields an Error with a
         * null throwable.
         */
        public Error(Throwable throwable, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : throwable);
        }

    }

}
