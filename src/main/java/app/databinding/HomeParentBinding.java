/*
 * Gives typed access to the item_home_parent layout: a card with an icon, a header, a child
 * section and two RecyclerViews, inside root and content ConstraintLayouts. The header and the
 * child section are included layouts, so they arrive as their own binding objects
 * (ItemViewModelBinding and InfoTextBinding) rather than as plain views. The protected constructor
 * only stores what a subclass passes in. Instances come from the static inflate methods through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.bottomcards.DashboardViewModel;
import it.vodafone.myVodafoneBusiness.R;

public abstract class HomeParentBinding
  extends ViewDataBinding
{
  public final InfoTextBinding childView;
  public final CardView cardView;
  public final ConstraintLayout contentLayout;
  public final AppCompatImageView iconImage;
  public final ItemViewModelBinding headerView;
  public final RecyclerView listView;
  public final ConstraintLayout rootLayout;
  public final RecyclerView secondaryListView;
  protected DashboardViewModel mViewModel;
  
  /**
   * Arguments of the same type are told apart by position: the first ConstraintLayout is
   * rootLayout and the second contentLayout, while the first RecyclerView is listView and the
   * second secondaryListView.
   */
  protected HomeParentBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ItemViewModelBinding paramItemViewModelBinding, InfoTextBinding paramInfoTextBinding, CardView paramCardView, AppCompatImageView paramAppCompatImageView, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2)
  {
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramConstraintLayout1;
    this.contentLayout = paramConstraintLayout2;
    this.headerView = paramItemViewModelBinding;
    this.childView = paramInfoTextBinding;
    this.cardView = paramCardView;
    this.iconImage = paramAppCompatImageView;
    this.listView = paramRecyclerView1;
    this.secondaryListView = paramRecyclerView2;
  }
  
  /**
   * Runs DataBindingUtil.getDefaultComponent(), then delegates with a null component.
   */
  public static HomeParentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  public static HomeParentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // paramObject becomes the binding component. The cast holds only while item_home_parent maps
    // to this binding type.
    return (HomeParentBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_home_parent, paramViewGroup, paramBoolean, paramObject);
  }
}
