package ixnebex;

/**
 * This exception is thrown when the SDK is initialized improperly
 */
public class IxneBexInitException extends IllegalArgumentException {

    /**
     * Extends IllegalArgumentException, so it is unchecked, and catching IllegalArgumentException
     * also catches it.
     */
    public IxneBexInitException(String message) {
        super(message);
    }
}
