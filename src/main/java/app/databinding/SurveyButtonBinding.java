/*
 * Inflates the survey-button item layout and exposes its single title text view. The
 * three-argument inflate passes a null component to the four-argument one, which loads
 * R.layout.item_survey_button through inflateInternal. When attachToRoot is true, the inflated
 * view is also added to root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.R;

public abstract class SurveyButtonBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  protected SurveyButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public static SurveyButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SurveyButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SurveyButtonBinding>inflateInternal(inflater, R.layout.item_survey_button, root, attachToRoot, component);
  }
}
