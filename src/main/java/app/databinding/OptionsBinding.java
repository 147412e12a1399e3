package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.menu.viewmodel.BottomMenuViewModel;

/**
 * Abstract holder for a five-option menu. The OptionItemBinding parameters are assigned first to
 * fifth in argument order. rootView is a separate view from the binding root.
 */
public abstract class OptionsBinding
  extends ViewDataBinding
{
  public final OptionItemBinding firstOption;
  public final OptionItemBinding fourthOption;
  public final OptionItemBinding fifthOption;
  protected BottomMenuViewModel mViewModel;
  public final View rootView;
  public final OptionItemBinding secondOption;
  public final OptionItemBinding thirdOption;
  
  protected OptionsBinding(Object paramObject, View paramView1, int paramInt, View paramView2, OptionItemBinding paramOption1, OptionItemBinding paramOption2, OptionItemBinding paramOption3, OptionItemBinding paramOption4, OptionItemBinding paramOption5)
  {
    super(paramObject, paramView1, paramInt);
    this.rootView = paramView2;
    this.firstOption = paramOption1;
    this.secondOption = paramOption2;
    this.thirdOption = paramOption3;
    this.fourthOption = paramOption4;
    this.fifthOption = paramOption5;
  }
  
  public abstract void setViewModel(BottomMenuViewModel paramBottomMenuViewModel);
}
