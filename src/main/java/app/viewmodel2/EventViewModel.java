/*
 * Holds navigation requests as OneTimeEvent values in LiveData, so an observer reading
 * getContentIfNotHandled acts on each request once even when LiveData redelivers the last value.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.widgets.NavigationProperties;
import kotlin.jvm.internal.Intrinsics;

public class EventViewModel extends AndroidViewModel {
   private final MutableLiveData<OneTimeEvent<NavigationProperties>> eventLiveData = new MutableLiveData<>();

   public EventViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
   }

   public final MutableLiveData<OneTimeEvent<NavigationProperties>> getEventLiveData() {
      return this.eventLiveData;
   }
}
