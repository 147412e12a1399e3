/*
 * Drives an onboarding screen from a FirstLaunchViewModel. Seven LiveData values set a step
 * indicator (circles, dividers, step-number styles and colours), a collapsible header with its
 * shadow, two buttons' text and enabled state, the background colour and a button row's
 * visibility. executeBindings registers each LiveData in local slot 0–6, and onFieldChange turns a
 * change in slot n into dirty bit 1<<n; setViewModel adds bit 128 and invalidateAll adds bit 256.
 * Each pass snapshots and clears the bits, recomputes only the groups whose mask (own bit | 128 |
 * 256) is hit, then applies them to the views under the same masks.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ui.binding.ViewAdaptersKt;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.fragment.termsandconditions.FirstLaunchViewModel;

public class OnBoardingBinding extends FirstLaunchBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout mboundView0;
   /**
    * Third step-number text view (slot 13). The superclass constructor gets no reference to it, so
    * this class keeps its own and styles it alongside titleText and bodyText.
    */
   private final AppCompatTextView mboundView13;
   /**
    * Starts with every bit set. The constructor's invalidateAll replaces this with 256 before any
    * bind runs.
    */
   private long mDirtyFlags = -1L;

   public OnBoardingBinding(DataBindingComponent bindingComponent, View root) {
      // Allocates 28 view slots. Slot 0 is the root ConstraintLayout, slots 17–27 come from
      // sViewsWithIds, and mapBindings fills the rest from the layout itself.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
   }

   private OnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 7 is the number of observed local fields. It matches the seven onFieldChange cases and the
      // seven updateLiveDataRegistration slots used in executeBindings.
      super(bindingComponent, root, 7, (Guideline)bindings[26], (Guideline)bindings[20], (ImageView)bindings[5], (View)bindings[6],
              (AppCompatTextView)bindings[7], (ImageView)bindings[22], (CoordinatorLayout)bindings[1], (ConstraintLayout)bindings[4],
              (FrameLayout)bindings[27], (CollapsingToolbarLayout)bindings[2], (AppBarLayout)bindings[17], (FrameLayout)bindings[24],
              (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[16], (NestedScrollView)bindings[23], (ImageView)bindings[8],
              (View)bindings[9], (AppCompatTextView)bindings[10], (AppCompatImageView)bindings[3], (Guideline)bindings[25],
              (Guideline)bindings[19], (ImageView)bindings[11], (View)bindings[12], (ConstraintLayout)bindings[15],
              (AppCompatImageView)bindings[18], (AppCompatTextView)bindings[21]);
      this.logoImage.setTag((Object)null);
      this.dividerView.setTag((Object)null);
      // The three step-number text views (this one, mboundView13 and bodyText) keep a string tag
      // naming their step. Every other bound view has its tag cleared.
      this.titleText.setTag("first_step_number");
      this.coordinator.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView13 = (AppCompatTextView)bindings[13];
      this.mboundView13.setTag("third_step_number");
      this.collapsingToolbar.setTag((Object)null);
      this.acceptButton.setTag((Object)null);
      this.declineButton.setTag((Object)null);
      this.heroImage.setTag((Object)null);
      this.secondaryDivider.setTag((Object)null);
      this.bodyText.setTag("second_step_number");
      this.closeIcon.setTag((Object)null);
      this.iconView.setTag((Object)null);
      this.separator.setTag((Object)null);
      this.buttonLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Handles slot 2, which executeBindings binds to the button-text LiveData. A change sets bit 4,
    * so only the 0x184 block reruns and acceptButton's text is refreshed.
    */
   private boolean onChangeViewModelStepIndex(MutableLiveData<String> liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles slot 0, the title LiveData. A change sets bit 1, which reruns the 0x181 block that
    * puts the title on declineButton.
    */
   private boolean onChangeViewModelTitle(MutableLiveData<String> liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles slot 6, the location-consent LiveData. A change sets bit 64, which drives
    * buttonLayout's visibility under mask 0x1c0.
    */
   private boolean onChangeViewModelThirdStep(MutableLiveData<Boolean> liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles slot 4, the next-enabled LiveData. A change sets bit 16, which reruns the 0x190 block
    * that enables or disables declineButton.
    */
   private boolean onChangeViewModelFirstStep(MutableLiveData<Boolean> liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles slot 5, the marketing-consent LiveData. A change sets bit 32, which recolours the
    * coordinator background under mask 0x1a0.
    */
   private boolean onChangeViewModelSecondStep(MutableLiveData<Boolean> liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles slot 3, the terms-accepted LiveData. A change sets bit 8, which drives the header
    * block under mask 0x188.
    */
   private boolean onChangeViewModelShadow(MutableLiveData<Boolean> liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Handles slot 1, the page-index LiveData. A change sets bit 2, the only LiveData bit that
    * recomputes the whole step indicator under mask 0x182.
    */
   private boolean onChangeViewModelSubtitle(MutableLiveData<Integer> liveData, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any bit still set means a bind is pending. executeBindings always resets this to 0.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 256 is part of every group mask (0x181 through 0x1c0), so a full invalidation
         // recomputes and reapplies every bound view.
         this.mDirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Routes a LiveData change by its registration slot. Each handler accepts only fieldId 0;
      // for anything else it returns false, which tells the framework no rebind is needed.
      switch(localFieldId) {
      case 0:
         return this.onChangeViewModelTitle((MutableLiveData)object, fieldId);
      case 1:
         return this.onChangeViewModelSubtitle((MutableLiveData)object, fieldId);
      case 2:
         return this.onChangeViewModelStepIndex((MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeViewModelShadow((MutableLiveData)object, fieldId);
      case 4:
         return this.onChangeViewModelFirstStep((MutableLiveData)object, fieldId);
      case 5:
         return this.onChangeViewModelSecondStep((MutableLiveData)object, fieldId);
      case 6:
         return this.onChangeViewModelThirdStep((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public void setViewModel(FirstLaunchViewModel viewModel) {
      // The model is stored before bit 128 is marked, so the scheduled pass reads the new
      // instance. Bit 128 is in every group mask, so all seven LiveData are fetched again and the
      // registrations move to the new model's objects.
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      // 137 is the same variable id setVariable accepts. Observers of this binding's viewModel
      // property are told it changed, then a pass is scheduled.
      this.notifyPropertyChanged(137);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled = true;
      // Only id 137 is accepted. A value of another type fails at the cast with
      // ClassCastException, and any other id returns false so the caller knows it was ignored.
      if(137 == variableId) {
         this.setViewModel((FirstLaunchViewModel)variable);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copy and clear under the lock. A LiveData change that arrives while views are being
         // updated then sets fresh bits and schedules another pass, instead of being wiped by a
         // reset at the end.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once, so every group in this pass uses the same model instance.
      FirstLaunchViewModel viewModel = this.viewModel;
      boolean stepAfterThird;
      int stepIndex;
      boolean isSecondStep;
      boolean isThirdStep;
      int secondaryDividerColor;
      Drawable logoDrawable;
      int dividerColor;
      int headerVisibility;
      int titleTextColor;
      int buttonLayoutVisibility;
      float headerHeight;
      boolean headerExpanded;
      boolean nextEnabled;
      String title;
      int separatorColor;
      boolean stepAfterSecond;
      String buttonText;
      int coordinatorColor;
      int bodyTextColor;
      Drawable headerShadow;
      // 0x1ff covers the nine low bits. When none is set, every value takes its default, and no
      // apply block below runs, because the higher bits they test are only set inside this block.
      if((dirtyFlags & 0x1ffL) != 0L) {
         if((dirtyFlags & 0x181L) != 0L) {
            LiveData data;
            if(viewModel != null) {
               data = viewModel.getTitle();
            } else {
               data = null;
            }

            // Ties slot 0 to the current title LiveData, or clears it when there is no model.
            // Later changes then arrive at onFieldChange case 0.
            this.updateLiveDataRegistration(0, data);
            if(data != null) {
               title = (String)data.getValue();
            } else {
               title = null;
            }
         } else {
            title = null;
         }

         // The step indicator is recomputed on a page-index change (bit 2), a new model (128) or a
         // full invalidation (256).
         long stepDirty = dirtyFlags & 0x182L;
         if(stepDirty != 0L) {
            LiveData data;
            if(viewModel != null) {
               data = viewModel.getPageIndex();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(1, data);
            // safeUnbox turns a missing model, LiveData or value into 0. At index 0 no step
            // matches and every "after" flag is false.
            stepIndex = ViewDataBinding.safeUnbox(data != null ? (Integer)data.getValue() : null);
            // Example for index 2: isSecondStep and stepAfterFirst are true, while
            // stepAfterSecond, isFirstStep, isThirdStep and stepAfterThird are false.
            stepAfterSecond = stepIndex > 2;
            isSecondStep = stepIndex == 2;
            boolean isFirstStep = stepIndex == 1;
            boolean stepAfterFirst = stepIndex > 1;
            isThirdStep = stepIndex == 3;
            stepAfterThird = stepIndex > 3;

            // Record which branch each step condition took, so the step drawables below are resolved
            if(stepDirty != 0L) {
               dirtyFlags |= stepAfterSecond ? 17179885568L : 8589942784L;
            }

            if((dirtyFlags & 0x80000000L) != 0L) {
               dirtyFlags |= stepAfterSecond ? 16777216L : 8388608L;
            }

            // When the page is not step 2, bit 0x80000000 is set, so the idle circle for heroImage
            // is resolved after this block.
            if((dirtyFlags & 0x182L) != 0L) {
               if(isSecondStep) {
                  dirtyFlags |= 0x100000000L;
               } else {
                  dirtyFlags |= 0x80000000L;
               }
            }

            if((dirtyFlags & 0x182L) != 0L) {
               dirtyFlags |= isFirstStep ? 1073741824L : 536870912L;
            }

            if((dirtyFlags & 0x182L) != 0L) {
               dirtyFlags |= stepAfterFirst ? 274877907968L : 137438953984L;
            }

            // Likewise, bit 0x2000000 is set whenever the page is not step 3, so the circle for
            // closeIcon is later resolved from stepAfterThird.
            if((dirtyFlags & 0x182L) != 0L) {
               if(isThirdStep) {
                  dirtyFlags |= 0x4000000L;
               } else {
                  dirtyFlags |= 0x2000000L;
               }
            }

            if((dirtyFlags & 0x182L) != 0L) {
               dirtyFlags |= stepAfterThird ? 65536L : 32768L;
            }

            if((dirtyFlags & 0x2000000L) != 0L) {
               dirtyFlags |= stepAfterThird ? 68719476736L : 34359738368L;
            }

            View secondaryDivider = this.secondaryDivider;
            // This connector turns red once the index exceeds 2 and is light grey otherwise.
            // bodyText darkens on the same condition.
            secondaryDividerColor = stepAfterSecond ? ViewDataBinding.getColorFromResource(secondaryDivider, R.color.vf_red) : ViewDataBinding.getColorFromResource(secondaryDivider, R.color.vf_lighter_grey);
            AppCompatTextView bodyText = this.bodyText;
            if(stepAfterSecond) {
               bodyTextColor = ViewDataBinding.getColorFromResource(bodyText, R.color.vf_dark_grey);
            } else {
               bodyTextColor = ViewDataBinding.getColorFromResource(bodyText, R.color.vf_medium_grey);
            }

            Context context = this.logoImage.getContext();
            // The logo shows the concentric circle only on step 1. Every other index, including 0,
            // gets the plain red circle.
            logoDrawable = isFirstStep ? AppCompatResources.getDrawable(context, R.drawable.concentric_red_circle)
                    : AppCompatResources.getDrawable(context, R.drawable.bg_circle_red);
            View dividerView = this.dividerView;
            dividerColor = stepAfterFirst ? ViewDataBinding.getColorFromResource(dividerView, R.color.vf_red)
                    : ViewDataBinding.getColorFromResource(dividerView, R.color.vf_lighter_grey);
            // Past step 1, dividerView goes red and titleText dark grey. At index 0 or 1 they stay
            // light grey and medium grey.
            if(stepAfterFirst) {
               titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.vf_dark_grey);
            } else {
               titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.vf_medium_grey);
            }

            // The separator turns red only after step 3.
            if(stepAfterThird) {
               separatorColor = ViewDataBinding.getColorFromResource(this.separator, R.color.vf_red);
            } else {
               separatorColor = ViewDataBinding.getColorFromResource(this.separator, R.color.vf_lighter_grey);
            }
         } else {
            logoDrawable = null;
            titleTextColor = 0;
            bodyTextColor = 0;
            dividerColor = 0;
            separatorColor = 0;
            stepIndex = 0;
            stepAfterThird = false;
            secondaryDividerColor = 0;
            stepAfterSecond = false;
            isSecondStep = false;
            isThirdStep = false;
         }

         // The button text is reread on its own bit 4, or on 128 or 256.
         if((dirtyFlags & 0x184L) != 0L) {
            LiveData data;
            if(viewModel != null) {
               data = viewModel.getButtonText();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(2, data);
            if(data != null) {
               buttonText = (String)data.getValue();
            } else {
               buttonText = null;
            }
         } else {
            buttonText = null;
         }

         long headerDirty = dirtyFlags & 0x188L;
         if(headerDirty != 0L) {
            LiveData data;
            if(viewModel != null) {
               data = viewModel.getTermsAccepted();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(3, data);
            // Example: terms accepted true gives headerVisibility 0 (VISIBLE), an expanded
            // toolbar, the non-rounded shadow drawable and on_boarding_shadow_height. False or
            // missing gives 8 (GONE) with the rounded drawable and height.
            headerExpanded = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if(headerDirty != 0L) {
               dirtyFlags |= headerExpanded ? 269488128L : 134744064L;
            }

            headerShadow = AppCompatResources.getDrawable(this.closeIcon.getContext(),
                    headerExpanded ? R.drawable.on_boarding_header_shadow : R.drawable.on_boarding_header_shadow_rounded);
            if(headerExpanded) {
               headerVisibility = 0;
            } else {
               headerVisibility = 8;
            }

            // getDimension returns the dimension resource in pixels as a float. That value is what
            // ViewAdaptersKt.setViewHeightDp receives below.
            headerHeight = this.closeIcon.getResources()
                    .getDimension(headerExpanded ? R.dimen.on_boarding_shadow_height : R.dimen.on_boarding_shadow_rounded_height);
         } else {
            headerShadow = null;
            headerExpanded = false;
            headerVisibility = 0;
            headerHeight = 0.0F;
         }

         if((dirtyFlags & 0x190L) != 0L) {
            LiveData data;
            if(viewModel != null) {
               data = viewModel.getNextEnabled();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(4, data);
            nextEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
         } else {
            nextEnabled = false;
         }

         long backgroundDirty = dirtyFlags & 0x1a0L;
         if(backgroundDirty != 0L) {
            LiveData data;
            if(viewModel != null) {
               data = viewModel.getMarketingConsent();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(5, data);
            // True gives a white coordinator background. False or missing gives
            // vf_dialog_tobi_background.
            boolean whiteBackground = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if(backgroundDirty != 0L) {
               dirtyFlags |= whiteBackground ? 262144L : 131072L;
            }

            coordinatorColor = ViewDataBinding.getColorFromResource(this.coordinator,
                    whiteBackground ? R.color.vf_white : R.color.vf_dialog_tobi_background);
         } else {
            coordinatorColor = 0;
         }

         long buttonLayoutDirty = dirtyFlags & 0x1c0L;
         if(buttonLayoutDirty != 0L) {
            LiveData data;
            if(viewModel != null) {
               data = viewModel.getLocationConsent();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(6, data);
            boolean buttonsVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
            if(buttonLayoutDirty != 0L) {
               dirtyFlags |= buttonsVisible ? 4194304L : 2097152L;
            }

            // Location consent true shows the button row (0, VISIBLE). False or missing hides it
            // (8, GONE).
            buttonLayoutVisibility = buttonsVisible ? 0 : 8;
         } else {
            buttonLayoutVisibility = 0;
         }
      } else {
         headerShadow = null;
         logoDrawable = null;
         title = null;
         buttonText = null;
         headerExpanded = false;
         bodyTextColor = 0;
         titleTextColor = 0;
         headerHeight = 0.0F;
         dividerColor = 0;
         stepAfterSecond = false;
         coordinatorColor = 0;
         stepIndex = 0;
         stepAfterThird = false;
         headerVisibility = 0;
         secondaryDividerColor = 0;
         nextEnabled = false;
         separatorColor = 0;
         isSecondStep = false;
         isThirdStep = false;
         buttonLayoutVisibility = 0;
      }

      Drawable heroIdleDrawable;
      // Computed only when the page is not step 2. The idle heroImage circle is red once past step
      // 2 and grey otherwise.
      if((dirtyFlags & 0x80000000L) != 0L) {
         if(stepAfterSecond) {
            heroIdleDrawable = AppCompatResources.getDrawable(this.heroImage.getContext(), R.drawable.bg_circle_red);
         } else {
            heroIdleDrawable = AppCompatResources.getDrawable(this.heroImage.getContext(), R.drawable.bg_circle_grey);
         }
      } else {
         heroIdleDrawable = null;
      }

      // Computed only when the page is not step 3 (bit 0x2000000): red after step 3, grey before
      // it. Example: index 1 gives grey, and index 4 gives red.
      Drawable thirdCircleDrawable = (dirtyFlags & 0x2000000L) != 0L
              ? AppCompatResources.getDrawable(this.closeIcon.getContext(), stepAfterThird ? R.drawable.bg_circle_red : R.drawable.bg_circle_grey) : null;
      long stepDirty = dirtyFlags & 0x182L;
      Drawable heroDrawable;
      if(stepDirty != 0L) {
         // On step 3 itself, the concentric circle replaces the null left by the line above.
         if(isThirdStep) {
            thirdCircleDrawable = AppCompatResources.getDrawable(this.closeIcon.getContext(), R.drawable.concentric_red_circle);
         }

         // Example: index 2 shows the concentric circle. Index 3 falls back to heroIdleDrawable,
         // which is red because stepAfterSecond is true.
         heroDrawable = isSecondStep ? AppCompatResources.getDrawable(this.heroImage.getContext(), R.drawable.concentric_red_circle) : heroIdleDrawable;
      } else {
         heroDrawable = null;
         thirdCircleDrawable = null;
      }

      // Pushes the whole step indicator together whenever the step inputs were recomputed.
      // Circles, dividers, colours and step-number styles therefore always reflect the same index.
      if(stepDirty != 0L) {
         ImageViewBindingAdapter.setImageDrawable(this.logoImage, logoDrawable);
         ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(dividerColor));
         // The same stepIndex goes to each of the three step-number views: titleText, mboundView13
         // and bodyText.
         ViewAdaptersKt.setStepNumberStyle(this.titleText, stepIndex);
         this.titleText.setTextColor(titleTextColor);
         ViewAdaptersKt.setStepNumberStyle(this.mboundView13, stepIndex);
         ImageViewBindingAdapter.setImageDrawable(this.heroImage, heroDrawable);
         ViewBindingAdapter.setBackground(this.secondaryDivider, Converters.convertColorToDrawable(secondaryDividerColor));
         ViewAdaptersKt.setStepNumberStyle(this.bodyText, stepIndex);
         this.bodyText.setTextColor(bodyTextColor);
         ImageViewBindingAdapter.setImageDrawable(this.closeIcon, thirdCircleDrawable);
         ViewBindingAdapter.setBackground(this.separator, Converters.convertColorToDrawable(separatorColor));
      }

      if((dirtyFlags & 0x1a0L) != 0L) {
         ViewBindingAdapter.setBackground(this.coordinator, Converters.convertColorToDrawable(coordinatorColor));
      }

      // contentLayout and acceptButton share one visibility value, so both appear or hide together
      // with the header's expanded state.
      if((dirtyFlags & 0x188L) != 0L) {
         this.contentLayout.setVisibility(headerVisibility);
         ViewAdaptersKt.setExpanded(this.collapsingToolbar, headerExpanded);
         this.acceptButton.setVisibility(headerVisibility);
         ViewAdaptersKt.setViewHeightDp(this.iconView, headerHeight);
         ImageViewBindingAdapter.setImageDrawable(this.iconView, headerShadow);
      }

      // acceptButton shows the button-text LiveData, while declineButton shows the title and is
      // enabled by the next-enabled LiveData. Each is applied only when its own bit, 128 or 256 is
      // dirty.
      if((dirtyFlags & 0x184L) != 0L) {
         TextViewBindingAdapter.setText(this.acceptButton, buttonText);
      }

      if((dirtyFlags & 0x181L) != 0L) {
         TextViewBindingAdapter.setText(this.declineButton, title);
      }

      if((dirtyFlags & 0x190L) != 0L) {
         this.declineButton.setEnabled(nextEnabled);
      }

      // The button row's visibility follows location consent alone.
      if((dirtyFlags & 0x1c0L) != 0L) {
         this.buttonLayout.setVisibility(buttonLayoutVisibility);
      }
   }

   static {
      // Assigns slots 17–27 to views that are passed to the superclass but never touched by
      // executeBindings.
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.on_boarding_appbar, 17);
      sViewsWithIds.put(R.id.welcome_header_icon, 18);
      sViewsWithIds.put(R.id.startingGuide, 19);
      sViewsWithIds.put(R.id.endingGuide, 20);
      sViewsWithIds.put(R.id.welcome_header_title, 21);
      sViewsWithIds.put(R.id.fourth_circle, 22);
      sViewsWithIds.put(R.id.on_boarding_scroll_view, 23);
      sViewsWithIds.put(R.id.on_boarding_body_container, 24);
      sViewsWithIds.put(R.id.startGuide, 25);
      sViewsWithIds.put(R.id.endGuide, 26);
      sViewsWithIds.put(R.id.loading_layout, 27);
   }
}
