/*
 * Declares the abstract binding for a LinearLayout that holds a RecyclerView, bound to a
 * TimelineViewModel through an abstract setter. Two static inflate overloads create it from
 * LayoutIds.listLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.viewmodel.TimelineViewModel;
import resources.LayoutIds;

public abstract class ListLayoutBinding extends ViewDataBinding {
   public final LinearLayout container;
   public final RecyclerView itemList;
   protected TimelineViewModel viewModel;

   protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RecyclerView itemList) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.itemList = itemList;
   }

   public abstract void setViewModel(TimelineViewModel viewModel);

   public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The three-argument form forwards to the four-argument overload with a null component.
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast holds only when the listLayout layout produces a ListLayoutBinding; otherwise it
      // throws ClassCastException.
      return (ListLayoutBinding)inflateInternal(inflater, LayoutIds.listLayout, root, attachToRoot, component);
   }}
