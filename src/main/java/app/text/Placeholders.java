package app.text;

import ks.StringsKt;

import rp.Intrinsics;

public abstract class Placeholders {

	public static String replaceX(String text, int value) {
		Intrinsics.g(text, "<this>");
		return StringsKt.D(text, "X", String.valueOf(value), false, 4, null);
	}

}
