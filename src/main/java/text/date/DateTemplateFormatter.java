/*
 * Turns a template string such as #Today-1#, #Month+2# or #Date+5000# into the current time
 * shifted by that amount and formatted with the given pattern. Input without a recognized template
 * is returned unchanged. Through invoke, the class can be used as a one-argument Kotlin function.
 */
package text.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DateTemplateFormatter implements Function1 {
   private final String dateFormat;

   public DateTemplateFormatter(String dateFormat) {
      Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
      this.dateFormat = dateFormat;
   }

   /**
    * Returns the first kind, in declaration order, whose pattern occurs anywhere in the input, or
    * null when none does.
    */
   private final DateTemplateFormatter.DateTemplateKind matchType(String input) {
      DateTemplateFormatter.DateTemplateKind[] kinds = DateTemplateFormatter.DateTemplateKind.values();
      int count = kinds.length;
      int index = 0;
      DateTemplateFormatter.DateTemplateKind kind;
      while (index < count) {
         kind = kinds[index];
         index++;
         if (kind.getPattern().containsMatchIn(input)) {
            return kind;
         }
      }

      return null;
   }

   private final String formatShifted(SimpleDateFormat format, String sign, String amount, int calendarField) {
      // Starts from the current time in the default time zone.
      Calendar calendar = Calendar.getInstance();
      calendar.add(calendarField, this.parseOffset(sign, amount));
      String formatted = format.format(calendar.getTime());
      Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(c.time)");
      return formatted;
   }

   private final MatchResult.Destructured matchGroups(String input, Regex pattern) {
      MatchResult match = pattern.find(input, 0);
      return match != null?match.getDestructured():null;
   }

   private final int parseOffset(String sign, String amount) {
      // "-" negates the amount; digits too many for int make parseInt throw NumberFormatException,
      // which propagates.
      return Intrinsics.areEqual(sign, "-")?Integer.parseInt(amount) * -1:Integer.parseInt(amount);
   }

   public String expandTemplate(String input) {
      Intrinsics.checkNotNullParameter(input, "input");
      String expanded;
      DateTemplateFormatter.DateTemplateKind kind = this.matchType(input);
      if (kind != null) {
         MatchResult.Destructured groups = this.matchGroups(input, kind.getPattern());
         if (groups != null) {
            // Group 0 is the whole match and group 1 the keyword, so 2 is the sign and 3 the
            // digits. E.g. #Month-2# gives sign - and amount 2, which moves the calendar's month
            // back by 2.
            List values = groups.getMatch().getGroupValues();
            String sign = (String)values.get(2);
            String amount = (String)values.get(3);
            SimpleDateFormat format = new SimpleDateFormat(this.dateFormat, Locale.getDefault());
            // The result is only the formatted date, so any text around the template in the input
            // is dropped.
            expanded = this.formatShifted(format, sign, amount, kind.getCalendarField());
         } else {
            expanded = input;
         }
      } else {
         expanded = input;
      }

      return expanded;
   }

   @Override
   public Object invoke(Object input) {
      return this.expandTemplate((String)input);
   }

   // calendar fields: 5 = DAY_OF_MONTH, 2 = MONTH, 14 = MILLISECOND
   public enum DateTemplateKind {
      DAY(new Regex("#(Today)([+-])([0-9]+)#"), 5),
      MONTH(new Regex("#(Month)([+-])([0-9]+)#"), 2),
      INTERVAL(new Regex("(#Date)([+-])([0-9]+)#"), 14);

      private final Regex pattern;
      private final int calendarField;

      DateTemplateKind(Regex pattern, int calendarField) {
         this.pattern = pattern;
         this.calendarField = calendarField;
      }

      public final int getCalendarField() {
         return this.calendarField;
      }

      public final Regex getPattern() {
         return this.pattern;
      }
   }
}
