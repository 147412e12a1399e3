/*
 * Holds the result of classifying one phone number: a call scope, a number type and a formatted
 * string. A new instance starts with UNKNOWN scope, UNKNOWN type and an empty string, and the
 * parser returns it unchanged whenever it cannot classify a number.
 */
package app.phone;

import app.phone.PhoneNumberParser.CallScope;
import app.phone.PhoneNumberParser.NumberType;

public class PhoneNumberInfo {
   private CallScope scope;
   private String formattedNumber;
   private NumberType type;

   public PhoneNumberInfo() {
      this.scope = CallScope.UNKNOWN;
      this.type = NumberType.UNKNOWN;
      this.formattedNumber = "";
   }

   public String getFormattedNumber() {
      return this.formattedNumber;
   }

   public void setFormattedNumber(String formattedNumber) {
      this.formattedNumber = formattedNumber;
   }

   public void setType(NumberType type) {
      this.type = type;
   }

   public void setScope(CallScope scope) {
      this.scope = scope;
   }

   public NumberType getType() {
      return this.type;
   }

   public CallScope getScope() {
      return this.scope;
   }
}
