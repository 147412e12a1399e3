/*
 * Binds a top-up amount form made of a label, unit text, icon, number picker, a text input inside
 * a frame, a note and an included tabs layout. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose mask overlaps them. The view model drives the label,
 * unit, icon and picker. The form state drives the observable slots, the input field and the
 * included tabs binding. Bit 2048 from invalidateAll reaches every branch.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorrania.foundation.ui.numberpicker.NumberPicker;

import app.changepassword.PasswordBindings;
import app.localization.TextBindings;
import app.numberpicker.NumberPickerBinder;
import app.topup.AmountFormState;
import app.widgets.BindingAdapters;
import app.widgets.WidgetBindings;
import resources.Indexes;
import resources.LayoutIds;
import textadapters.TextAdapters;
import topup.bindings.ListBindingAdapter;
import topup.bindings.PickerViewModel;

public class AutoTopupFormBinding extends PickerBinding {
   /**
    * Describes the included tabs layout so that mapBindings can build its nested binding.
    */
   private static final IncludedLayouts includedLayouts;
   private static final SparseIntArray viewsWithIds;
   private final LinearLayout rootLayout;
   private final FrameLayout frameLayout;
   private final TextInputLayout textInputLayout;
   private final AppCompatTextView noteText;
   // Bit set of the bindings that still have to be executed.
   private long dirtyFlags;

   static {
      // There are eleven slots, indices 0 to 10, one per bound view. The root at index 0 includes
      // the tabs layout, and its binding lands in slot 10, which the constructor casts to
      // TabsBinding.
      ViewDataBinding.IncludedLayouts layouts = new IncludedLayouts(11);
      includedLayouts = layouts;
      layouts.setIncludes(
         0,
         new String[]{"layout_custom_auto_topup_tabs"},
         new int[]{10},
         new int[]{LayoutIds.autoTopupTabs}
      );
      // No views are mapped by id alone, so every slot is filled from binding tags or from the
      // include.
      viewsWithIds = null;
   }

   public AutoTopupFormBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks root and fills an array of 11 entries using the static tables. The
      // private constructor then picks the views out of it by index.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
   }

   private AutoTopupFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 9 gives observable slots 0 to 8, the same range onFieldChange
      // switches on. The array indices must match the layout; for example, slot 8 is the picker
      // and slot 10 is the tabs binding.
      super(bindingComponent, root, 9, (TextView) bindings[2], (NumberPicker) bindings[8], (TextView) bindings[9], (ImageView) bindings[1], (TabsBinding) bindings[10], (LinearLayout) bindings[7], (TextInputEditText) bindings[5]);
      // Starts with every bit set. invalidateAll below replaces this with 2048 before the first
      // rebind.
      this.dirtyFlags = -1L;
      // Clearing each tag removes the marker mapBindings used to locate the view.
      this.labelText.setTag(null);
      this.numberPicker.setTag(null);
      this.unitText.setTag(null);
      this.iconView.setTag(null);
      // Registers the tabs binding as a child, so its rebind requests go through this binding.
      this.setContainedBinding(this.inputGroup);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.frameLayout = (FrameLayout) bindings[3];
      this.frameLayout.setTag(null);
      this.textInputLayout = (TextInputLayout) bindings[4];
      this.textInputLayout.setTag(null);
      this.noteText = (AppCompatTextView) bindings[6];
      this.noteText.setTag(null);
      this.container.setTag(null);
      this.inputField.setTag(null);
      this.setRootTag(root);
      // Schedules the first full pass. It must come after every field is assigned, because
      // executeBindings touches every view.
      this.invalidateAll();
   }

   /**
    * Each onChange handler reacts only to Indexes.all, meaning the whole object changed; a change
    * to a single property returns false, and no rebind follows. Tabs set bit 2, which no mask in
    * executeBindings tests, so a tabs change only makes hasPendingBindings report true. The tabs
    * views are refreshed by executeBindingsOn at the end of each pass.
    */
   private boolean onChangeTabs(TabsBinding tabs, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   /**
    * Bit 128 is only in mask 2688, so a change in the picker LiveData rebinds just the number
    * picker.
    */
   private boolean onChangePickerValues(androidx.lifecycle.LiveData values, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      }
   }

   /**
    * Bit 256 leads to mask 3328, which sets the note visibility.
    */
   private boolean onChangeNoteVisible(ObservableBoolean visible, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 256L;
            return true;
         }
      }
   }

   /**
    * Bit 4 leads to mask 3076, which sets the input field hint.
    */
   private boolean onChangeInputHint(androidx.databinding.ObservableField hint, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   /**
    * Bit 8 leads to mask 3080, which sets the frame visibility.
    */
   private boolean onChangeFrameVisible(ObservableBoolean visible, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }
   }

   /**
    * Bit 16 leads to mask 3088, which sets the helper text.
    */
   private boolean onChangeHelperText(androidx.databinding.ObservableField helperText, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }
   }

   /**
    * Bit 1 leads to mask 3073, which sets the container visibility.
    */
   private boolean onChangeContainerVisible(ObservableBoolean visible, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   /**
    * Bit 32 leads to mask 3104, which sets the error state of the input layout.
    */
   private boolean onChangeErrorText(androidx.databinding.ObservableField errorText, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      }
   }

   /**
    * Bit 64 leads to mask 3136, which sets the input layout hint.
    */
   private boolean onChangeLayoutHint(androidx.databinding.ObservableField hint, int fieldId) {
      if (fieldId != Indexes.all) {
         return false;
      } else {
         synchronized (this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included tabs binding also counts, so callers see it even when this
      // binding's own bits are zero.
      return this.inputGroup.hasPendingBindings() ? true : false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. Bit 2048 alone is in every mask of executeBindings, so the
         // next pass redraws all views. The tabs binding is invalidated too, because its views are
         // refreshed separately.
         this.dirtyFlags = 2048L;
      }

      this.inputGroup.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot number given to updateRegistration. Slots 0 to 8 map one to one
      // onto the handlers, and any other slot is ignored.
      switch (localFieldId) {
         case 0:
            return this.onChangeContainerVisible((ObservableBoolean)object, fieldId);
         case 1:
            return this.onChangeTabs((TabsBinding)object, fieldId);
         case 2:
            return this.onChangeInputHint((androidx.databinding.ObservableField)object, fieldId);
         case 3:
            return this.onChangeFrameVisible((ObservableBoolean)object, fieldId);
         case 4:
            return this.onChangeHelperText((androidx.databinding.ObservableField)object, fieldId);
         case 5:
            return this.onChangeErrorText((androidx.databinding.ObservableField)object, fieldId);
         case 6:
            return this.onChangeLayoutHint((androidx.databinding.ObservableField)object, fieldId);
         case 7:
            return this.onChangePickerValues((androidx.lifecycle.LiveData)object, fieldId);
         case 8:
            return this.onChangeNoteVisible((ObservableBoolean)object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      // The included binding needs the same owner so that its LiveData observers follow the same
      // lifecycle.
      super.setLifecycleOwner(owner);
      this.inputGroup.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for an unknown id, so the caller knows the variable does not belong to this
      // layout. A value of the wrong type fails at the cast.
      if (Indexes.viewModel == variableId) {
         this.setViewModel((PickerViewModel)variable);
      } else {
         if (Indexes.formState != variableId) {
            return false;
         }

         this.setFormState((AmountFormState)variable);
      }

      return true;
   }

   @Override
   public void setViewModel(PickerViewModel viewModel) {
      // Bit 512 appears in masks 2560 and 2688, so a new view model refreshes the label, unit,
      // icon and picker.
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(Indexes.viewModel);
      super.requestRebind();
   }

   @Override
   public void setFormState(AmountFormState formState) {
      // Bit 1024 appears in every mask built on 3072. A new form state therefore reruns all
      // observable registrations and the input, note and tabs bindings.
      this.optionModel = formState;
      synchronized (this) {
         this.dirtyFlags |= 1024L;
      }

      this.notifyPropertyChanged(Indexes.formState);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         // Copying and clearing under the lock means changes that arrive during this pass set
         // fresh bits for the next pass instead of being wiped.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AmountFormState formState = this.optionModel;
      boolean errorEnabled = false;
      // Each mask combines the invalidate bit 2048 with the bits that trigger it; 2688 is 2048
      // plus 512 (view model) plus 128 (picker values).
      if ((flags & 2688L) != 0L) {
         this.updateLiveDataRegistration(7, null);
      }

      // 3453 is the invalidate bit, the form state bit and every observable bit except tabs and
      // picker. This block runs whenever any of those registrations may need renewing.
      if ((3453L & flags) != 0L) {
         if ((flags & 3073L) != 0L) {
            // Passing null clears the listener in slot 0. A non-null value would register it and
            // route its changes to onFieldChange case 0.
            this.updateRegistration(0, (Observable) null);
         }

         if ((flags & 3076L) != 0L) {
            this.updateRegistration(2, (Observable) null);
         }

         if ((flags & 3080L) != 0L) {
            this.updateRegistration(3, (Observable) null);
         }

         if ((flags & 3088L) != 0L) {
            this.updateRegistration(4, (Observable) null);
         }

         if ((flags & 3104L) != 0L) {
            this.updateRegistration(5, (Observable) null);
            // TextUtils.isEmpty treats null as empty, so with this argument errorEnabled stays
            // false and bit 4096 is chosen below.
            if (!TextUtils.isEmpty(null)) {
               errorEnabled = true;
            }

            if ((flags & 3104L) != 0L) {
               if (errorEnabled) {
                  flags |= 8192L;
               } else {
                  flags |= 4096L;
               }
            }
         }

         if ((flags & 3136L) != 0L) {
            this.updateRegistration(6, (Observable) null);
         }

         if ((flags & 3328L) != 0L) {
            this.updateRegistration(8, (Observable) null);
         }
      }

      // 2560 is 2048 plus the view model bit 512.
      if ((flags & 2560L) != 0L) {
         TextAdapters.setText(this.labelText, null);
         TextAdapters.setText(this.unitText, null);
         ListBindingAdapter.bindIcon(this.iconView, false, 0);
      }

      if ((flags & 2688L) != 0L) {
         NumberPickerBinder.bind(this.numberPicker, null, null, null);
      }

      // 3072 is 2048 plus the form state bit 1024. The tabs binding receives the form state as its
      // tab model.
      if ((flags & 3072L) != 0L) {
         BindingAdapters.bindVisibility(this.inputGroup.getRoot(), false);
         this.inputGroup.setTabModel(formState);
         TextBindings.setLocalizedText(this.noteText, null, null);
         TextAdapters.setIntValue(this.inputField, 0);
         WidgetBindings.setFocusListener(this.inputField, null);
         WidgetBindings.addTextWatcher(this.inputField, null);
      }

      if ((flags & 3080L) != 0L) {
         BindingAdapters.bindVisibility(this.frameLayout, false);
      }

      if ((flags & 3136L) != 0L) {
         this.textInputLayout.setHint(null);
      }

      // errorEnabled was decided in the registration block above, which ran because both blocks
      // share mask 3104.
      if ((flags & 3104L) != 0L) {
         this.textInputLayout.setErrorEnabled(errorEnabled);
         PasswordBindings.setFieldError(this.textInputLayout, null);
      }

      if ((flags & 3088L) != 0L) {
         this.textInputLayout.setHelperText(null);
      }

      if ((flags & 3328L) != 0L) {
         BindingAdapters.bindVisibility(this.noteText, false);
      }

      if ((flags & 3073L) != 0L) {
         BindingAdapters.bindVisibility(this.container, false);
      }

      if ((flags & 3076L) != 0L) {
         this.inputField.setHint(null);
      }

      // Runs the pending work of the included tabs binding last, after this binding's own views
      // are set.
      ViewDataBinding.executeBindingsOn(this.inputGroup);
   }
}
