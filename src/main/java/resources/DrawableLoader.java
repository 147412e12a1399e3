package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads a drawable resource for the bindings (vector drawables included, through AppCompat).
 */
public abstract class DrawableLoader {
	public static Drawable getDrawable(Context context, int resId) {
		return AppCompatResources.getDrawable(context, resId);
	}

	public static Drawable load(Context context, int resId) {
		return getDrawable(context, resId);
	}

	public static Drawable loadDrawable(Context context, int resId) {
		return getDrawable(context, resId);
	}
}
