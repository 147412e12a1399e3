/*
 * Shows one BrivaNorItem in a card: its full name as a title that hides when empty, its MSISDN as
 * the subtitle, and a footer click that forwards the item to a BrivaNorViewModel. setItem and
 * setListener store their values in base-class fields, set a dirty bit and schedule a rebind.
 * executeBindings then reads the item and updates only the views whose bits are set. The click
 * callback reads both fields at click time, so it always uses the latest item and listener.
 * mDirtyFlags is only touched under the instance lock.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;
import callback.ClickHandler;
import ui.binding.ViewAdaptersKt;

@SuppressLint("RestrictedApi")
public class BrivaNorItemBinding extends BrivaNorBinding3 implements ClickHandler.ClickCallback  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two guidelines and the icon have ids. Slots 0 to 3, the card and the three text
        // views, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
        sViewsWithIds.put(R.id.item_icon, 6);
    }

    // views
    @NonNull
    private final CardView cardView;
    // listeners
    @Nullable
    private final View.OnClickListener callback;

    // General variables.
    private long mDirtyFlags = -1L;

    public BrivaNorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BrivaNorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (Guideline) bindings[5]
                , (Guideline) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // The card is the root view, slot 0.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything is dirty, while 0x1 and 0x2 are set by setItem and
            // setListener. Starting from 0x4 also makes the first pass attach the footer click
            // listener, since no other bit triggers that.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 51 and 137 select the item and the listener, and any other id returns false, telling
        // the caller the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException in the cast.
        if (51 == variableId) {
            setItem((BrivaNorItem) variable);

        }
        else if (137 == variableId) {
            setListener((BrivaNorViewModel) variable);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BrivaNorItem Item) {
        this.mBusinessItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        // requestRebind defers executeBindings, so several setters called in a row are applied in
        // one pass.
        super.requestRebind();
    }
    public void setListener(@Nullable BrivaNorViewModel Listener) {
        this.mSelectorViewModel = Listener;
        synchronized (this) {
            // No view reads the listener during binding, so this bit alone changes nothing on
            // screen. onClick picks up the new value directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing the flags under the lock means a setter called during this
            // pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Fullname = null;
        String Msisdn = null;
        boolean FullnameisEmpty = false;
        int titleTextVisibility = 0;
        BrivaNorItem item = mBusinessItem;
        // 0x5 is the item bit 0x1 plus the full-rebind bit 0x4. A null item leaves both texts
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // Read item.getFullName()
                Fullname = item.getFullName();
                // Read item.getMsisdn()
                Msisdn = item.getMsisdn();
            }
            else {
                Fullname = null;
                Msisdn = null;
            }
            // Example: a full name of "" or null makes the title GONE, while "A" makes it VISIBLE.
            FullnameisEmpty = Fullname == null || Fullname.isEmpty();
            if ((dirtyFlags & 0x5L) != 0) {
                if(FullnameisEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The title is hidden when there is no full name
            titleTextVisibility = FullnameisEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText only replaces text that differs from the current
            // text, so rebinding the same item leaves the views untouched.
            TextViewBindingAdapter.setText(this.titleText, Fullname);
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, Msisdn);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. It does not depend on the item or the listener, so
            // it needs no refresh when those change.
            ViewAdaptersKt.setDebouncedClickListener(this.footerText, callback);
        }
    }

    @Override
    public final void onClick(int sourceLogicalView, android.view.View callbackArg_0) {
        BrivaNorItem item = mBusinessItem;
        BrivaNorViewModel listener = this.mSelectorViewModel;
        boolean viewModelIsNotNull = false;

        // A null listener makes the click do nothing. When a listener is set, a null item is still
        // passed to it.
        viewModelIsNotNull = listener != null;
        if (viewModelIsNotNull) {

            listener.onItemSelected(item);
        }
    }
}
