/*
 * Binds the device customization form to a CustomizeProductViewModel. Eight observed sources drive
 * the form: seven LiveData values from the view model and the included device-item binding.
 * Together they control the save button state, the length counter, the input hint, the name text,
 * the icon and the included row; maxLength, a plain value, sets the field's length limit. Edits in
 * the name field flow back into the view model's device-name LiveData. Each change sets a bit in
 * dirtyFlags, and executeBindings reads and clears those bits so it updates only the affected
 * views. Clicks from four views route through ClickListener ids into onItemClick, which calls
 * actions on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;

import app.ui.customize.CustomizeProductViewModel;
import listeners.ClickListener;
import app.localization.TextBindings;
import app.filter.ui.ProductModel;
import resources.Indexes;
import resources.LayoutIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class DeviceSettingsBinding extends FormInputBinding implements ClickListener.ClickCallback {
   /**
    * Describes the one included layout. It is filled in the static block before any instance is
    * built.
    */
   private static final IncludedLayouts includes;
   private static final SparseIntArray excludes;
   /**
    * These four listeners forward to onItemClick with the source ids assigned in the constructor:
    * cancel 3, save 2, default 4, rename 1.
    */
   private final View.OnClickListener onCancelClick;
   private final View.OnClickListener onSaveClick;
   private final View.OnClickListener onDefaultClick;
   private final View.OnClickListener onRenameClick;
   /**
    * Watches inputEditText for edits. It is attached only during the first full bind.
    */
   private InverseBindingListener textWatcher;
   /**
    * Pending-update bits, guarded by synchronized(this). Bit 1 << n stands for local field n (0 to
    * 7), 256 for a new view model and 512 for a full invalidation.
    */
   private long dirtyFlags;

   public DeviceSettingsBinding(DataBindingComponent bindingComponent, View root) {
      // Maps the 13 views of the inflated layout into an array, with the included item layout at
      // slot 12, then hands off to the private constructor.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, excludes));
   }

   private DeviceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 8 matches the observed sources with ids 0 to 7 that onFieldChange
      // handles. Each cast must match the view type at that slot of the mapped array.
      super(bindingComponent, root, 8, (Button)bindings[4], (ImageView)bindings[2], (Button)bindings[3], (TextView)bindings[11], (ConstraintLayout)bindings[0], (TextView)bindings[10], (TextInputLayout)bindings[6], (TextInputEditText)bindings[7], (DeviceItemBinding)bindings[12], (ImageView)bindings[8], (TextView)bindings[5], (TextView)bindings[9], (TextView)bindings[1]);
      // Two-way binding: pushes the edited name back into the view model
      this.textWatcher = new InverseBindingListener() {
         @Override
         public void onChange() {
            // The write below is skipped when the view model or its device-name LiveData is null,
            // so edits made before setViewModel are not stored.
            String inputEditTextString = TextViewBindingAdapter.getTextString(DeviceSettingsBinding.this.inputEditText);
            CustomizeProductViewModel viewModel = DeviceSettingsBinding.this.mViewModel;
            if (viewModel != null) {
               androidx.lifecycle.MutableLiveData deviceName = viewModel.getDeviceName();
               if (deviceName != null) {
                  // Setting this value fires local field 7, which reruns the name block of
                  // executeBindings.
                  deviceName.setValue(inputEditTextString);
               }
            }

         }
      };
      // invalidateAll at the end of this constructor overwrites this value, so the first pass runs
      // with 512.
      this.dirtyFlags = -1L;
      // Clears the binding tags on the views now that they are mapped into fields.
      this.cancelButton.setTag(null);
      this.renameIcon.setTag(null);
      this.saveButton.setTag(null);
      this.counterText.setTag(null);
      this.rootLayout.setTag(null);
      this.defaultSubtitle.setTag(null);
      this.inputLayout.setTag(null);
      this.inputEditText.setTag(null);
      // Registers the included item binding as a child of this binding.
      this.setContainedBinding(this.inputField);
      this.inputIcon.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.errorText.setTag(null);
      // Links this binding to its root view so it can be looked up from that view.
      this.setRootTag(root);
      this.onCancelClick = new ClickListener(this, 3);
      this.onSaveClick = new ClickListener(this, 2);
      this.onDefaultClick = new ClickListener(this, 4);
      this.onRenameClick = new ClickListener(this, 1);
      // Schedules the first full bind; the views show no bound data until executeBindings runs.
      this.invalidateAll();
   }

   /**
    * Every change handler here follows the same rule: only a whole-object change (Indexes.all)
    * sets its bit and returns true; any other field id is ignored. This handler covers local field
    * 5, the included item binding, with bit 32. No mask in executeBindings tests bit 32, so such a
    * change leads only to executeBindingsOn for the included row.
    */
   private boolean onChangeItem(DeviceItemBinding binding, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 4 is the length-counter LiveData; bit 16 refreshes counterText.
    */
   private boolean onChangeEnabled(androidx.lifecycle.LiveData liveData, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 0 is the product-name LiveData; bit 1 rereads it and pushes the value into the
    * included row's item.
    */
   private boolean onChangeTitle(androidx.lifecycle.LiveData liveData, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 1 is the name-hint LiveData; bit 2 updates the hint on inputLayout.
    */
   private boolean onChangeSubtitle(androidx.lifecycle.LiveData liveData, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 2 is the button-label LiveData; bit 4 rebinds the image on inputIcon.
    */
   private boolean onChangeAmount(androidx.lifecycle.LiveData liveData, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 3 is the save-enabled LiveData; bit 8 enables or disables saveButton.
    */
   private boolean onChangeCount(androidx.lifecycle.LiveData liveData, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 6 is the default-flag LiveData; bit 64 resets whether inputIcon can be clicked.
    */
   private boolean onChangeVisible(androidx.lifecycle.LiveData liveData, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Local field 7 is the device-name LiveData; bit 128 writes the name into inputEditText and
    * into the included row.
    */
   private boolean onChangeFooter(androidx.lifecycle.LiveData liveData, int fieldId) {
      if (fieldId == Indexes.all) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.inputField.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 512L;
      }

      this.inputField.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
         case 0:
            return this.onChangeTitle((androidx.lifecycle.LiveData)object, fieldId);
         case 1:
            return this.onChangeSubtitle((androidx.lifecycle.LiveData)object, fieldId);
         case 2:
            return this.onChangeAmount((androidx.lifecycle.LiveData)object, fieldId);
         case 3:
            return this.onChangeCount((androidx.lifecycle.LiveData)object, fieldId);
         case 4:
            return this.onChangeEnabled((androidx.lifecycle.LiveData)object, fieldId);
         case 5:
            return this.onChangeItem((DeviceItemBinding)object, fieldId);
         case 6:
            return this.onChangeVisible((androidx.lifecycle.LiveData)object, fieldId);
         case 7:
            return this.onChangeFooter((androidx.lifecycle.LiveData)object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.inputField.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void onItemClick(int sourceId, View callbackArg_0) {
      switch(sourceId) {
         case 1:
            CustomizeProductViewModel viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
               Function0 onCancelAction = viewModel2.getOnCancelAction();
               if (onCancelAction != null) {
                  kotlin.Unit cancelActionResult = (kotlin.Unit)onCancelAction.invoke();
                  return;
               }
            }
            break;
         case 2:
            CustomizeProductViewModel viewModel1 = this.mViewModel;
            if (viewModel1 != null) {
               Function0 onSaveAction = viewModel1.getOnSaveAction();
               if (onSaveAction != null) {
                  kotlin.Unit saveActionResult = (kotlin.Unit)onSaveAction.invoke();
                  return;
               }
            }
            break;
         case 3:
            CustomizeProductViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
               Function0 onDismissAction = viewModel.getOnDismissAction();
               if (onDismissAction != null) {
                  kotlin.Unit onDismissResult = (kotlin.Unit)onDismissAction.invoke();
               }
            }
            break;
         case 4:
            CustomizeProductViewModel viewModel3 = this.mViewModel;
            if (viewModel3 != null) {
               viewModel3.toggleDefault();
            }
      }

   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean variableSet = true;
      if (Indexes.viewModel == variableId) {
         this.setViewModel((CustomizeProductViewModel)value);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(CustomizeProductViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
         this.dirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(Indexes.viewModel);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CustomizeProductViewModel viewModel = this.mViewModel;
      ProductModel productModelItemGetValue = null;
      String nameHintGetValue = null;
      Integer buttonLabelGetValue = null;
      boolean saveButtonEnabledSafeUnboxGetValue = false;
      int maxLengthInt = 0;
      boolean defaultSafeUnboxGetValue = false;
      String lengthCounterGetValue = null;
      String deviceNameGetValue = null;
      // Mask 769 is 512 | 256 | 1: a full invalidation, a new view model, or local field 0. The
      // masks below follow the same pattern.
      if ((dirtyFlags & 769L) != 0L) {
         LiveData productNameGetProductName = null;
         if (viewModel != null) {
            productNameGetProductName = viewModel.getProductName();
         }

         // Points slot 0 at the view model's current LiveData. Passing null when there is no view
         // model drops the old observer.
         this.updateLiveDataRegistration(0, productNameGetProductName);
         if (productNameGetProductName != null) {
            productModelItemGetValue = (ProductModel)productNameGetProductName.getValue();
         }
      }

      if ((dirtyFlags & 770L) != 0L) {
         LiveData nameHintGetNameHint = null;
         if (viewModel != null) {
            nameHintGetNameHint = viewModel.getNameHint();
         }

         this.updateLiveDataRegistration(1, nameHintGetNameHint);
         if (nameHintGetNameHint != null) {
            nameHintGetValue = (String)nameHintGetNameHint.getValue();
         }
      }

      if ((dirtyFlags & 772L) != 0L) {
         LiveData buttonLabelGetButtonLabel = null;
         if (viewModel != null) {
            buttonLabelGetButtonLabel = viewModel.getButtonLabel();
         }

         this.updateLiveDataRegistration(2, buttonLabelGetButtonLabel);
         if (buttonLabelGetButtonLabel != null) {
            buttonLabelGetValue = (Integer)buttonLabelGetButtonLabel.getValue();
         }
      }

      // Max length is a plain value, not LiveData, so it is read again only on a full invalidation
      // or a new view model.
      if ((dirtyFlags & 768L) != 0L && viewModel != null) {
         maxLengthInt = viewModel.getMaxLength();
      }

      if ((dirtyFlags & 776L) != 0L) {
         LiveData<Boolean> saveButtonEnabledGetSaveEnabled = null;
         if (viewModel != null) {
            saveButtonEnabledGetSaveEnabled = viewModel.getSaveEnabled();
         }

         this.updateLiveDataRegistration(3, saveButtonEnabledGetSaveEnabled);
         Boolean saveButtonEnabledValue = saveButtonEnabledGetSaveEnabled != null ? (Boolean)saveButtonEnabledGetSaveEnabled.getValue() : null;
         // safeUnbox turns a null Boolean into false, so the save button stays disabled until the
         // LiveData holds true.
         saveButtonEnabledSafeUnboxGetValue = ViewDataBinding.safeUnbox(saveButtonEnabledValue);
      }

      if ((dirtyFlags & 784L) != 0L) {
         LiveData lengthCounterGetLengthCounter = null;
         if (viewModel != null) {
            lengthCounterGetLengthCounter = viewModel.getLengthCounter();
         }

         this.updateLiveDataRegistration(4, lengthCounterGetLengthCounter);
         if (lengthCounterGetLengthCounter != null) {
            lengthCounterGetValue = (String)lengthCounterGetLengthCounter.getValue();
         }
      }

      if ((dirtyFlags & 832L) != 0L) {
         LiveData<Boolean> defaultGetDefault = null;
         if (viewModel != null) {
            defaultGetDefault = viewModel.getDefault();
         }

         this.updateLiveDataRegistration(6, defaultGetDefault);
         Boolean defaultValue = defaultGetDefault != null ? (Boolean)defaultGetDefault.getValue() : null;
         // A null value also reads as false here, which leaves inputIcon not clickable.
         defaultSafeUnboxGetValue = ViewDataBinding.safeUnbox(defaultValue);
         if ((dirtyFlags & 832L) != 0L) {
            if (defaultSafeUnboxGetValue) {
               dirtyFlags |= 2048L;
            } else {
               dirtyFlags |= 1024L;
            }
         }
      }

      if ((dirtyFlags & 896L) != 0L) {
         LiveData deviceNameGetDeviceName = null;
         if (viewModel != null) {
            deviceNameGetDeviceName = viewModel.getDeviceName();
         }

         this.updateLiveDataRegistration(7, deviceNameGetDeviceName);
         if (deviceNameGetDeviceName != null) {
            deviceNameGetValue = (String)deviceNameGetDeviceName.getValue();
         }
      }

      // Set once on the first pass: click listeners, localized labels and the text watcher
      if ((dirtyFlags & 512L) != 0L) {
         this.cancelButton.setOnClickListener(this.onCancelClick);
         TextBindings.setLocalizedText(this.cancelButton, "sub_tray_customization_cancel_button_title", null);
         this.renameIcon.setOnClickListener(this.onRenameClick);
         this.saveButton.setOnClickListener(this.onSaveClick);
         TextBindings.setLocalizedText(this.saveButton, "sub_tray_customization_save_button_title", null);
         TextBindings.setLocalizedText(this.defaultSubtitle, "sub_tray_customization_set_default_device_subtitle", null);
         // The watcher is attached only once; after that, each edit reaches the view model through
         // its onChange.
         TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.textWatcher);
         TextBindings.setLocalizedText(this.titleText, "sub_tray_customization_rename_device_title", null);
         TextBindings.setLocalizedText(this.subtitleText, "sub_tray_customization_set_default_device_title", null);
         TextBindings.setLocalizedText(this.errorText, "sub_tray_customization_customize_title", null);
      }

      if ((dirtyFlags & 776L) != 0L) {
         this.saveButton.setEnabled(saveButtonEnabledSafeUnboxGetValue);
      }

      if ((dirtyFlags & 784L) != 0L) {
         TextViewBindingAdapter.setText(this.counterText, lengthCounterGetValue);
      }

      if ((dirtyFlags & 770L) != 0L) {
         this.inputLayout.setHint(nameHintGetValue);
      }

      if ((dirtyFlags & 768L) != 0L) {
         TextViewBindingAdapter.setMaxLength(this.inputEditText, maxLengthInt);
      }

      if ((dirtyFlags & 896L) != 0L) {
         // The edit field and the included row get the same name. TextViewBindingAdapter.setText
         // leaves the field alone when its text already matches, so the watcher's write-back does
         // not loop.
         TextViewBindingAdapter.setText(this.inputEditText, deviceNameGetValue);
         this.inputField.setText(deviceNameGetValue);
      }

      if ((dirtyFlags & 769L) != 0L) {
         this.inputField.setItem(productModelItemGetValue);
      }

      if ((dirtyFlags & 772L) != 0L) {
         app.widgets.BindingAdapters.bindImageResource(this.inputIcon, buttonLabelGetValue);
      }

      if ((dirtyFlags & 832L) != 0L) {
         // inputIcon can be clicked only while the default flag is true; its clicks arrive as
         // source id 4.
         ViewBindingAdapter.setOnClick(this.inputIcon, this.onDefaultClick, defaultSafeUnboxGetValue);
      }

      // Flushes the included row after its item and text were set above, so it updates in the same
      // pass.
      executeBindingsOn(this.inputField);
   }

   static {
      // 13 matches the view count mapped in the public constructor.
      includes = new IncludedLayouts(13);
      excludes = null;
      // Root slot 0 includes the product item layout, which is mapped to slot 12 and becomes
      // inputField.
      includes.setIncludes(0, new String[]{"product_item_layout"}, new int[]{12}, new int[]{LayoutIds.productItemLayout});
   }
}
