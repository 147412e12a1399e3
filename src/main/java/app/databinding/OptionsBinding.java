package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.menu.viewmodel.BottomMenuViewModel;

/**
 * Abstract holder for a five-option menu. The MenuEntryBaseBinding parameters are assigned first to
 * fifth in argument order. rootView is a separate view from the binding root.
 */
public abstract class OptionsBinding
  extends ViewDataBinding
{
  public final MenuEntryBaseBinding firstOption;
  public final MenuEntryBaseBinding fourthOption;
  public final MenuEntryBaseBinding fifthOption;
  protected BottomMenuViewModel viewModel;
  public final View rootView;
  public final MenuEntryBaseBinding secondOption;
  public final MenuEntryBaseBinding thirdOption;
  
  protected OptionsBinding(Object paramObject, View paramView1, int paramInt, View paramView2, MenuEntryBaseBinding paramOption1, MenuEntryBaseBinding paramOption2, MenuEntryBaseBinding paramOption3, MenuEntryBaseBinding paramOption4, MenuEntryBaseBinding paramOption5)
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
