/*
 * Binds a status banner layout to three LiveData values of a StatusViewModel: a subtitle, a
 * Boolean status and a Spanned title. setModel (variable id 137) marks the model dirty and
 * requests a rebind. executeBindings then reads each LiveData, registers it as an observed local
 * field, and writes the text, visibility or background of the views it feeds. When an observed
 * LiveData later changes, onFieldChange sets that field's dirty bit, so the next pass refreshes
 * only the views that value feeds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import it.vodafone.myVodafoneBusiness.R;

public class StatusBannerBinding extends ScrollDetailBinding {
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Only the two guidelines are mapped by id. Slots 1 to 5 are the views the expressions write
     * to, and the constructor clears each of their tags after mapping.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.startGuide, 6);
        viewsWithIds.put(R.id.endGuide, 7);
    }

    /**
     * Bits are 0x1 when local field 0 (the subtitle) changes, 0x2 for field 1 (the status), 0x4
     * for field 2 (the title), 0x8 when the model is set and 0x10 for a full invalidation.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StatusBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private StatusBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observation slot to each LiveData read in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.spacer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headingImageView.setTag(null);
        this.scrollView.setTag(null);
        this.headingTitleTextView.setTag(null);
        this.headingSubtitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (137 == variableId) {
            setModel((app.onboarding.StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.onboarding.StatusViewModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots passed to updateLiveDataRegistration: slot 0 is the
        // subtitle and slot 2 the title, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeModelStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeModelSubtitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which holds the subtitle LiveData. A value change (fieldId 0) sets 0x1,
     * which is part of the 0x19 mask that refreshes headingSubtitleTextView.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.LiveData ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Handles the status slot. It sets 0x2, which is inside the 0x1a mask that recomputes the
     * visibility and the background.
     */
    private boolean onChangeModelStatus(androidx.lifecycle.LiveData ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    /**
     * Handles slot 2, which holds the title LiveData. It sets 0x4, which is inside the 0x1c mask
     * for headingTitleTextView.
     */
    private boolean onChangeModelSubtitle(androidx.lifecycle.LiveData ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during the pass set
            // new bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.text.Spanned> modelTitle = null;
        java.lang.Boolean modelStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> modelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelStatus1 = null;
        app.onboarding.StatusViewModel model = this.model;
        int modelModelStatusViewBackground1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnbox = false;
        int modelModelStatusVisibility1 = 0;
        java.lang.String modelSubtitleralModelSubtitle3 = null;
        android.text.Spanned modelTitleTitle3 = null;

        // 0x1f covers every bit; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a subtitle change, a model set or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.subtitle
                        modelSubtitle = model.getSubtitle();
                    }
                    // Re-registering on each pass moves the observer to the current model's
                    // LiveData, or clears the slot when the model or the LiveData is null.
                    updateLiveDataRegistration(0, modelSubtitle);


                    if (modelSubtitle != null) {
                        // read model.subtitle.getValue()
                        modelSubtitleralModelSubtitle3 = modelSubtitle.getValue();
                    }
            }
            // 0x1a means a status change, a model set or a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.status
                        modelStatus1 = model.getStatus();
                    }
                    updateLiveDataRegistration(1, modelStatus1);


                    if (modelStatus1 != null) {
                        // read model.status.getValue()
                        modelStatus = modelStatus1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.status.getValue())
                    androidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelStatus);
                if((dirtyFlags & 0x1aL) != 0) {
                    // safeUnbox turns a null model, a null LiveData or a null value into false,
                    // which gives the visible, white-background case.
                    if(androidxDatabindingViewDataBindingSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.status.getValue()) ? View.GONE : View.VISIBLE
                    modelModelStatusVisibility1 = ((androidxDatabindingViewDataBindingSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.status.getValue()) ? @color/vf_dialog_tobi_background : @color/vf_white
                    modelModelStatusViewBackground1 = androidxDatabindingViewDataBindingSafeUnbox ? androidx.databinding.ViewDataBinding.getColorFromResource(scrollView, R.color.vf_dialog_tobi_background) : androidx.databinding.ViewDataBinding.getColorFromResource(scrollView, R.color.vf_white);
            }
            // 0x1c means a title change, a model set or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateLiveDataRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.getValue()
                        modelTitleTitle3 = modelTitle.getValue();
                    }
            }
        }
        // Example: only the status changed, so the flags are 0x2, and 0x2 & 0x1a is nonzero. If
        // the value is true, the spacer and image are hidden and the background uses the
        // vf_dialog_tobi_background colour. Otherwise they are shown on vf_white. The 0x1c and
        // 0x19 blocks below are skipped.
        if ((dirtyFlags & 0x1aL) != 0) {

                this.spacer.setVisibility(modelModelStatusVisibility1);
                this.headingImageView.setVisibility(modelModelStatusVisibility1);
                // The colour int is converted to a drawable so it can be set as the scroll view's
                // background.
                ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(modelModelStatusViewBackground1));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                TextViewBindingAdapter.setText(this.headingTitleTextView, modelTitleTitle3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // These masks repeat the ones in the read phase, so each view is written only when
                // its value was re-read in this pass.
                TextViewBindingAdapter.setText(this.headingSubtitleTextView, modelSubtitleralModelSubtitle3);
        }
    }
}
