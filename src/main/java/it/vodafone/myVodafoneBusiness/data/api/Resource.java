/*
 * Represents the state of an operation as exactly one of three sealed subtypes, Loading, Success
 * or Error. Each can carry data, and Error also carries the Throwable, so a switch over the
 * permitted subtypes can cover every case.
 */
package it.vodafone.myVodafoneBusiness.data.api;

public abstract sealed class Resource<T> permits Resource.Loading, Resource.Success, Resource.Error {

    private final T data;
    private final Throwable error;

    /**
     * The constructor is private, so only the nested subtypes can create instances; Loading and
     * Success always pass a null error.
     */
    private Resource(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public final T getData() {
        return data;
    }

    public final Throwable getError() {
        return error;
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading() {
            this(null);
        }

        public Loading(T data) {
            super(data, null);
        }
    }

    public static final class Success<T> extends Resource<T> {
        public Success() {
            this(null);
        }

        public Success(T data) {
            super(data, null);
        }
    }

    public static final class Error<T> extends Resource<T> {
        public Error(Throwable t) {
            this(t, null);
        }

        /**
         * The throwable comes first and the data second, the reverse of the base constructor, so
         * Error(e, cached) keeps cached next to e.
         */
        public Error(Throwable t, T data) {
            super(data, t);
        }
    }
}
