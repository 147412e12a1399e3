package app.dashboard3;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.behavior.appbar.AppBarPullBehavior;

import rp.m;

public final class DashboardViewModelFactory implements ViewModelProvider.Factory {
   private final Application application;

   public DashboardViewModelFactory(Application mApplication) {
      m.g(mApplication, "mApplication");
      this.application = mApplication;
   }

   @Override
   public ViewModel create(Class modelClass) {
      m.g(modelClass, "modelClass");
      // modelClass is only null-checked. Every call builds a DashboardViewModel with a new
      // StateAccessor and the shared AppBarPullBehavior instance.
      return new DashboardViewModel(this.application, new StateAccessor(), AppBarPullBehavior.Companion.getInstance());
   }
}
