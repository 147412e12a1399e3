/*
 * Binds a muted video card: a LinearLayout root, a ConstraintLayout holding the video view, and an
 * included titles layout whose binding occupies slot 3. The outer binding drives its child
 * TextPairBinding2. It forwards pending checks, invalidation and the lifecycle owner, and it
 * executes the child's bindings at the end of every pass, so both rebind together. For
 * Indexes.model, setVariable hands the value to b_2.a and then calls setEditorialData with null.
 * setEditorialData sets bit 1, and invalidateAll sets bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.dashboard.ui.MutedVideoView;

import app.media.EditorialData;
import app.media.MediaUtils;
import app.media.TextPairViewModel;
import resources.Indexes;
import resources.LayoutIds;

public class VideoEditorialBinding extends MutedVideoBinding {
    private static final ViewDataBinding.IncludedLayouts  sIncludes;
    private static final SparseIntArray  sViewsWithIds;
    static {
        // Sized for the four slots. The include sits inside slot 1 (rootLayout), and its binding
        // is placed in slot 3 using the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"layout_titles_editorial"}
            , new int[] {3}
            , new int[] {LayoutIds.layout_titles_editorial});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextPairBinding2 titlesBinding;
    private long mDirtyFlags = -1L;

    public VideoEditorialBinding(@NonNull DataBindingComponent bindingComponent, View root) {
        // Four slots: the container at 0, rootLayout at 1, the video view at 2 and the included
        // binding at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,  root, 4, sIncludes, sViewsWithIds));
    }
    private VideoEditorialBinding(DataBindingComponent bindingComponent,  View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (MutedVideoView) bindings[2]
            );
        this.videoView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Slot 3 holds a binding object rather than a view. setContainedBinding registers it as
        // this binding's child.
        this.titlesBinding = (TextPairBinding2) bindings[3];
        setContainedBinding(this.titlesBinding);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under its lock, then asks the child outside that
            // lock, so this lock is not held while the child takes its own.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(titlesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included titles.
        titlesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both observe under one
        // owner.
        titlesBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean  setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet  = true;
            if (Indexes.model == variableId) {
            // The value goes to b_2.a, and setEditorialData is then called with null whatever
            // value arrived.
            android.support.v4.media.session.b_2.a(variable);
                setEditorialData((EditorialData) null);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditorialData(@Nullable EditorialData aEditorialData) {
        synchronized(this) {
            // Only the flag is recorded. The argument is not stored on this binding.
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


            // On a model change or a full invalidation, the video view gets a null raw video, and
            // the child's bindViewModel receives null, which sets the child's bit 1.
            if((dirtyFlags & 3L) != 0L) {
            MediaUtils.playRawVideo(this.videoView, null);
        titlesBinding.bindViewModel((TextPairViewModel)null);
            }
            // Runs the child's pending bindings now, on every pass regardless of this binding's
            // flags. Example: after the child's bit 1 is set above, its titles are written within
            // this same pass.
            executeBindingsOn(titlesBinding);

    }
}
