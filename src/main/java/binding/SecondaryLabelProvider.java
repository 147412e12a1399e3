/*
 * Zero-argument function behind GroupedDateMapper's lazy secondary label. Each invoke fetches the
 * LocalizedStrings entry for AddonConstants.secondaryLabelKey, with the second argument left at
 * its default.
 */
package binding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import resources.AddonConstants;

import app.localization.LocalizedStrings;

final class SecondaryLabelProvider extends Lambda implements Function0 {

    public static final SecondaryLabelProvider INSTANCE = new SecondaryLabelProvider();

    SecondaryLabelProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        return LocalizedStrings.getString$default(LocalizedStrings.instance, AddonConstants.secondaryLabelKey, null, 2, null);
    }
}
