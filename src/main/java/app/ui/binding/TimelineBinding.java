/*
 * Holds the views of a scrolling layout with a timeline view, an event list, seven texts and an
 * action button, plus a protected model field. Callers obtain it through inflate, which loads
 * LayoutIds.timeline. The concrete subclass receives the views through the constructor and the
 * model through setTimelineModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.addons.timeline.TimelineCustomView;

import resources.LayoutIds;
import obrevia.viewmodel.ObreViaViewModel;

/**
 * Timeline screen binding driven by a ObreViaViewModel. toolbarContent is an included layout's
 * binding, not a view.
 */
public abstract class TimelineBinding extends ViewDataBinding {
    public final TextView amountText;
    public final Button actionButton;
    public final TextView dateLabel;
    public final TextView descriptionText;
    public final RecyclerView eventList;
    public final TextView footerText;
    /**
     * A constraint Barrier positions other views and draws nothing itself.
     */
    public final Barrier contentBarrier;
    public final EmptyBinding3 toolbarContent;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollContainer;
    public final TextView noteText;
    public final TimelineCustomView timelineView;
    public final TextView statusText;
    public final TextView titleText;
    /**
     * Protected and null until the subclass setter stores a model.
     */
    protected ObreViaViewModel timelineModel;

    /**
     * Arguments come in layout-mapping order, not field order. The first argument is the included
     * binding, and the seven TextViews map in order to amountText, dateLabel, descriptionText,
     * footerText, noteText, statusText and titleText.
     */
    protected TimelineBinding(Object obj, View view, int i, EmptyBinding3 emptyBinding3, ConstraintLayout constraintLayout, NestedScrollView nestedScrollView, Barrier barrier, Button button, TimelineCustomView timelineCustomView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.amountText = textView;
        this.actionButton = button;
        this.dateLabel = textView2;
        this.descriptionText = textView3;
        this.eventList = recyclerView;
        this.footerText = textView4;
        this.contentBarrier = barrier;
        this.toolbarContent = emptyBinding3;
        this.rootLayout = constraintLayout;
        this.scrollContainer = nestedScrollView;
        this.noteText = textView5;
        this.timelineView = timelineCustomView;
        this.statusText = textView6;
        this.titleText = textView7;
    }

    /**
     * Passes a null binding component to the four-argument overload.
     */
    public static TimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Throws ClassCastException if the binding created for LayoutIds.timeline is not a
     * TimelineBinding.
     */
    public static TimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        int resId = LayoutIds.timeline;
        return (TimelineBinding) ViewDataBinding.inflateInternal(inflater, resId, root, attachToRoot, component);
    }

    public abstract void setTimelineModel(ObreViaViewModel timelineModel);
}
