/*
 * Abstract base for form errors; extends Throwable directly, not Exception.
 */
package app.address;

public abstract class FormException extends Throwable {
}
