/*
 * Binds a story playback overlay: a progress container that acts as a button, a label, and a
 * texture view and progress bar found by id. A Story supplies the button title and colors, a
 * StoryViewModel receives clicks, and a position value is only stored. Dirty bits are 0x2 for the
 * model, 0x4 for the story and 0x8 for a full invalidation. executeBindings applies story values
 * under mask 0xc and attaches the click listener only on 0x8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import app.stories.bindings.StoryBindingAdapter;
import app.stories2.StoryViewModel;
import app.ui.clicks.ViewClickUtils;
import com.lorrania.mva10.framework.stories.models.Story;
import resources.Indexes;
import resources.ViewIds;

public class StoryPlaybackBinding extends StoryViewBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Id-only views, placed in slots 3 and 4 for the parent constructor.
    viewsWithIds.put(ViewIds.texture_view, 3);
    viewsWithIds.put(ViewIds.progress_bar, 4);
  }

  private long dirtyFlags = -1L;

  public StoryPlaybackBinding(DataBindingComponent localFieldCount, View factory) {
    this(localFieldCount, factory, ViewDataBinding.mapBindings(localFieldCount, factory, 5, includes, viewsWithIds));
  }

  private StoryPlaybackBinding(DataBindingComponent component, View localFieldCount, Object[] factory) {
    super(component, localFieldCount, 0, (LinearLayout) factory[1], (ContentLoadingProgressBar) factory[4], (TextureView) factory[3]);
    this.progressContainer.setTag(null);
    this.root = (FrameLayout) factory[0];
    this.root.setTag(null);
    this.label = (TextView) factory[2];
    this.label.setTag(null);
    setRootTag(localFieldCount);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  private final FrameLayout root;
  private final TextView label;

  private final View.OnClickListener clickListener;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
    if (dirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldCount, Object factory, int parentView) {
    return false;
  }

  @Override
  public final void onItemClick(int localFieldCount, View view) {
    StoryViewModel mPresenter;
    {
      // The presenter is read when the click happens; without one, the click does nothing.
      mPresenter = this.mPresenter;
    }
    if (mPresenter != null) {
      {
        mPresenter.showContent();
      }
    }
  }

  @Override
  public boolean setVariable(int variable, Object mStory) {
    // Three variables are accepted and any other id returns false. Each value is cast, so a value
    // of the wrong type throws.
    if (Indexes.position == variable) {
      setProgress((Integer) mStory);
    }
     else if (Indexes.viewModel == variable) {
    {
      setViewModel((StoryViewModel) mStory);
    }
    }
    else if (Indexes.story == variable) {
    {
      setStory((Story) mStory);
    }
    }
     else
    {
    return false;

    }
    return true;

  }

  /**
   * Only stores the position. No dirty bit is set, no rebind is requested, and executeBindings
   * does not read it.
   */
  public void setProgress(Integer mPosition) {
    this.mPosition = mPosition;
  }

  public void setStory(Story story) {
    this.mStory = story;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(Indexes.story);
    super.requestRebind();
  }

  /**
   * Bit 0x2 is not part of mask 0xc, so a new model changes no view; it matters only when a click
   * arrives.
   */
  public void setViewModel(StoryViewModel model) {
    this.mPresenter = model;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Indexes.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long j, j2;
    Story strigTv;
    {
      synchronized (this) {
      j2 = dirtyFlags;
      dirtyFlags = 0L;
    }
      strigTv = mStory;
      // 0xc means the story changed or everything was invalidated.
      j = 0xcL & j2;
    }
    String btnTextColor;
    String btnTitle;
    String btnColor;
    // With a null story, all three values stay null and are still pushed while the mask is set.
    if (j != 0L && strigTv != null) {
      {
        btnTextColor = strigTv.getBtnTextColor();
        btnTitle = strigTv.getBtnTitle();
        btnColor = strigTv.getBtnColor();
      }
    }
     else
    {
    btnTextColor = null;
    btnTitle = null;
    btnColor = null;

    }
    if ((j2 & 0x8L) != 0L) {
      {
        // Example: the first binding after the constructor has j2 = 0x8, so the listener is
        // attached here. Since 0x8 & 0xc is nonzero, the story block runs as well.
        ViewClickUtils.setDebouncedClickListener(this.progressContainer, clickListener);
      }
    }
    if (j != 0L) {
      {
        StoryBindingAdapter.setButtonTitle(this.progressContainer, btnTitle);
        StoryBindingAdapter.setButtonColor(this.progressContainer, btnColor);
        StoryBindingAdapter.setButtonTextColor(this.label, btnTextColor);
        StoryBindingAdapter.bindStory(this.label, strigTv);
      }
    }
  }

}
