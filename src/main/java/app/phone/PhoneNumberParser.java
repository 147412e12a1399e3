/*
 * Classifies a dialled number with libphonenumber into a call scope, a number type and a short
 * "+code-area" prefix. parse keeps only the digits, and splitCountryCode reads an international
 * country code or falls back to the default region's code. parseInternal then tries the candidate
 * regions in order and returns the result for the first region whose parsed number is valid. Any
 * failure yields a PhoneNumberInfo left at its UNKNOWN defaults.
 */
package app.phone;

import android.util.Pair;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import com.ixnebex.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import app.monitor.Monitor;

public class PhoneNumberParser {
   /**
    * Builds "+code-" followed by the first n characters of the national significant number, where n
    * is the geographical area code's length; it is empty when n is 0 or less. Example: code 44,
    * string "2079460000", n 2 gives "+44-20".
    */
   private String buildCountryPrefix(PhoneNumber phoneNumber, int countryCode) {
      String regionCode = PhoneNumberUtil.getInstance().getNationalSignificantNumber(phoneNumber);
      int minLocalLength = PhoneNumberUtil.getInstance().getLengthOfGeographicalAreaCode(phoneNumber);
      return minLocalLength > 0 ? "+" + countryCode + "-" + regionCode.substring(0, minLocalLength) : "";
   }

   // Keeps only the digits; a leading '+' becomes "00".
   private String extractDigits(String number) {
      if (number == null) {
         return null;
      } else {
         StringBuilder builder = new StringBuilder(number.length());
         char[] chars = number.toCharArray();
         int i = 0;

         for(int charsLength = chars.length; i < charsLength; ++i) {
            char ch = chars[i];
            // Character.digit also accepts non-ASCII decimal digits, which are appended as their
            // value 0 to 9.
            int digit = Character.digit(ch, 10);
            if (digit != -1) {
               builder.append(digit);
            } else if (i == 0 && ch == '+') {
               builder.append("00");
            }
         }

         return builder.toString();
      }
   }

   /**
    * The default region comes first. When it belongs to the country code it appears again among
    * that code's regions; otherwise only the code's regions are tried and the default is dropped.
    */
   private List<String> candidateRegions(int countryCode, String defaultRegion) {
      List<String> regions = new ArrayList<String>();
      regions.add(defaultRegion);
      List<String> fromCCode = PhoneNumberUtil.getInstance().getRegionCodesForCountryCode(countryCode);
      if (fromCCode.contains(defaultRegion)) {
         regions.addAll(fromCCode);
      } else {
         regions = fromCCode;
      }

      return regions;
   }

   private PhoneNumberInfo buildResult(String defaultRegion, int countryCode, String region, PhoneNumber phoneNumber) {
      PhoneNumberInfo result = new PhoneNumberInfo();
      result.setFormattedNumber(this.buildCountryPrefix(phoneNumber, countryCode));
      result.setType(this.toNumberType(PhoneNumberUtil.getInstance().getNumberType(phoneNumber)));
      // The scope is NATIONAL only when the region that validated the number is the default
      // region.
      if (defaultRegion.equals(region)) {
         result.setScope(CallScope.NATIONAL);
      } else {
         result.setScope(CallScope.INTERNATIONAL);
      }

      return result;
   }

   /**
    * Library types other than fixed line, mobile and fixed-line-or-mobile, such as toll free, map
    * to UNKNOWN.
    */
   private NumberType toNumberType(PhoneNumberUtil.PhoneNumberType nt) {
      switch (nt) {
         case FIXED_LINE:
            return NumberType.FIXED_LINE;
         case MOBILE:
            return NumberType.MOBILE;
         case FIXED_LINE_OR_MOBILE:
            return NumberType.FIXED_LINE_OR_MOBILE;
         default:
            return NumberType.UNKNOWN;
      }
   }

   private boolean isValidFor(PhoneNumber phoneNumber, String region) {
      PhoneNumberUtil util = PhoneNumberUtil.getInstance();
      return !util.isValidNumber(phoneNumber) ? false : util.isValidNumberForRegion(phoneNumber, region);
   }

   // Replaces the last digits with a fixed pattern, more of them for longer numbers.
   public static String maskNumber(String phoneNumber) {
      if (phoneNumber == null) {
         return "";
      } else {
         // Example: "12345" (5 characters) gives "12323", and "0123456789" (10) gives
         // "0123452345"; a string under 4 characters is returned as is.
         int len = phoneNumber.length();
         if (len < 4) {
            return phoneNumber;
         } else if (len < 6) {
            return phoneNumber.substring(0, len - 2) + "23";
         } else if (len < 8) {
            return phoneNumber.substring(0, len - 3) + "234";
         } else {
            return phoneNumber.substring(0, len - 4) + "2345";
         }
      }
   }

