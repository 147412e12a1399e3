/*
 * Holds response header names and values in a hash map keyed by exact name. Lookups return an
 * empty string for missing names, and the Content-Length reader falls back to 0.
 */
package jalbelia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class HttpHeaders {

   public static final HttpHeaders.Companion Companion = new HttpHeaders.Companion((DefaultConstructorMarker)null);
   private final Map values = (Map)(new HashMap());

   /**
    * Absent and empty values both come back as "", so callers cannot tell them apart.
    */
   private final String getValueOrEmpty(String key) {
      CharSequence value = (String)this.values.get(key);
      String result;
      if (value != null) {
         result = value.length() > 0?(String)value:"";
      } else {
         result = "";
      }

      return result;
   }

   public final String get(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.getValueOrEmpty(key);
   }

   /**
    * Returns the live map, not a copy, so changes made through it are seen by get.
    */
   public final Map getValues() {
      return this.values;
   }

   public final void put(String key, String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      this.values.put(key, value);
   }

   /**
    * The lookup is case-sensitive, so only the key "Content-Length" is read. E.g. "512" gives 512,
    * while a missing, empty or non-numeric value such as "abc" gives 0.
    */
   public final int getContentLength() {
      CharSequence raw = this.get("Content-Length");
      int length;
      if (raw.length() > 0) {
         length = 0;
      } else {
         length = 1;
      }

      if (length == 0) {
         String text = (String)raw;

         try {
            length = Integer.parseInt(text);
         } catch (Exception e) {
            length = 0;
         }
      } else {
         length = 0;
      }

      return length;
   }

   public final String getContentType() {
      return this.get("Content-Type");
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
