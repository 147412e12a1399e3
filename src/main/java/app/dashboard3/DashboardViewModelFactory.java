/*
 * Supplies DashboardViewModel to a ViewModelProvider, which needs a factory because the model
 * takes constructor arguments. create ignores modelClass and always returns a new
 * DashboardViewModel. Each one gets a new StateAccessor and the AppBarPullBehavior from
 * AppBarPullBehavior.Companion.getInstance().
 */
package app.dashboard3;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.behavior.appbar.AppBarPullBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardViewModelFactory implements ViewModelProvider.Factory {
   private final Application application;

   public DashboardViewModelFactory(Application mApplication) {
      Intrinsics.checkNotNullParameter(mApplication, "mApplication");
      this.application = mApplication;
   }

   @Override
   public ViewModel create(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return new DashboardViewModel(this.application, new StateAccessor(), AppBarPullBehavior.Companion.getInstance());
   }
}
