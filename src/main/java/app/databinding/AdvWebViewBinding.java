/*
 * Declares the handles of an overlay that shows a web view between two guidelines, inside a
 * container with a close button, and three LiveData slots for a URL, a visibility and a title that
 * concrete bindings fill through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import it.vodafone.myVodafoneBusiness.utils.adv.CustomWebView;

public abstract class AdvWebViewBinding extends ViewDataBinding {
  public final Guideline bottomGuideline;

  public final AppCompatImageView closeButton;

  public final ConstraintLayout container;

  public final Guideline topGuideline;

  public final CustomWebView webView;

  /**
   * These three fields use raw LiveData types, and this class never writes them, so their contents
   * depend entirely on the subclass setters.
   */
  protected LiveData urlLiveData;

  protected LiveData visibleLiveData;

  protected LiveData titleLiveData;

  /**
   * Only the views are stored here; the LiveData fields stay null.
   */
  protected AdvWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline topGuideline, Guideline bottomGuideline, ConstraintLayout container,
      AppCompatImageView closeButton, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.container = container;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  public abstract void setUrl(LiveData<Boolean> urlLiveData);

  public abstract void setVisible(LiveData<Float> visibleLiveData);

  public abstract void setTitle(LiveData<Float> titleLiveData);
}
