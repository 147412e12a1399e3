/*
 * Checks payment-form field strings. Each check returns false for null or empty input and
 * otherwise matches the whole string against a fixed pattern. The expiration check also compares
 * the date with the current year and month. The methods keep no state and can be called in any
 * order.
 */
package app.paymentform;

import app.payment.PaymentChecker;

import java.util.Calendar;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public class CardFormValidator implements PaymentChecker {

  @Override
  public boolean isValidExpirationDate(String expirationDate) {
    boolean valid = false;
    if (expirationDate != null && expirationDate.length()!=0) {
      // Kotlin Regex.matches needs the whole string to fit, so only MM/YY with a month from 01 to
      // 12 reaches the date test.
      if (new Regex("^(0[1-9]|1[0-2])/\\d{2}$").matches(expirationDate)) {
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR and field 2 is the zero-based MONTH, hence the +1. A card in
        // the current two-digit year needs a month at or after the current one; any other year
        // only has to be no smaller. In month 6, "06/YY" of this year passes and "05/YY" fails.
        if (Integer.parseInt((String)StringsKt.split(expirationDate,new String[]{"/"},false,0).get(1)) == calendar.get(1) % 100 ?
            Integer.parseInt((String)StringsKt.split(expirationDate,new String[]{"/"},false,0).get(0)) >= calendar.get(2) + 1 :
            Integer.parseInt((String)StringsKt.split(expirationDate,new String[]{"/"},false,0).get(1)) >= calendar.get(1) % 100) {
          valid = true;
        }
      }
    }
    return valid;
  }

  @Override
  public boolean isValidCvv(String cvvNumber) {
    boolean valid = false;
    if (cvvNumber != null && cvvNumber.length()!=0) {
      // The whole string must match, so only exactly three or four digits pass.
      if (new Regex("\\d{4}|\\d{3}").matches(cvvNumber)) {
        valid = true;
      }
    }
    return valid;
  }

  @Override
  public boolean isValidCardNumber(String cardNumber) {
    boolean valid = false;
    if (cardNumber != null && cardNumber.length()!=0) {
      boolean hasValidLength = new Regex("\\d{16}|\\d{15}|\\d{14}|\\d{13}").matches(cardNumber);
      boolean visa = new Regex("^4[0-9]{12}(?:[0-9]{3})?$").matches(cardNumber);
      boolean mastercard = new Regex("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9][0-9])|[3-6][0-9][0-9]|7(?:[01][0-9]|20))[0-9]{12}$").matches(cardNumber);
      boolean amex = new Regex("^3[47][0-9]{13}$").matches(cardNumber);
      boolean discover = new Regex("^65[4-9][0-9]{13}|64[4-9][0-9]{13}|6011[0-9]{12}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10})$").matches(cardNumber);
      boolean dinersClub = new Regex("^3(?:0[0-5]|[68][0-9])[0-9]{11}$").matches(cardNumber);
      boolean jcb = new Regex("^(?:2131|1800|35[0-9]{3})[0-9]{11}$").matches(cardNumber);
      // The number needs 13 to 16 digits plus one brand pattern; for example, a 15-digit number
      // starting with 37 passes through the amex pattern.
      if (hasValidLength && (visa || mastercard || amex || visa || discover || dinersClub || jcb)) {
        valid = true;
      }
    }
    return valid;
  }

  @Override
  public boolean isValidNameOnCard(String nameOnCard) {
    boolean valid = false;
    if (nameOnCard != null && nameOnCard.length()!=0) {
      // Words of letters, apostrophes or hyphens joined by single spaces; a leading, trailing or
      // doubled space fails.
      if (new Regex("^[a-zA-Z'-]+(?: [a-zA-Z'-]+)*$").matches(nameOnCard)) {
        valid = true;
      }
    }
    return valid;
  }

  @Override
  public boolean isValidCardName(String cardName) {
    boolean valid = false;
    // Any non-empty string is accepted.
    if (!(cardName == null || cardName.length()==0)) {
      valid = true;
    }
    return valid;
  }

}
