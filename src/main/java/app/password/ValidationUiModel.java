/*
 * Contract for one rule row: the message shown and whether the rule is met.
 */
package app.password;

public abstract class ValidationUiModel {
   public abstract String getMessage();

   public abstract boolean isSatisfied();
}
