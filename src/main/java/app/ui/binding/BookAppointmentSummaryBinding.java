/*
 * Binds an appointment summary screen to an AppointmentTermsViewModel, with an included store-card
 * binding held as statusView. Setters and change callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings later takes and clears the mask, pushes model values and localized
 * texts into the views, then runs the included binding. Bit 0x1 marks a store-card change, 0x2 a
 * new model and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.appointment.AppointmentTermsViewModel;
import app.appointments2.AppointmentDetails;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.ClickListener;
import app.localization.TextBindings;
import app.widgets.WidgetBindings;
import booking.AppointmentFormatter;
import booking.TimeSlotSummary;
import resources.Indexes;
import resources.LayoutIds;
import resources.ViewIds;

public class BookAppointmentSummaryBinding extends ActivationBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    // Twelve binding slots. Slot 3 is the parent view hosting the store_card include, whose
    // binding is placed in slot 8.
    includes = new ViewDataBinding.IncludedLayouts(12);
    includes.setIncludes(3, new String[] { "store_card" }, new int[] { 8 }, new int[] { LayoutIds.store_card });
    // Views that have ids but no binding expressions go to slots 9 to 11, so they can still be
    // handed to the parent constructor.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.button_container, 9);
    viewsWithIds.put(ViewIds.summary_title, 10);
    viewsWithIds.put(ViewIds.divider, 11);
  }

  private long dirtyFlags = -1L;

  public BookAppointmentSummaryBinding(DataBindingComponent localFieldCount, View factory) {
    this(localFieldCount, factory, ViewDataBinding.mapBindings(localFieldCount, factory, 12, includes, viewsWithIds));
  }

  private BookAppointmentSummaryBinding(DataBindingComponent component, View localFieldCount, Object[] factory) {
    // Slots are cast by position into the parent's fields, so this order must match the parent
    // constructor and the slot layout above.
    super(component, localFieldCount, 1 , (LinearLayout) factory[9], (Button) factory[4], (View) factory[11], (ImageTextBinding3) factory[8], (ImageView) factory[5], (TextView) factory[6], (TextView) factory[10], (TextView) factory[7]);
    this.activateButton.setTag(null);
    this.scrollView = (ScrollView) factory[0];
    this.scrollView.setTag(null);
    this.stepSubtitle = (TextView) factory[1];
    this.stepSubtitle.setTag(null);
    this.footerContainer = (FrameLayout) factory[2];
    this.footerContainer.setTag(null);
    this.contentLayout = (ConstraintLayout) factory[3];
    this.contentLayout.setTag(null);
    setContainedBinding(this.statusView);
    this.icon.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(localFieldCount);
    // A single listener with id 1 calls back into onItemClick. It is attached to the button only
    // during a full binding.
    this.ctaClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  private final ScrollView scrollView;
  private final TextView stepSubtitle;
  private final FrameLayout footerContainer;
  private final ConstraintLayout contentLayout;

  private final View.OnClickListener ctaClickListener;

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists if this binding has dirty bits or if the included binding reports its
    // own.
    synchronized (this) {
    if (dirtyFlags != 0L)
      {
        return true;
      }
    }
    if (this.statusView.hasPendingBindings())
    {
    return true;

    }
     else
    {
    return false;

    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    this.statusView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int id, Object storeCard, int parentView) {
    // Only local field 0 is handled, and it is treated as the store-card binding; any other id
    // reports no change.
    if (0x0 != id) {
      return false;
    }
     else
    {
    return onStoreCardChanged((ImageTextBinding3) storeCard, parentView);

    }
  }

  private boolean onStoreCardChanged(ImageTextBinding3 storeCard, int fieldId) {
    // Only a whole-object notification counts. Property-specific ones return false and leave the
    // flags untouched.
    if (fieldId == Indexes._all) {
      synchronized (this) {
        dirtyFlags |= 0x1;
        return true;
      }
    }
    return false;

  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    statusView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void onItemClick(int factory, View model) {
    AppointmentTermsViewModel mModel;
    {
      {
        // The model is read when the click happens, so a click before setModel, or after it is set
        // to null, does nothing.
        mModel = this.mModel;
      }
      if (mModel != null) {
        {
          {
            mModel.onAcceptClick();
          }
        }
      }
    }
  }

  @Override
  public boolean setVariable(int variable, Object viewModel) {
    boolean newderived = true;
    if (Indexes.viewModel == variable) {
      setModel((AppointmentTermsViewModel) viewModel);
    }
     else
    {
      newderived = false;
    }
    return newderived;
  }

  @Override
  public void setModel(AppointmentTermsViewModel model) {
    this.mModel = model;
    synchronized (this) {
     {
       // Bit 0x2 is OR-ed in, so a pending 0x4 full invalidation is kept.
       dirtyFlags |= 0x2;
     }
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long j2;
    String subtitle;
    String title;
    AppointmentDetails appointment;
    TimeSlotSummary appointmentInfo;
    // The mask is read and cleared under the lock, so setter calls made while views are being
    // updated mark a new round instead of being lost.
    synchronized (this) {
    j2 = dirtyFlags;
    dirtyFlags = 0;
  }
    AppointmentTermsViewModel mModel = this.mModel;
    // Model values are read when the model changed or everything was invalidated (mask 0x6). With
    // a null model all four stay null and are pushed as null.
    if (((0x6L & j2) != 0L) && mModel != null) {
    {
        title = mModel.getTitle();
        subtitle = mModel.getSubtitle();
        appointmentInfo = mModel.getAppointmentInfo();
        appointment = mModel.getAppointment();
      }
    }
     else
    {
      appointment = null;
      title = null;
      subtitle = null;
      appointmentInfo = null;
    }
    if ((j2 & 0x4L) != 0L) {
    {
        this.activateButton.setOnClickListener(ctaClickListener);
        TextBindings.setLocalizedText(this.activateButton, "book_appointment_summary_cta_button_title", null);
        TextBindings.setLocalizedText(this.stepSubtitle, "book_appointment_summary_step_subtile", null);
      }
    }
    // Example: after setModel alone the mask is 0x2. Because 0x6 & 0x2 is nonzero this block runs,
    // while the 0x4 block above is skipped.
    if ((j2 & 0x6L) != 0L) {
    {
        this.statusView.setViewModel(appointment);
        WidgetBindings.setImageWithOptions(this.icon, title, null, null, null);
        AppointmentFormatter.bindTimeSlotText(this.titleText, appointmentInfo);
        TextViewBindingAdapter.setText(this.descriptionText, subtitle);
      }
    }
    // The included binding runs last, so it sees the appointment just handed to it.
    executeBindingsOn(this.statusView);
  }
}
