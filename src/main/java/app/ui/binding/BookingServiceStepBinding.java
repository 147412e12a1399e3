/*
 * Binds one ServiceItemViewState onto a card row: its name, tags, icon URL and description go to a
 * title, a localized subtitle, a trailing image and a caption. Setting the model or calling
 * invalidateAll marks dirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those flags under the lock and pushes all four values at once. No observable fields are watched,
 * so changes inside the model show only after setItemModel or invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.recycler.ServiceItemViewState;
import app.localization.TextBindings;
import resources.Indexes;
import resources.ViewIds;
import app.widgets.WidgetBindings;

public class BookingServiceStepBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CardView cardView;
    /**
     * Bit 0x1 means a new item model was set and bit 0x2 means a full rebind. The initial -1 marks
     * everything pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Views found by resource id rather than by binding tag are mapped to slots 5 and 6 of the
        // bindings array the constructor reads.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.item_content, 5);
        viewsWithIds.put(ViewIds.item_image, 6);
    }

    public BookingServiceStepBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 7 slots: 0 is the card root, 1 to 4 are the tagged image and text
        // views, and 5 and 6 are the id-mapped content layout and image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private BookingServiceStepBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[6],
            (ConstraintLayout) bindings[5],
            (TextView) bindings[4],
            (TextView) bindings[3],
            (ImageView) bindings[1],
            (TextView) bindings[2]
        );
        // Tags are cleared once each view has been collected into the bindings array.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.trailingImage.setTag(null);
        this.captionText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the views show the model's values, or nulls, even if
        // setItemModel is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = false;
        // Only the itemModel variable is accepted. A value of any other type fails at the
        // ServiceItemViewState cast with ClassCastException.
        if (Indexes.itemModel == variableId) {
            setItemModel((ServiceItemViewState) value);
            result = true;
        }
        return result;
    }

    @Override
    public void setItemModel(@Nullable ServiceItemViewState itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(Indexes.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setItemModel arriving during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceItemViewState itemModel = this.itemModel;
        String itemModelName = null;
        String itemModelIconUrl = null;
        String itemModelDescription = null;
        String[] itemModelTags = null;

        // With a null model every value stays null, so the title, caption and image are cleared
        // rather than left showing an earlier item.
        if ((dirtyFlags & 0x3L) != 0 && itemModel != null) {
            itemModelName = itemModel.getName();
            itemModelIconUrl = itemModel.getIconUrl();
            itemModelDescription = itemModel.getDescription();
            itemModelTags = itemModel.getTags();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemModelName);
            // The subtitle is built from the fixed localization key, with the tags array passed
            // along as its arguments.
            TextBindings.setLocalizedText(this.subtitleText, "book_appointment_service_step_duration", itemModelTags);
            WidgetBindings.setImageWithOptions(this.trailingImage, itemModelIconUrl, null, null, null);
            TextViewBindingAdapter.setText(this.captionText, itemModelDescription);
        }
    }
}
