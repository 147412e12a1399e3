/*
 * Concrete binding over NotificationDetailBinding whose layout has image views, text views, a
 * guideline and a LinearLayout container under a root ConstraintLayout. It binds no variables and
 * watches no observables, so its only real work is locating the views once. mapBindings fills an
 * 11-slot array, with index 0 as the root container and indices 1 to 10 taken from the id table
 * below. The private constructor passes each view to the parent in the order that constructor
 * expects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

/**
 * Concrete binding with no bound variables or observables, so executeBindings() has nothing to push to the
 * views.
 */
public class NewsStoryBinding
  extends NotificationDetailBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
   * root, so the ids take 1 to 10.
   */
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    localSparseIntArray.put(R.id.guidelineEnd, 1);
    localSparseIntArray.put(R.id.storyImageView, 2);
    localSparseIntArray.put(R.id.bg_gradient, 3);
    localSparseIntArray.put(R.id.news_desc, 4);
    localSparseIntArray.put(R.id.read_all_btn, 5);
    localSparseIntArray.put(R.id.storyIndicatorsContainer, 6);
    localSparseIntArray.put(R.id.storyIcon, 7);
    localSparseIntArray.put(R.id.news_title, 8);
    localSparseIntArray.put(R.id.news_date, 9);
    localSparseIntArray.put(R.id.closeStory, 10);
    sViewsWithIds = localSparseIntArray;
  }
  
  public NewsStoryBinding(androidx.databinding.DataBindingComponent paramComponent, View paramView)
  {
    // 11 is the root plus the ten views listed in sViewsWithIds.
    this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 11, sIncludes, sViewsWithIds));
  }
  
  private NewsStoryBinding(androidx.databinding.DataBindingComponent paramComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 0 observable fields, which matches onFieldChange handling none.
    super(paramComponent, paramView, 0, (AppCompatImageView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[10], (Guideline)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (AppCompatTextView)paramArrayOfObject[9], (TextView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[8], (AppCompatTextView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[6]);
    // Clears only the root's binding tag, because the other views were found by id.
    this.notificationDetailContainer.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Stays true from invalidateAll() until executeBindings() clears the flag.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // The single bit a pass needs. executeBindings clears it without reading it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No field is ever registered, so no change can mark this binding dirty.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    return true;
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Clearing the flag is the whole pass because there is nothing to push, and afterwards
      // hasPendingBindings() returns false.
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
