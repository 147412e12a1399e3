/*
 * replaceX replaces every case-sensitive "X" in text with the decimal value; e.g. ("X items", 3)
 * gives "3 items".
 */
package app.text;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class Placeholders {

	public static String replaceX(String text, int value) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		return StringsKt.replace(text, "X", String.valueOf(value), false);
	}

}
