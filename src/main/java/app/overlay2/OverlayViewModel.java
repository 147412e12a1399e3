/*
 * ViewModel behind an expandable overlay card. It exposes title, short and long descriptions as
 * LiveData, plus an expanded flag that starts false. toggleExpanded() reports the current state to
 * analytics, using the tag of the first editorial item held by OverlayModel, and then flips the
 * flag.
 */
package app.overlay2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialResponse;
import it.vodafone.myVodafoneBusiness.data.api.entity.overlay.editorial.OverlayEditorialRvModel;
import it.vodafone.myVodafoneBusiness.data.model.OverlayModel;

import java.util.AbstractList;

import analytics.AnalyticsTracker;
import app.logging.Logger2;

public final class OverlayViewModel extends ViewModel {

  private MutableLiveData<Boolean> expanded;

  private MutableLiveData<String> longDescription;
  private MutableLiveData<String> shortDescription;
  private MutableLiveData<String> title;

  /**
   * A null card model leaves title and both descriptions holding null, while expanded still starts
   * as false.
   */
  public OverlayViewModel(OverlayEditorialRvModel.CardModel cardModel) {
      expanded = new MutableLiveData<>(Boolean.valueOf(false));
      title = new MutableLiveData<>(cardModel != null ? cardModel.getTitle() : null);
      shortDescription = new MutableLiveData<>(cardModel != null ? cardModel.getShortDescription() : null);
      longDescription = new MutableLiveData<>(cardModel != null ? cardModel.getLongDescription() : null);
  }

  public final MutableLiveData<Boolean> getExpanded() {
      return expanded;
  }

  public final MutableLiveData<String> getLongDescription() {
      return longDescription;
  }

  public final MutableLiveData<String> getShortDescription() {
      return shortDescription;
  }

  public final MutableLiveData<String> getTitle() {
      return title;
  }

  /**
   * The flag is never null after construction, but if a caller sets it to null this method does
   * nothing: it does not log, track or toggle.
   */
  public final void toggleExpanded() {
      Boolean expandedValue = expanded.getValue();
      if (expandedValue != null) {
          Logger2.INSTANCE.log("expanded value: " + expandedValue);
          // Tracking is skipped when OverlayModel has no editorial response, but an empty non-null
          // list makes get(0) throw IndexOutOfBoundsException.
          AbstractList items = OverlayModel.INSTANCE.getEditorialResponse();
          if (items != null) {
              // Analytics receives the state before the flip; for example, a collapsed card sends
              // false and then becomes expanded.
              AnalyticsTracker.trackOverlayOfferDetail(((OverlayEditorialResponse.EditorialItem) items.get(0)).getTag(), expandedValue);
          }
          expanded.setValue(Boolean.valueOf(!expandedValue.booleanValue()));
      }
  }
}
