/*
 * Gives typed access to the views of the item_home_child_action_card layout: a card holding an
 * icon, two text views and a FrameLayout container, inside a root ConstraintLayout. A subclass
 * passes the views to the protected constructor, which only stores them, and can bind a
 * DashboardViewModel through mViewModel. Instances come from the static inflate methods, which
 * pass the layout id and an optional binding component to ViewDataBinding.inflateInternal and cast
 * the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;
import it.vodafone.myVodafoneBusiness.R;

public abstract class HomeChildActionCardBinding
  extends ViewDataBinding
{
  public final CardView cardView;
  public final FrameLayout containerLayout;
  public final AppCompatTextView tvActionCardLabel;
  public final AppCompatImageView iconImage;
  public final AppCompatTextView labelText;
  protected DashboardViewModel mViewModel;
  public final ConstraintLayout rootLayout;
  
  /**
   * Label and description are both AppCompatTextView, so argument order alone decides which is
   * which. The first becomes labelText and the second tvActionCardLabel.
   */
  protected HomeChildActionCardBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, CardView paramCardView, FrameLayout paramFrameLayout, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    // paramInt is the observable field count, and ViewDataBinding allocates that many listener
    // slots.
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramConstraintLayout;
    this.cardView = paramCardView;
    this.containerLayout = paramFrameLayout;
    this.iconImage = paramAppCompatImageView;
    this.labelText = paramAppCompatTextView1;
    this.tvActionCardLabel = paramAppCompatTextView2;
  }
  
  /**
   * Runs DataBindingUtil.getDefaultComponent(), then delegates to the four-argument form with a null component.
   */
  public static HomeChildActionCardBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  public static HomeChildActionCardBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // paramObject is the binding component, and it is null when called from the three-argument
    // form. The cast relies on item_home_child_action_card mapping to this binding type.
    return (HomeChildActionCardBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_home_child_action_card, paramViewGroup, paramBoolean, paramObject);
  }
}
