/*
 * Observable view model for an inline content block. It owns one InlineContentBindings object, and
 * setConfiguration forwards each new configuration to it. It also owns an integer visibility that
 * starts at 0 (View.VISIBLE) and that hide switches to 8 (View.GONE).
 */
package app.inlinecontent;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import app.inline.InlineContentBindings;
import app.inline.InlineContentConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class InlineContentViewModel extends BaseObservable {
    private final InlineContentBindings contentConfig = new InlineContentBindings();
    private final ObservableInt visibility;

    public InlineContentViewModel() {
        ObservableInt observableInt = new ObservableInt(0);
        this.visibility = observableInt;
    }

    public final InlineContentBindings getContentConfig() {
        return this.contentConfig;
    }

    public final ObservableInt getVisibility() {
        return this.visibility;
    }

    public final void hide() {
        // Nothing in this class sets visibility back to 0, so once hidden the block stays hidden
        // unless the caller resets the ObservableInt through getVisibility.
        this.visibility.set(8);
    }

    public final void setConfiguration(InlineContentConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.contentConfig.bindConfiguration(configuration);
    }
}
