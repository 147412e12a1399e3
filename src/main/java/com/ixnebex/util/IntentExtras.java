/*
 * Stores a Parcelable in a Bundle that is put as an extra, using the same name as both the extra
 * key and the bundle key. Reading logs and returns null when the extra is missing or cannot be
 * read.
 */
package com.ixnebex.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class IntentExtras {
    public static Intent putParcelableExtra(Intent intent, String name, Parcelable parcelable) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(name, parcelable);
        return intent.putExtra(name, bundle);
    }

    public static Parcelable getParcelableExtra(Intent intent, String name) {
        try {
            return intent.getBundleExtra(name).getParcelable(name);
        } catch (Exception e) {
            Logger2.logMessage("IntentUtils", e.getMessage());
            return null;
        }
    }
}
