/*
 * Checked exception that carries only a message string.
 */
package jalbelia;

public final class RequestException extends Exception {

    public RequestException(String str) {
        super(str);
    }
}
