/*
 * Binds a permissions screen listing geolocation, landline and notification rows, with no
 * variables or expressions. The public constructor has the library map 21 slots from the view
 * tree. The private constructor passes twenty of them to the superclass, keeps slot 0 (the root
 * layout) in a private field, and marks the binding dirty. executeBindings only clears that mark,
 * and the dirty word is guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public class PermissionsBinding extends DetailRowsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot the constructor reads. Slots need not follow the order of the
        // ids: landline_msg takes 13 and landline_subtitle takes 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.permission_container_icon, 2);
        sViewsWithIds.put(R.id.permissions_container_msg, 3);
        sViewsWithIds.put(R.id.line_separator, 4);
        sViewsWithIds.put(R.id.geoloc_icon, 5);
        sViewsWithIds.put(R.id.geoloc_label, 6);
        sViewsWithIds.put(R.id.geoloc_subtitle, 7);
        sViewsWithIds.put(R.id.geoloc_msg, 8);
        sViewsWithIds.put(R.id.second_line_separator, 9);
        sViewsWithIds.put(R.id.landline_icon, 10);
        sViewsWithIds.put(R.id.landline_label, 11);
        sViewsWithIds.put(R.id.landline_msg, 13);
        sViewsWithIds.put(R.id.landline_subtitle, 12);
        sViewsWithIds.put(R.id.third_line_separator, 14);
        sViewsWithIds.put(R.id.notification_permission_layout, 15);
        sViewsWithIds.put(R.id.notification_permission_icon, 16);
        sViewsWithIds.put(R.id.notification_permission_label, 17);
        sViewsWithIds.put(R.id.notification_permission_subtitle, 18);
        sViewsWithIds.put(R.id.notification_permission_msg, 19);
        sViewsWithIds.put(R.id.permission_bottom_space, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public PermissionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PermissionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The geolocation message
        // (slot 8) is passed before its subtitle (slot 7), and the landline message (13) before
        // its subtitle (12). Changing the id table therefore means changing these casts too.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.Space) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[14]
            );
        // Slot 0 holds the root view itself. Its mapping tag is cleared next, and setRootTag
        // receives the root parameter, which is the same view.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
