/*
 * Binds an order-progress screen to an OrderItemViewModel and a FragmentManager: header, status,
 * subtitle and delivery texts, a vertical step view and an action button. Five LiveData fields,
 * local ids 0–4, each set one dirty bit through onFieldChange. setFragmentManager, setViewModel
 * and invalidateAll set 0x20, 0x40 and 0x80. executeBindings snapshots and clears the mask,
 * re-registers each LiveData whose bit or the view-model bit is set, and updates only the
 * dependent views. Static localized labels are applied only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrania.foundation.ui.progressstepview.vertical.VerticalProgressStepView;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.localization.TextBindings;
import app.orders.OrderItemViewModel;
import resources.Indexes;
import resources.ViewIds;
import progress.StepBindingAdapters;

public class OrderProgressBinding extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by id at slots 10 and 11; the rest of the twelve slots come from binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final VerticalProgressStepView progressStepView;

    static {
        sViewsWithIds.put(ViewIds.header_layout, 10);
        sViewsWithIds.put(ViewIds.status_icon, 11);
    }

    public OrderProgressBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private OrderProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of observed LiveData fields. Slot 0, the scroll view, is the layout
        // root.
        super(bindingComponent, view, 5, (Button) bindings[5], (ConstraintLayout) bindings[10],
                (NestedScrollView) bindings[0], (ImageView) bindings[11], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[6],
                (TextView) bindings[7], (RelativeTimeTextView) bindings[4]);
        buttonAction.setTag(null);
        progressStepView = (VerticalProgressStepView) bindings[9];
        progressStepView.setTag(null);
        scrollView.setTag(null);
        headerText.setTag(null);
        deliveryText.setTag(null);
        subtitleText.setTag(null);
        statusText.setTag(null);
        timelineTitleText.setTag(null);
        timelineActionText.setTag(null);
        textUpdated.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Field id 0, the title LiveData; sets bit 0x1, tested by the 0xc1 header update.
     */
    private boolean onChangeTitleLiveData(MutableLiveData liveData, int i) {
        if (i != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Field id 4, which executeBindings registers to getEstimatedDeliveryArgs; sets bit 0x10,
     * tested by the 0xd0 delivery update.
     */
    private boolean onChangeTimelineLiveData(MediatorLiveData liveData, int i) {
        if (i != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Field id 2, the timeline subtitle arguments; sets bit 0x4.
     */
    private boolean onChangeSubtitleLiveData(MediatorLiveData liveData, int i) {
        if (i != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Field id 3, the status arguments; sets bit 0x8.
     */
    private boolean onChangeStatusLiveData(MediatorLiveData liveData, int i) {
        if (i != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Field id 1, which executeBindings registers to getSteps; sets bit 0x2, part of the 0xe2 step
     * mask.
     */
    private boolean onChangeDateLiveData(MutableLiveData liveData, int i) {
        if (i != Indexes._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x80, which every update mask in executeBindings includes, so
            // all views are refreshed.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id 0–4 to the matching handler; unknown ids report no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeTimelineLiveData((MediatorLiveData) object, fieldId);
                    }
                    return onChangeStatusLiveData((MediatorLiveData) object, fieldId);
                }
                return onChangeSubtitleLiveData((MediatorLiveData) object, fieldId);
            }
            return onChangeDateLiveData((MutableLiveData) object, fieldId);
        }
        return onChangeTitleLiveData((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts the fragment manager and the view model ids and returns false for any other.
        if (Indexes.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else {
            if (Indexes.viewModel != variableId) {
                return false;
            }
            setViewModel((OrderItemViewModel) variable);
        }
        return true;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager_0) {
        // Stored before the bit is set, so the rebind reads the new manager.
        this.fragmentManager = fragmentManager_0;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(Indexes.fragmentManager);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OrderItemViewModel viewModel_0) {
        this.viewModel = viewModel_0;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(Indexes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        FragmentManager fragmentManager = this.fragmentManager;
        OrderItemViewModel itemViewModel = this.viewModel;
        // 0xe2 is steps, fragment manager, view model and full refresh. Example:
        // setFragmentManager alone gives dirty 0x20, so the steps are re-read and the step view
        // rebound with the new manager.
        long stepsDirty = 0xe2L & dirty;
        String title;
        List steps;
        String[] subtitleArgs;
        String[] statusArgs;
        String[] deliveryArgs;
        // 0xff covers every bit, so any change passes; each branch below then reads only its own
        // LiveData.
        if ((0xffL & dirty) != 0L) {
            if ((dirty & 0xc1L) != 0L) {
                LiveData data;
                if (itemViewModel != null) {
                    data = itemViewModel.getTitle();
                } else {
                    data = null;
                }
                // Moves field 0's observer to the current title LiveData. With no view model, null
                // is registered and the title stays null.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    title = (String) data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if (stepsDirty != 0L) {
                LiveData data;
                if (itemViewModel != null) {
                    data = itemViewModel.getSteps();
                } else {
                    data = null;
                }
                // Registers the steps LiveData under field 1, so later step changes set bit 0x2.
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    steps = (List) data.getValue();
                } else {
                    steps = null;
                }
            } else {
                steps = null;
            }
            if ((dirty & 0xc4L) != 0L) {
                LiveData data;
                if (itemViewModel != null) {
                    data = itemViewModel.getTimelineSubtitleArgs();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    subtitleArgs = (String[]) data.getValue();
                } else {
                    subtitleArgs = null;
                }
            } else {
                subtitleArgs = null;
            }
            if ((dirty & 0xc8L) != 0L) {
                LiveData data;
                if (itemViewModel != null) {
                    data = itemViewModel.getStatusArgs();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    statusArgs = (String[]) data.getValue();
                } else {
                    statusArgs = null;
                }
            } else {
                statusArgs = null;
            }
            if ((dirty & 0xd0L) != 0L) {
                LiveData data;
                if (itemViewModel != null) {
                    data = itemViewModel.getEstimatedDeliveryArgs();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    deliveryArgs = (String[]) data.getValue();
                } else {
                    deliveryArgs = null;
                }
            } else {
                deliveryArgs = null;
            }
        } else {
            deliveryArgs = null;
            title = null;
            steps = null;
            subtitleArgs = null;
            statusArgs = null;
        }
        // Labels with fixed keys are set only on full invalidation.
        if ((0x80L & dirty) != 0L) {
            TextBindings.setLocalizedText(buttonAction, "order_progress_alert_button", null);
            TextBindings.setLocalizedText(timelineTitleText, "order_progress_timeline_title", null);
            TextBindings.setLocalizedText(timelineActionText, "order_progress_timeline_action", null);
            // "2".split("-") yields the one-element array {"2"}, passed as the label's format
            // arguments.
            TextBindings.setLocalizedText(textUpdated, "my_products_updatedlabel_minutes", "2".split("-"));
        }
        if (stepsDirty != 0L) {
            // Receives the step list and the current fragment manager, with null as the last
            // argument.
            StepBindingAdapters.bindSteps(progressStepView, steps, fragmentManager, null);
        }
        if ((0xc1L & dirty) != 0L) {
            // A null title sets empty text through the adapter.
            TextViewBindingAdapter.setText(headerText, title);
        }
        if ((0xd0L & dirty) != 0L) {
            // Null arguments are passed through as-is when the view model or its LiveData value is
            // missing.
            TextBindings.setLocalizedText(deliveryText, "order_progress_estimated_delivery", deliveryArgs);
        }
        if ((0xc4L & dirty) != 0L) {
            TextBindings.setLocalizedText(subtitleText, "order_progress_timeline_subtitle", subtitleArgs);
        }
        if ((dirty & 0xc8L) != 0L) {
            TextBindings.setLocalizedText(statusText, "order_progress_status", statusArgs);
        }
    }
}
