/*
 * Declares the abstract binding for a device list screen: a button, several text views, two
 * RecyclerViews and a NestedScrollView, all under one ConstraintLayout. It carries one
 * TileListViewModel variable that has no setter declared here, so binding that model depends
 * entirely on the concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tiles.viewmodel.TileListViewModel;

public abstract class DeviceListBinding extends ViewDataBinding {
   public final ConstraintLayout container;
   public final Button actionButton;
   public final TextView titleText;
   public final RecyclerView itemList;
   public final View divider;
   public final NestedScrollView scrollView;
   public final RecyclerView secondaryList;
   public final TextView summaryText;
   public final TextView footerText;
   public final TextView emptyText;
   /**
    * Protected so the concrete subclass can read it while binding. It stays null until that
    * subclass assigns it.
    */
   protected TileListViewModel model;

   /**
    * Every view reference arrives already resolved and is stored once in a final field, so one
    * binding instance always serves the same inflated view tree.
    */
   protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, Button actionButton, TextView titleText, RecyclerView itemList, View divider, NestedScrollView scrollView, RecyclerView secondaryList, TextView summaryText, TextView footerText, TextView emptyText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.itemList = itemList;
      this.divider = divider;
      this.scrollView = scrollView;
      this.secondaryList = secondaryList;
      this.summaryText = summaryText;
      this.footerText = footerText;
      this.emptyText = emptyText;
   }}
