/*
 * Shows a verification result screen with an animation, a title, a subtitle and an action button,
 * and routes the button's click to the model's done action. invalidateAll sets bit 2 and
 * setViewModel sets bit 1. executeBindings writes the layout-level setup (full height, click
 * listener, localized button text) only on bit 2, and writes the model-derived animation and texts
 * on either bit. The click goes through a ClickListener with id 1 that calls back into
 * onItemClick. onItemClick reads whatever model is stored at click time, not the one from the last
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics2.ViewUtils;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.ui.customize.ProductSetupViewModel;
import kotlin.jvm.functions.Function0;
import resources.Indexes;

public class FenneRioVerificationBinding extends AnimationBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts  sIncludes = null;
    private static final SparseIntArray  sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener returnClickListener;
    private long mDirtyFlags = -1L;

    public FenneRioVerificationBinding(@NonNull DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and four tagged views that the parent constructor receives.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,  root, 5, sIncludes, sViewsWithIds));
    }
    private FenneRioVerificationBinding(DataBindingComponent bindingComponent,  View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (Button) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        this.buttonAction.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag( root);
        // listeners
        returnClickListener = new ClickListener(this, 1);
        // The click listener has just been created above, so the first pass can attach it to
        // buttonAction.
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
            if (Indexes.productSetup == variableId) {
                setViewModel((ProductSetupViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // item click listener
    @Override
    public final void  onItemClick(int id, View view) {
            // Reads the field at click time. A null model or a null done action makes the click do
            // nothing, and the listener id is not checked.
            ProductSetupViewModel vm = viewModel;
                if(vm!=null) {
                Function0<kotlin.Unit> doneAction = vm.getDoneAction();
                if(doneAction!=null) {
                        doneAction.invoke();
                }
            }
    }

    @Override
    public void setViewModel(@Nullable ProductSetupViewModel aViewModel) {
        // Stores the model before raising the flag, so the pass triggered below sees it.
        this.viewModel = aViewModel;
        synchronized(this) {
            mDirtyFlags|= 1L;
        }
        notifyPropertyChanged(Indexes.productSetup);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long  dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the model once, so the whole pass reads one instance even if setViewModel runs
        // concurrently.
        ProductSetupViewModel vm = viewModel;
        String  nameTitle = null, nameLabel = null;
       boolean hasVersion = false;
       int version = 0;
        int animVisibility = View.GONE;


            // The two tests together equal (dirtyFlags & 3L). With a null model, both names stay
            // null, hasVersion stays false and version stays 0, so the animation is hidden.
            if((dirtyFlags & 1L) != 0L || (dirtyFlags & 3L) != 0L) {
                if(vm!=null) {
                        nameTitle = vm.getNameTitle();
                    hasVersion = vm.hasVersion();
                    version = vm.getVersion();
                    nameLabel = vm.getNameLabel();
                }
            if ((dirtyFlags & 3L) != 0L) {
                    // Example: hasVersion true ORs in 8, false ORs in 4. These bits live only on
                    // the local copy and are not read again.
                    dirtyFlags = dirtyFlags | (hasVersion ? 8L : 4L);
                }
                if (hasVersion) {
                    animVisibility = View.VISIBLE;
                }
                else {
                    animVisibility = View.GONE;
                }
            }
            // Runs only on invalidateAll, so setting a new model does not reattach the listener or
            // re-localize the button.
            if ((dirtyFlags & 2L) != 0L) {
            ViewUtils.setFullHeight(rootLayout, true);
             this.buttonAction.setOnClickListener(returnClickListener);
                TextBindings.setLocalizedText(this.buttonAction,"sub_tray_verification_return_to_dashboard", null);
            }
        if((dirtyFlags & 3L ) != 0) {
            this.animationView.setVisibility(animVisibility);
                // The version is passed even when the view has just been set to GONE.
                ViewUtils.setLottieAnimation(animationView, version);
                TextViewBindingAdapter.setText(textTitle, nameTitle);
                TextViewBindingAdapter.setText(textSubtitle, nameLabel);
            }

    }
}
