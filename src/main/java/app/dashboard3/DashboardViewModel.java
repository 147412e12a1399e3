package app.dashboard3;

import android.app.Application;

import androidx.lifecycle.z_2;

import app.behavior.appbar.AppBarPullBehavior;
import app.ui.animation.DurationProvider;
import app.viewmodel2.EventViewModel;

import dp.i_2;
import dp.j_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for the dashboard screen. Each z_2 field is a new instance per view model, and the
 * getters hand out that same instance every time.
 */
public final class DashboardViewModel extends EventViewModel {
   private final AppBarPullBehavior pullHelper;
   private final z_2 primaryData;
   private final z_2 secondaryData;
   private final z_2 quinaryData;
   private final z_2 senaryData;
   private final z_2 footerData;
   private final z_2 quaternaryData;
   private final i_2 config$delegate;
   private final z_2 tertiaryData;

   public DashboardViewModel(Application application, StateAccessor repository, AppBarPullBehavior pullHelper) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(pullHelper, "pullHelper");
      this.pullHelper = pullHelper;
      this.primaryData = new z_2();
      this.secondaryData = new z_2();
      this.quinaryData = new z_2();
      this.senaryData = new z_2();
      this.footerData = new z_2();
      this.quaternaryData = new z_2();
      // ConfigInitializer supplies the DurationProvider that getConfig() reads back through
      // config$delegate.getValue().
      this.config$delegate = j_2.b(new ConfigInitializer(application));
      // The returned data source is not stored; the repository is otherwise unused after
      // construction.
      repository.getDataSource();
      this.tertiaryData = new z_2();
   }

   private final DurationProvider getConfig() {
      return (DurationProvider)this.config$delegate.getValue();
   }

   public final z_2 getFooterData() {
      return this.footerData;
   }

   public final DurationProvider getDurationProvider() {
      return this.getConfig();
   }

   public final z_2 getSecondaryData() {
      return this.secondaryData;
   }

   public final z_2 getTertiaryData() {
      return this.tertiaryData;
   }

   public final AppBarPullBehavior getPullHelper() {
      return this.pullHelper;
   }

   public final z_2 getPrimaryData() {
      return this.primaryData;
   }

   public final z_2 getQuaternaryData() {
      return this.quaternaryData;
   }

   public final String getSelectedItem() {
      // Always returns null, so callers must handle a missing selection.
      return null;
   }

   public final void refresh() {
      // Refreshing is left entirely to the shared pull behavior.
      this.pullHelper.startPull();
   }

   public final z_2 getQuinaryData() {
      return this.quinaryData;
   }

   public final z_2 getSenaryData() {
      return this.senaryData;
   }
}
