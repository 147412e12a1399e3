/*
 * Context helpers that look up resources by name or id. getDrawableResId resolves a drawable name
 * to an id or null, and getDrawableByName builds on it. getResourceUri and getResourceName convert
 * between an id and its android.resource URI or its entry name.
 */
package app.ext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextResourceExtKt {
    public static final Integer getDrawableResId(Context $this$getDrawableResId, String name) {
        Intrinsics.checkNotNullParameter($this$getDrawableResId, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        // getIdentifier returns 0 when no drawable with that name exists in the app's package.
        Integer identifier = $this$getDrawableResId.getResources().getIdentifier(name, "drawable", $this$getDrawableResId.getPackageName());
        int i = identifier.intValue();
        // Turns the 0 "not found" result into null, so callers test for null instead of comparing
        // with zero.
        if (i != 0) {
            return identifier;
        }
        return null;
    }

    public static final Drawable getDrawableByName(Context $this$getDrawableByName, String name) {
        Intrinsics.checkNotNullParameter($this$getDrawableByName, "<this>");
        Intrinsics.checkNotNullParameter(name, "name");
        Integer resId = getDrawableResId($this$getDrawableByName, name);
        // A missing name gives a null Drawable without calling ContextCompat.
        Drawable it = resId == null ? null : ContextCompat.getDrawable($this$getDrawableByName, resId.intValue());
        return it;
    }

    public static final String getResourceUri(Context $this$getResourceUri, int resourceId) {
        Intrinsics.checkNotNullParameter($this$getResourceUri, "<this>");
        return "android.resource://" + $this$getResourceUri.getPackageName() + '/' + resourceId;
    }

    public static final String getResourceName(Context $this$getResourceName, Integer resourceId) {
        Intrinsics.checkNotNullParameter($this$getResourceName, "<this>");
        if (resourceId != null) {
            resourceId.intValue();
            try {
                // Returns only the entry part of the resource name, without the package or type.
                return $this$getResourceName.getResources().getResourceEntryName(resourceId);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
