package app.text;

import ks.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class Placeholders {

	public static String replaceX(String text, int value) {
		Intrinsics.checkNotNullParameter(text, "<this>");
		return StringsKt.D(text, "X", String.valueOf(value), false, 4, null);
	}

}
