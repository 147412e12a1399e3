/*
 * Binds a dialog's state to its views. Each setter stores its value, sets one bit in mDirtyFlags,
 * reports the property id and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and updates only the views whose inputs changed. Bits 0x1 to 0x400 each
 * stand for one variable, and 0x800 is the force-all bit: invalidateAll sets it and every mask
 * includes it, so a full pass writes every view. The dialog type picks the background colour and
 * the close icon visibility, and null or empty texts hide their views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

public class AlertDialogBindingImpl extends VodafoneDialogBinding {

    /**
     * No included sub-layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expressions but still need fields: the two guidelines go to slots
     * 9 and 10 of the 11-slot array that the constructor casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
    }

    /**
     * Holds one bit per variable plus the 0x800 force-all bit. It starts with every bit set, and
     * the constructor's invalidateAll then replaces that with 0x800. Every read and write happens
     * under synchronized(this), so a setter and executeBindings cannot lose each other's bits.
     */
    private long mDirtyFlags = -1L;

    /**
     * The layout's top view from slot 0; no bound attribute writes to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Collects the layout's views into an 11-slot array, taking the guideline slots from
     * sViewsWithIds, and passes that array to the private constructor.
     */
    public AlertDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so no observable objects are tracked. The slot order
        // must match the layout: slot 2 becomes closeIcon, slot 1 becomes root, and so on.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (FrameLayout) bindings[5]
                , (Guideline) bindings[10]
                , (Guideline) bindings[9]
        );
        // Resets the tags that were used to find these views, once each view has been stored in
        // its field.
        this.closeIcon.setTag(null);
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerButton.setTag(null);
        this.contentContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty because no setter has run yet, so the first executeBindings
        // writes all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable bit or the force-all bit is set, that is, until
            // executeBindings has cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x800 alone is enough because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a variable id to its typed setter. An unknown id changes nothing and returns false.
        // A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (104 == variableId) {
            setImageSize((Integer) variable);
        } else if (38 == variableId) {
            setDismissable((Boolean) variable);
        } else if (66 == variableId) {
            setTitle((String) variable);
        } else if (134 == variableId) {
            setType((VodafoneDialog.Type) variable);
        } else if (71 == variableId) {
            setIcon((Drawable) variable);
        } else if (72 == variableId) {
            setButtonColor((Integer) variable);
        } else if (105 == variableId) {
            setPositiveText((String) variable);
        } else if (73 == variableId) {
            setSubtitle((String) variable);
        } else if (74 == variableId) {
            setSpannedMessage((Spanned) variable);
        } else if (103 == variableId) {
            setImage((Drawable) variable);
        } else if (129 == variableId) {
            setNegativeText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDismissable(@Nullable Boolean Dismissable) {
        // All the setters follow the same pattern: store the value, set the variable's bit (here
        // 0x2) under the lock, notify its id, and schedule a rebind. The views change only when
        // executeBindings runs.
        this.mDismissable = Dismissable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setButtonColor(@Nullable Integer ButtonColor) {
        this.mButtonColor = ButtonColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String value) {
        this.mSubtitle = value;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setSpannedMessage(@Nullable Spanned SpannedMessage) {
        this.mSpannedMessage = SpannedMessage;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable Drawable Image) {
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setImageSize(@Nullable Integer ImageSize) {
        // imageSize owns bit 0x1, which is checked through the 0x801 mask.
        this.mImageSize = ImageSize;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setPositiveText(@Nullable String PositiveText) {
        this.mPositiveText = PositiveText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once, so every view in this pass sees the same snapshot of values.
        Integer imageSize = this.mImageSize;
        Boolean dismissable = this.mDismissable;
        String title = this.mTitle;
        VodafoneDialog.Type type = this.mType;
        Drawable icon = this.mIcon;
        Integer buttonColor = this.mButtonColor;
        String positiveText = this.mPositiveText;
        String subtitle = this.mSubtitle;
        Spanned spannedMessage = this.mSpannedMessage;
        Drawable image = this.mImage;
        String negativeText = this.mNegativeText;

        boolean imageSizeNotNull = false;
        boolean typeBlocking = false;
        boolean iconNotNull = false;
        boolean buttonColorNotNull = false;
        boolean imageNotNull = false;
        int contentVisibility = 0;
        int titleVisibility = 0;
        int closeIconVisibility = 0;
        int positiveTextVisibility = 0;
        int subtitleVisibility = 0;
        int spannedMessageVisibility = 0;
        int errorColor = 0;
        int rootColor = 0;
        int subtitleTextColor = 0;
        int secondaryTextColor = 0;
        Drawable subtitleBackground = null;
        Drawable secondaryButtonBackground = null;

        // The bits above 0x800 record which branch of each conditional expression is taken
        if ((dirtyFlags & 0x801L) != 0) {
            imageSizeNotNull = imageSize != null;
            if ((dirtyFlags & 0x801L) != 0) {
                if (imageSizeNotNull) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset dismissable behaves like
            // false: the title is shown and the content container is GONE.
            boolean dismissableValue = ViewDataBinding.safeUnbox(dismissable);
            if ((dirtyFlags & 0x802L) != 0) {
                if (dismissableValue) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            // The two visibilities are always opposite. For example, true gives content VISIBLE
            // and title GONE.
            contentVisibility = dismissableValue ? View.VISIBLE : View.GONE;
            titleVisibility = dismissableValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // A null type is neither BLOCKING nor INFO, so the close icon stays visible and the
            // colour comes from the non-blocking path.
            typeBlocking = type == VodafoneDialog.Type.BLOCKING;
            boolean typeNotInfo = type != VodafoneDialog.Type.INFO;
            if ((dirtyFlags & 0x808L) != 0) {
                if (typeBlocking) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x808L) != 0) {
                if (typeNotInfo) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the type is
            // INFO.
            closeIconVisibility = typeNotInfo ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x810L) != 0) {
            iconNotNull = icon != null;
            if ((dirtyFlags & 0x810L) != 0) {
                if (iconNotNull) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x820L) != 0) {
            buttonColorNotNull = buttonColor != null;
            if ((dirtyFlags & 0x820L) != 0) {
                if (buttonColorNotNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0x840L) != 0) {
            // TextUtils.isEmpty is true for both null and empty text, so either one hides the
            // secondary button.
            boolean positiveTextNotEmpty = !TextUtils.isEmpty(positiveText);
            if ((dirtyFlags & 0x840L) != 0) {
                if (positiveTextNotEmpty) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            positiveTextVisibility = positiveTextNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x880L) != 0) {
            boolean subtitleNotEmpty = !TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0x880L) != 0) {
                if (subtitleNotEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            subtitleVisibility = subtitleNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // Works on any CharSequence, so a Spanned message is checked the same way as the plain
            // strings.
            boolean spannedMessageNotEmpty = !TextUtils.isEmpty(spannedMessage);
            if ((dirtyFlags & 0x900L) != 0) {
                if (spannedMessageNotEmpty) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            spannedMessageVisibility = spannedMessageNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            imageNotNull = image != null;
            if ((dirtyFlags & 0xa00L) != 0) {
                if (imageNotNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // Bit 0x10000 is set only by the non-BLOCKING branch of the type check. A BLOCKING dialog
        // therefore skips this colour lookup, since rootColor does not use errorColor in that
        // case.
        if ((dirtyFlags & 0x10000L) != 0) {
            boolean typeError = type == VodafoneDialog.Type.ERROR;
            if ((dirtyFlags & 0x10000L) != 0) {
                if (typeError) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // For example, ERROR gives vf_yellow, while INFO or null gives vf_dark_grey.
            errorColor = ViewDataBinding.getColorFromResource(root, typeError ? R.color.vf_yellow : R.color.vf_dark_grey);
        }

        // The fallback values are resolved only after every branch bit is known. Each one falls
        // back to a fixed resource when its variable is null.
        if ((dirtyFlags & 0xa00L) != 0) {
            // Uses the given image as the secondary button's background, or a rounded dark grey
            // drawable when the image is null.
            secondaryButtonBackground = imageNotNull ? image : resources.DrawableLoader.getDrawable(secondaryButton.getContext(), R.drawable.background_darker_grey_rounded_corners_solid);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            // A non-null buttonColor becomes the subtitle's text colour. Null falls back to the
            // vf_dark_grey colour resource.
            subtitleTextColor = ViewDataBinding.safeUnbox(buttonColorNotNull ? buttonColor : ViewDataBinding.getColorFromResource(subtitleText, R.color.vf_dark_grey));
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // A non-null icon becomes the subtitle's background. Null falls back to a grey rounded
            // drawable.
            subtitleBackground = iconNotNull ? icon : resources.DrawableLoader.getDrawable(subtitleText.getContext(), R.drawable.background_grey_rounded_corners);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            secondaryTextColor = ViewDataBinding.safeUnbox(imageSizeNotNull ? imageSize : ViewDataBinding.getColorFromResource(secondaryButton, R.color.vf_white));
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // BLOCKING gives va_red. Every other type uses errorColor: vf_yellow for ERROR and
            // vf_dark_grey otherwise.
            rootColor = typeBlocking ? ViewDataBinding.getColorFromResource(root, R.color.va_red) : errorColor;
        }

        // Views are written only for the masks that match. For example, setTitle alone sets 0x4,
        // so only the 0x804 block runs and the rest are skipped.
        if ((dirtyFlags & 0x808L) != 0) {
            this.closeIcon.setVisibility(closeIconVisibility);
            // The resolved colour int is wrapped in a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(rootColor));
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.contentContainer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            ViewBindingAdapter.setBackground(this.subtitleText, subtitleBackground);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The primary button shows the spanned message as its text and is hidden when that
            // message is null or empty.
            TextViewBindingAdapter.setText(this.primaryButton, spannedMessage);
            this.primaryButton.setVisibility(spannedMessageVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.secondaryButton.setVisibility(positiveTextVisibility);
            TextViewBindingAdapter.setText(this.secondaryButton, positiveText);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.secondaryButton.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            ViewBindingAdapter.setBackground(this.secondaryButton, secondaryButtonBackground);
        }
        // 0xc00 covers the negativeText bit 0x400 plus the force-all bit. Only the footer's text
        // is set here; its visibility is never changed in this method.
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.footerButton, negativeText);
        }
    }

    @Override
    public void setNegativeText(@Nullable String NegativeText) {
        // negativeText owns bit 0x400 and notifies id 129, the same id that setVariable dispatches
        // here.
        this.mNegativeText = NegativeText;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable VodafoneDialog.Type Type) {
        // type owns bit 0x8, which drives both the close icon visibility and the root background
        // through the 0x808 mask.
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
}
