/*
 * Zero-argument function that GroupedDateMapper wraps in a lazy for its primary label. Each invoke
 * looks the string up in LocalizedStrings under AddonConstants.primaryLabelKey, leaving the second
 * argument at its default.
 */
package binding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import resources.AddonConstants;

import app.localization.LocalizedStrings;

final class PrimaryLabelProvider extends Lambda implements Function0 {

    public static final PrimaryLabelProvider INSTANCE = new PrimaryLabelProvider();

    PrimaryLabelProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.primaryLabelKey, null, 2, null);
    }
}