   private PhoneNumberInfo parseInternal(String number, String defaultRegion) {
      PhoneNumberUtil util = PhoneNumberUtil.getInstance();
      Pair<Integer, String> countryInfo = this.splitCountryCode(number, defaultRegion);
      if (countryInfo.first == null) {
         return new PhoneNumberInfo();
      } else {
         int countryCode = (Integer)countryInfo.first;

         // Regions are tried in order and the first whose parse validates wins; a parse exception
         // is logged to Monitor and then the next region is tried.
         for(String region : this.candidateRegions(countryCode, defaultRegion)) {
            Logger2.logInfo("RO.PHONE_NUMBER_CLASSIFIER", "parseNumber - sCC: " + region);

            try {
               PhoneNumber phoneNumber = util.parse(number, region);
               if (!this.isValidFor(phoneNumber, region)) {
                  // Falls back to the part after the country code, which is empty when the number
                  // had no international prefix.
                  phoneNumber = util.parse((CharSequence)countryInfo.second, region);
                  if (!this.isValidFor(phoneNumber, region)) {
                     continue;
                  }
               }

               return this.buildResult(defaultRegion, countryCode, region, phoneNumber);
            } catch (Exception e) {
               Monitor.logError(e);
            }
         }

         return new PhoneNumberInfo();
      }
   }

   // Reads a country calling code after a leading "00" or '+' and returns it with the rest of the number.
   private Pair<Integer, String> splitCountryCode(String number, String defaultRegion) {
      PhoneNumberUtil util = PhoneNumberUtil.getInstance();
      Integer countryCallingCode = null;
      String nationalPart = "";
      // Only "00" or '+' at the start counts as an international prefix; parse guarantees at least
      // two characters, so charAt(1) is in range.
      if ((number.charAt(0) != '0' || number.charAt(1) != '0') && number.charAt(0) != '+') {
         countryCallingCode = null;
      } else {
         int placeholdersCount = -1;

         // Skips the run of leading '0' and '+', then tries the next one, two and three digits as
         // a country code, stopping at the first that maps to a known region. Example: "004420794"
         // starts at index 2; "4" maps to "ZZ", and "44" maps to a region, leaving "20794". If no
         // length matches, the last code tried is kept and the national part stays empty.
         for(int i = 0; i < number.length(); ++i) {
            if (placeholdersCount == -1) {
               if (number.charAt(i) != '0' && number.charAt(i) != '+') {
                  placeholdersCount = i;
               }
            } else if (i - placeholdersCount <= 3) {
               long parsedCountryCallingCode = Long.parseLong(number.substring(placeholdersCount, i));
               countryCallingCode = Long.valueOf(parsedCountryCallingCode).intValue();
               String ccStr = util.getRegionCodeForCountryCode(countryCallingCode);
               if (ccStr != null && !ccStr.equals("ZZ")) {
                  nationalPart = number.substring(i);
                  break;
               }
            }
         }
      }

      // Without an international prefix the default region's code is used, with an empty national
      // part.
      if (countryCallingCode == null) {
         countryCallingCode = util.getCountryCodeForRegion(defaultRegion);
      }

      return new Pair<Integer, String>(countryCallingCode, nationalPart);
   }

   public PhoneNumberInfo parse(String number, String defaultRegion) {
      // A null input, or fewer than two digits after filtering, returns the UNKNOWN result without
      // parsing.
      String filtered = this.extractDigits(number);
      return filtered != null && filtered.length() >= 2 ? this.parseInternal(filtered, defaultRegion) : new PhoneNumberInfo();
   }

   public static enum NumberType {
      UNKNOWN(-1),
      FIXED_LINE(0),
      MOBILE(1),
      FIXED_LINE_OR_MOBILE(2);

      private final int value;

      private NumberType(int value) {
         this.value = value;
      }

      public int getValue() {
         return this.value;
      }
   }

   public static enum CallScope {
      UNKNOWN(-1),
      INTERNATIONAL(0),
      NATIONAL(1);

      private final int value;

      private CallScope(int value) {
         this.value = value;
      }

      public int getValue() {
         return this.value;
      }
   }
}
