/*
 * Binds the main screen shell: an included options layout as content, plus seven FrameLayout slots
 * for header, footer, cards, error panel, scrim, loader and notifications. It keeps separate slots
 * for a BottomMenuViewModel controller and a MainViewModel presenter, which subclasses fill
 * through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.main.MainViewModel;
import app.menu.viewmodel.BottomMenuViewModel;

public abstract class MainContentBinding extends ViewDataBinding {
  public final OptionsBinding contentContainer;

  public final FrameLayout footerContainer;

  public final FrameLayout headerView;

  public final FrameLayout layCards;

  public final FrameLayout layErrorPanel;

  public final FrameLayout layLoader;

  public final FrameLayout layNotification;

  public final FrameLayout layScrim;

  protected BottomMenuViewModel mController;

  protected MainViewModel mPresenter;

  /**
   * Some parameter names differ from the fields they fill: baseGridView becomes contentContainer
   * and footerView becomes footerContainer. With seven FrameLayout arguments, their order alone
   * decides which container is which.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionsBinding baseGridView, FrameLayout headerView, FrameLayout footerView,
      FrameLayout layCards, FrameLayout layErrorPanel, FrameLayout layScrim, FrameLayout layLoader,
      FrameLayout layNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = baseGridView;
    this.headerView = headerView;
    this.footerContainer = footerView;
    this.layCards = layCards;
    this.layErrorPanel = layErrorPanel;
    this.layScrim = layScrim;
    this.layLoader = layLoader;
    this.layNotification = layNotification;
  }

  public abstract void setController(BottomMenuViewModel controller);

  public abstract void setPresenter(MainViewModel presenter);
}
