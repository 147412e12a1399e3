/*
 * Filters typed text for a name field, keeping letters, spaces, hyphens and apostrophes and
 * squeezing whitespace runs. It trims the result when the edit touches an edge of the existing
 * text or sits next to a space. filter does the cleaning, then asks the two helpers about the
 * existing text and the edit range to decide whether to trim.
 */
package app.paymentform;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class NameInputFilter implements InputFilter {
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    String filtered;
    CharSequence text;
    if (source != null && (text = source.toString()) != null) {
      StringBuilder builder = new StringBuilder();
      int length = text.length();
      for (int index = 0; index < length; index++) {
        char ch = text.charAt(index);
        // keeps letters, spaces, hyphens and apostrophes
        if (Character.isLetter(ch) || ch == ' ' || ch == '-' || ch == '\'') {
          builder.append(ch);
        }
      }
      String letters = builder.toString();
      // collapses runs of whitespace into a single space
      filtered = new Regex("(\\s+){2,}").replace(letters, " ");
    } else {
      filtered = null;
    }
    // Trims when the field is empty, when the insert is at position 0, or when a space borders the
    // edit, so a space typed into an empty field becomes "" and is dropped.
    if (hasLeadingOrTrailingSpace(dest) || dstart == 0 || isSpaceAround(dest, dstart, dend)) {
      if (filtered != null) {
        filtered = StringsKt.trim((CharSequence) filtered).toString();
      }
    }
    // Returning null tells Android to keep source as typed; any change returns the cleaned text
    // instead, e.g. "a1" yields "a".
    if (!Intrinsics.areEqual(filtered, String.valueOf(source))) {
      return filtered;
    }
    return null;
  }

  /**
   * Also returns true for null or empty text, so trimming applies to the first keystroke in a
   * field.
   */
  public final boolean hasLeadingOrTrailingSpace(Spanned dest) {
    CharSequence text = dest == null ? null : dest.toString();
    if (text != null && text.length() != 0) {
      if (dest != null) {
        String string = dest.toString();
        if (string != null) {
          Character last = StringsKt.lastOrNull(string);
          if (last != null && last == ' ') {
            return true;
          }
        }
      }
      if (dest != null) {
        String string = dest.toString();
        if (string != null) {
          Character first = StringsKt.firstOrNull(string);
          if (first != null && first == ' ') {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  public final boolean isSpaceAround(Spanned dest, int dstart, int dend) {
    if (dest != null) {
      String string = dest.toString();
      if (string != null) {
        // getOrNull gives null for an out-of-range index, so edits at either end never throw. With
        // dest "ab cd" and the cursor at 3, index 2 is a space, so a typed space trims to nothing.
        Character character = StringsKt.getOrNull(string, dstart - 1);
        if (character != null && character == ' ') {
          return true;
        }
      }
    }
    if (dest != null) {
      String string = dest.toString();
      if (string != null) {
        Character character = StringsKt.getOrNull(string, dstart);
        if (character != null && character == ' ') {
          return true;
        }
      }
    }
    if (dest != null) {
      String string = dest.toString();
      if (string != null) {
        Character character = StringsKt.getOrNull(string, dend - 1);
        if (character != null && character == ' ') {
          return true;
        }
      }
    }
    if (dest != null) {
      String string = dest.toString();
      if (string != null) {
        Character character = StringsKt.getOrNull(string, dend);
        if (character != null && character == ' ') {
          return true;
        }
      }
    }
    return false;
  }
}
