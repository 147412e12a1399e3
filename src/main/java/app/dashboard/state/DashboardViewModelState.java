/*
 * Holds the dashboard feed as loaded, together with loading, idle, error and products-info flags,
 * and turns it into the DashboardState the screen renders. Updates go through copy or
 * copy$default, which build a new instance rather than changing this one. toDashboardState picks
 * NoDashboard when the feed is null and DashboardData otherwise. The sections are filtered against
 * the user's billing objects on every call, so the same instance can yield different output if
 * that user flag changes.
 */
package app.dashboard.state;

import it.vodafone.myVodafoneBusiness.data.model.UserModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the unfiltered feed. The MY_PRODUCTS rule is applied only when converting to
 * DashboardState, so getDashboardFeed still returns every section.
 */
public final class DashboardViewModelState {
   private final DashboardScreenUiState dashboardFeed;
   private final boolean isLoading;
   private final boolean isIdle;
   private final Throwable throwable;
   private final boolean isProductsDataInfoApiNeeded;

   public DashboardViewModelState(DashboardScreenUiState dashboardFeed, boolean isLoading, boolean isIdle, Throwable throwable, boolean isProductsDataInfoApiNeeded) {
      this.dashboardFeed = dashboardFeed;
      this.isLoading = isLoading;
      this.isIdle = isIdle;
      this.throwable = throwable;
      this.isProductsDataInfoApiNeeded = isProductsDataInfoApiNeeded;
   }

   /**
    * Default-argument constructor: each set bit replaces that argument with null or false. This is
    * the opposite of copy$default, where a set bit keeps the old value. For example i = 3 gives a
    * null feed and isLoading false, while the other three values come from the arguments.
    */
   public DashboardViewModelState(DashboardScreenUiState dashboardFeed, boolean isLoading, boolean isIdle, Throwable throwable, boolean isProductsDataInfoApiNeeded, int i, DefaultConstructorMarker marker) {
      this((i & 1) != 0 ? null : dashboardFeed, (i & 2) != 0 ? false : isLoading, (i & 4) != 0 ? false : isIdle, (i & 8) != 0 ? null : throwable, (i & 16) != 0 ? false : isProductsDataInfoApiNeeded);
   }

   // Each bit set in mask takes that value from the given state instead of the argument.
   public static DashboardViewModelState copy$default(DashboardViewModelState state, DashboardScreenUiState dashboardFeed, boolean isLoading, boolean isIdle, Throwable throwable, boolean isProductsDataInfoApiNeeded, int mask, Object unused) {
      // Example: mask 30 (bits 2, 4, 8 and 16) keeps every field of state except the feed, which
      // takes the passed value.
      if ((mask & 1) != 0) {
         dashboardFeed = state.dashboardFeed;
      }

      if ((mask & 2) != 0) {
         isLoading = state.isLoading;
      }

      if ((mask & 4) != 0) {
         isIdle = state.isIdle;
      }

      if ((mask & 8) != 0) {
         throwable = state.throwable;
      }

      if ((mask & 16) != 0) {
         isProductsDataInfoApiNeeded = state.isProductsDataInfoApiNeeded;
      }

      return state.copy(dashboardFeed, isLoading, isIdle, throwable, isProductsDataInfoApiNeeded);
   }

   // Drops the MY_PRODUCTS section (the id DashboardMapper gives) unless the user has billing objects.
   private final DashboardScreenUiState excludeMyProducts(DashboardScreenUiState dashboardScreen) {
      // Reads the global UserModel.INSTANCE at call time, so the result is not a function of this
      // state alone; when billing objects are present the feed is returned untouched.
      if (!UserModel.INSTANCE.getHasBillingObjects()) {
         List sections = dashboardScreen.getDashboardSectionList();
         ArrayList filtered = null;
         // A null section list leaves filtered as null, and copy is then given null.
         if (sections != null) {
             Iterable iterable = (Iterable) sections;
             filtered = new ArrayList();

             Object item;
             for (Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
                 item = iterator.next();
                 DashboardSectionUiState section = (DashboardSectionUiState) item;
                 // areEqual makes a null section id a mismatch, so such sections are kept; only an
                 // id exactly equal to "MY_PRODUCTS" is dropped, and the rest keep their relative
                 // order.
                 if (!Intrinsics.areEqual(section.getSectionId(), "MY_PRODUCTS")) {
                     filtered.add(item);
                 }
             }

         }

            // Only the local reference is replaced; the final dashboardFeed field still points at
            // the unfiltered object.
            dashboardScreen = dashboardScreen.copy(filtered);
         }

         return dashboardScreen;
      }

   public final DashboardViewModelState copy(DashboardScreenUiState dashboardFeed, boolean isLoading, boolean isIdle, Throwable throwable, boolean isProductsDataInfoApiNeeded) {
      return new DashboardViewModelState(dashboardFeed, isLoading, isIdle, throwable, isProductsDataInfoApiNeeded);
   }

   public final DashboardScreenUiState getDashboardFeed() {
      return this.dashboardFeed;
   }

   public final boolean isLoading() {
      return this.isLoading;
   }

   public final boolean isIdle() {
      return this.isIdle;
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }

   public final boolean isProductsDataInfoApiNeeded() {
      return this.isProductsDataInfoApiNeeded;
   }

   /**
    * The products info flag reaches the screen only through DashboardData and is dropped when the
    * feed is null; loading, idle and error pass through in both cases.
    */
   public final DashboardState toDashboardState() {
      DashboardScreenUiState dashboardFeed = this.dashboardFeed;
      DashboardState state;
      if (dashboardFeed != null) {
         // Filtering happens here on each conversion rather than when the state is stored.
         state = (DashboardState)(new DashboardState.DashboardData(this.isLoading, this.isIdle, this.throwable, this.excludeMyProducts(dashboardFeed), this.isProductsDataInfoApiNeeded));
      } else {
         state = (DashboardState)(new DashboardState.NoDashboard(this.isLoading, this.isIdle, this.throwable));
      }

      return state;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof DashboardViewModelState)) return false;

      DashboardViewModelState that = (DashboardViewModelState) other;

      // Equality compares the unfiltered feed, so two states that would render the same after
      // filtering may still be unequal.
      if (!Intrinsics.areEqual(dashboardFeed, that.dashboardFeed)) return false;
      if (isLoading != that.isLoading) return false;
      if (isIdle != that.isIdle) return false;
      if (!Intrinsics.areEqual(throwable, that.throwable)) return false;
      return isProductsDataInfoApiNeeded == that.isProductsDataInfoApiNeeded;
   }

   @Override
   public int hashCode() {
      int result = dashboardFeed != null ? dashboardFeed.hashCode() : 0;
      result = 31 * result + (isLoading ? 1 : 0);
      result = 31 * result + (isIdle ? 1 : 0);
      result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
      result = 31 * result + (isProductsDataInfoApiNeeded ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "DashboardViewModelState(dashboardFeed=" + dashboardFeed + ", isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ", isProductsDataInfoApiNeeded=" + isProductsDataInfoApiNeeded + ")";
   }
}
