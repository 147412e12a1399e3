/*
 * Holds the dashboard's observable state and its link to pull-to-refresh. The constructor creates
 * the LiveData holders, sets up a lazy DurationProvider and calls the repository's getDataSource.
 * Getters return these fields, and refresh delegates to the AppBarPullBehavior passed in.
 * DashboardViewModelFactory is what supplies the constructor arguments.
 */
package app.dashboard3;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.behavior.appbar.AppBarPullBehavior;
import app.ui.animation.DurationProvider;
import app.viewmodel2.EventViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the dashboard screen. Each LiveData field is a new instance per view model, and the
 * getters hand out that same instance every time.
 */
public final class DashboardViewModel extends EventViewModel {
   private final AppBarPullBehavior pullHelper;
   private final LiveData primaryData;
   private final LiveData secondaryData;
   private final LiveData quinaryData;
   private final LiveData senaryData;
   private final LiveData footerData;
   private final LiveData quaternaryData;
   /**
    * Reading the animation duration resource is put off until getDurationProvider is first called,
    * and the result is cached after that.
    */
   private final Lazy config$delegate;
   private final LiveData tertiaryData;

   public DashboardViewModel(Application application, StateAccessor repository, AppBarPullBehavior pullHelper) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(pullHelper, "pullHelper");
      this.pullHelper = pullHelper;
      this.primaryData = new MutableLiveData();
      this.secondaryData = new MutableLiveData();
      this.quinaryData = new MutableLiveData();
      this.senaryData = new MutableLiveData();
      this.footerData = new MutableLiveData();
      this.quaternaryData = new MutableLiveData();
      this.config$delegate = LazyKt.lazy(new ConfigInitializer(application));
      // Only the call matters here; its return value is discarded.
      repository.getDataSource();
      this.tertiaryData = new MutableLiveData();
   }

   private final DurationProvider getConfig() {
      return (DurationProvider)this.config$delegate.getValue();
   }

   public final LiveData getFooterData() {
      return this.footerData;
   }

   public final DurationProvider getDurationProvider() {
      return this.getConfig();
   }

   public final LiveData getSecondaryData() {
      return this.secondaryData;
   }

   public final LiveData getTertiaryData() {
      return this.tertiaryData;
   }

   public final AppBarPullBehavior getPullHelper() {
      return this.pullHelper;
   }

   public final LiveData getPrimaryData() {
      return this.primaryData;
   }

   public final LiveData getQuaternaryData() {
      return this.quaternaryData;
   }

   public final String getSelectedItem() {
      return null;
   }

   /**
    * Delegates to the pull helper. The factory takes it from
    * AppBarPullBehavior.Companion.getInstance(), so a refresh here acts on that shared object.
    */
   public final void refresh() {
      this.pullHelper.startPull();
   }

   public final LiveData getQuinaryData() {
      return this.quinaryData;
   }

   public final LiveData getSenaryData() {
      return this.senaryData;
   }
}
