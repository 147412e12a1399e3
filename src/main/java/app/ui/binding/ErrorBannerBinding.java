/*
 * Binds an error banner with leading and trailing icons, a title and a subtitle view inside a
 * container, using two string variables. The title produces four content descriptions by appending
 * fixed suffixes to it. The subtitle string is shown in the title view through the localized-text
 * binding, and the subtitle view always gets a fixed try-again key. Setters mark bit 0x1 (title)
 * or 0x2 (subtitle) under the lock and request a rebind. invalidateAll sets 0x4, which every
 * branch accepts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;

public class ErrorBannerBinding extends TitleSubtitleBinding {

    // Includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // IDs for views that have them.
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container in slot 5 is found by view id and passed to the superclass as its last
        // argument.
        sViewsWithIds.put(ViewIds.errorContainer, 5);
    }

    // Fields.
    private long mDirtyFlags = -1L;

    // View fields.
    @NonNull
    private final ConstraintLayout mRoot;

    public ErrorBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent,  root, mapBindings(bindingComponent, root, 6,
                sIncludes,  sViewsWithIds));
    }

    private ErrorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot mapping: 4 leading icon, 1 trailing icon, 2 title, 3 subtitle, 5 container; the
        // root in slot 0 is kept in this class instead.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[5]);

        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Invalidate.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-redraw bit and no setter sets it, so the try-again text below is
            // written only after this call.
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a non-String value fails at the cast.
        if (Indexes.title == variableId) {
            setTitle((String) variable);
        } else if (Indexes.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@NonNull String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(Indexes.title);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Only stores the value. It sets no dirty bit and requests no rebind, so this call alone
        // changes nothing on screen.
        this.enabled = enabled;
    }
    @Override
    public void setSubtitle(@NonNull String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(Indexes.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        String titleErrorArrow = null;
        String titleErrorIcon = null;
        String titleErrorText = null;
        String titleErrorTryAgainText = null;
        // Example: setTitle("Payments") leaves the flags at 0x1, so this branch builds
        // "PaymentsErrorArrow", "PaymentsErrorIcon" and so on. A subtitle-only change (0x2) skips
        // it and the old descriptions stay.
        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are derived from the title
            titleErrorArrow = (title) + ("ErrorArrow");
            titleErrorIcon = (title) + ("ErrorIcon");
            titleErrorText = (title) + ("ErrorText");
            titleErrorTryAgainText = (title) + ("ErrorTryAgainText");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription needs API level 4, so the calls are gated on the build SDK.
            if (getBuildSdkInt() >= 4) {
                this.leadingIcon.setContentDescription(titleErrorArrow);
                this.trailingIcon.setContentDescription(titleErrorIcon);
                this.titleText.setContentDescription(titleErrorText);
                this.subtitleText.setContentDescription(titleErrorTryAgainText);
            }
        }
        // 0x6 means the subtitle changed or a full redraw is pending; the title view is filled
        // from the subtitle string through the localized-text binding.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindings.setLocalizedText(this.titleText, subtitle, null);
        }
        // The try-again key depends on no variable, so it is written only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindings.setLocalizedText(this.subtitleText, "dashboard_item_error_normal_try_again_button", null);
        }
    }
}
