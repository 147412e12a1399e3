/*
 * Lazy initializer for DashboardViewModel's DurationProvider. When invoked, it reads the
 * animation_duration integer resource from the application and wraps it in a DurationProvider.
 * LazyKt.lazy runs it at most once per view model, so later reads reuse the same provider.
 */
package app.dashboard3;

import android.app.Application;

import app.ui.animation.DurationProvider;

import kotlin.jvm.functions.Function0;

import it.vodafone.myVodafoneBusiness.R;

import kotlin.jvm.internal.Lambda;

final class ConfigInitializer extends Lambda implements Function0 {
   final Application application;

   ConfigInitializer(Application application) {
      super(0);
      this.application = application;
   }

   @Override
   public final DurationProvider invoke() {
      return new DurationProvider(this.application.getResources().getInteger(R.integer.animation_duration));
   }
}
