/*
 * Declares the base binding for one story page: its layout, image, indicator row, caption,
 * progress view and badge text. It also holds three bound values: the header listener, the
 * position and the story. Getters read the protected fields, while the abstract setters leave
 * storing and rebinding to subclasses. The static inflate methods inflate the layout by id and
 * cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.stories.StoryEventListener;
import com.lorrania.mva10.framework.stories.models.Story;
import com.lorrania.mva10.framework.stories.ui.components.storycontent.StoryProgressCustomView;
import resources.LayoutIds;

public abstract class StoryContentBinding extends ViewDataBinding {
   public final TextView captionText;
   public final LinearLayout indicatorLayout;
   protected Integer position;
   public final ConstraintLayout storyLayout;
   protected StoryEventListener header;
   public final StoryProgressCustomView storyProgressView;
   protected Story story;
   public final TextView badgeText;
   public final ImageView storyImage;

   /**
    * Parameters are stored under other names: rootLayout becomes storyLayout, thumbnailImage
    * becomes storyImage, counterText becomes captionText and subtitleText becomes badgeText.
    */
   protected StoryContentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView thumbnailImage, LinearLayout indicatorLayout, TextView counterText, StoryProgressCustomView storyProgress, TextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.storyLayout = rootLayout;
      this.storyImage = thumbnailImage;
      this.indicatorLayout = indicatorLayout;
      this.captionText = counterText;
      this.storyProgressView = storyProgress;
      this.badgeText = subtitleText;
   }

   public static StoryContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static StoryContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast fails if the layout's binding is of another type.
      return (StoryContentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.storyContent, root, attachToRoot, component);
   }

   /**
    * Each getter returns its protected field directly. Position is a boxed Integer, so callers
    * must allow for null.
    */
   public StoryEventListener getHeader() {
      return header;
   }

   public Integer getPosition() {
      return position;
   }

   public Story getStory() {
      return story;
   }

   public abstract void setHeader(StoryEventListener header);

   public abstract void setPosition(Integer position);

   public abstract void setStory(Story story);
}
