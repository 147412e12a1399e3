/*
 * Gives typed access to the views of the item_asset_detail_link_account layout: a card with an
 * icon, a title, a subtitle, a divider and two inner layouts. A subclass hands the views to the
 * protected constructor, which only stores them. Callers get instances from the static inflate
 * methods, which pass the layout id to ViewDataBinding.inflateInternal and cast the result. The
 * boolean has LayoutInflater's meaning, so true attaches the inflated root to the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class AssetDetailLinkAccountBinding
  extends ViewDataBinding
{
  public final ConstraintLayout actionsLayout;
  public final ConstraintLayout contentLayout;
  public final View divider;
  public final AppCompatImageView iconImage;
  public final MaterialCardView linkCard;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView titleText;
  
  /**
   * The two ConstraintLayout arguments share a type, so position alone decides them: the first
   * becomes contentLayout and the second actionsLayout, the reverse of the field order above.
   */
  protected AssetDetailLinkAccountBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, MaterialCardView paramMaterialCardView, View paramView2, AppCompatImageView paramAppCompatImageView, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2)
  {
    // paramInt is the count of observable fields the subclass tracks, and ViewDataBinding sizes
    // its listener slots from it.
    super(paramObject, paramView, paramInt);
    this.contentLayout = paramConstraintLayout1;
    this.actionsLayout = paramConstraintLayout2;
    this.linkCard = paramMaterialCardView;
    this.divider = paramView2;
    this.iconImage = paramAppCompatImageView;
    this.titleText = paramAppCompatTextView1;
    this.subtitleText = paramAppCompatTextView2;
  }
  
  /**
   * Runs DataBindingUtil.getDefaultComponent(), then defers to the four-argument form with a null component.
   */
  public static AssetDetailLinkAccountBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  public static AssetDetailLinkAccountBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    // paramObject goes through as the binding component. The cast holds only while this layout id
    // maps to this binding type.
    return (AssetDetailLinkAccountBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_asset_detail_link_account, paramViewGroup, paramBoolean, paramObject);
  }
}
