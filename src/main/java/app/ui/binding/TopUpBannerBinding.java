/*
 * Abstract data-binding base for a top-up banner. A text view, a background view, a banner custom
 * view and a nested input binding are handed in by the subclass constructor and exposed as public
 * final fields. A protected slot holds the recipient view model, which subclasses set through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.topup.BaseRecipientViewModel;
import com.lorrania.mva10.framework.topup.views.TopUpBannerCustomView;

public abstract class TopUpBannerBinding extends ViewDataBinding {

  protected TopUpBannerBinding(Object localFieldCount, View root, int factory, TextView child1, View child2, TopUpBannerCustomView child3, InputBinding child4) {
    super(localFieldCount, root, factory);
    this.bannerText = child1;
    this.bannerBackground = child2;
    this.topUpBanner = child3;
    this.bannerContent = child4;
  }

  protected BaseRecipientViewModel viewModel;
  public final TextView bannerText;
  public final View bannerBackground;
  public final TopUpBannerCustomView topUpBanner;
  public final InputBinding bannerContent;
  public abstract void setViewModel(BaseRecipientViewModel baseRecipientViewModel);
}
