/*
 * Binds a card with an icon, a Lottie animation, a title, a subtitle and a barrier to a
 * LottieViewModel. setViewModel stores the model and sets bit 1, and invalidateAll sets bit 2.
 * Either bit makes executeBindings hide the icon and the animation, pass a null animation and
 * clear both texts, using only values computed within the method. The barrier is mapped by id and
 * given to the parent, but no binding step touches it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics2.ViewUtils;
import resources.Indexes;
import resources.ViewIds;
import topup.bindings.LottieViewModel;

public class LottieCardBinding extends LottieItemBinding {
    private static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    private static final SparseIntArray  sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has no binding tag, so it is found by id and placed in slot 5.
        sViewsWithIds.put(ViewIds.barrier, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LottieCardBinding(@NonNull DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, four tagged views at 1 to 4, and the barrier at 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,  root, 6, sIncludes, sViewsWithIds));
    }
    private LottieCardBinding(DataBindingComponent bindingComponent,  View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Barrier) bindings[5]
            );
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The root at slot 0 is read after the parent constructor has received the child views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet  = true;
            // Only Indexes.model is accepted. Other ids return false.
            if (Indexes.model == variableId) {
                setViewModel((LottieViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LottieViewModel aViewModel) {
        // Stores the model before flagging bit 1, so the rebind can see it.
        this.viewModel = aViewModel;
        synchronized(this) {
            mDirtyFlags|= 1L;
        }
        notifyPropertyChanged(Indexes.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long  dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Despite its name, this holds a visibility value for the icon and the animation.
        int  dirtyFlagsHas0002 = 0;

            // Both inner tests repeat the outer one, so 4 and 16 are always added to the local
            // copy and never read. The shared visibility becomes View.GONE.
            if((dirtyFlags & 3L) != 0L) {
            if ((dirtyFlags & 3L) != 0L) {
                            dirtyFlags = dirtyFlags | 4L;
                        }
                        if((dirtyFlags & 3L) != 0L) {
                        dirtyFlags = dirtyFlags | 16L;
                    }
                    dirtyFlagsHas0002 = android.view.View.GONE;
            }
            // Example: the initial flags of 2 give 2 & 3 = 2, so the very first pass hides both
            // views and clears both texts.
            if ((dirtyFlags & 3L) != 0L) {
        this.iconView.setVisibility(dirtyFlagsHas0002);
                this.animationView.setVisibility(dirtyFlagsHas0002);
                // Passes a null Integer as the animation argument.
                ViewUtils.setLottieAnimation(this.animationView, (Integer)null);
        TextViewBindingAdapter.setText(this.titleText, (String) null);
        TextViewBindingAdapter.setText(this.subtitleText, (String) null);
            }

    }
}
