/*
 * Models what the dashboard screen shows as one of two immutable variants: NoDashboard when there
 * is no feed, and DashboardData when there is one. Both variants carry a loading flag, an idle
 * flag and an optional error. Only DashboardData adds the section feed and a flag for whether the
 * products data info call is still needed. Value equality and hashing let observers tell a real
 * change from a re-emitted identical state.
 */
package app.dashboard.state;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callers can read isLoading and getThrowable without first checking which variant they hold; the
 * feed and the products flag require a cast to DashboardData.
 */
public interface DashboardState {
    boolean isLoading();

    Throwable getThrowable();

    final class NoDashboard implements DashboardState {
        private final boolean isLoading;
        /**
         * isIdle has no getter on either variant; it only takes part in equals, hashCode and
         * toString, so two states that differ only in it are still unequal.
         */
        private final boolean isIdle;
        private final Throwable throwable;

        public NoDashboard(boolean isLoading, boolean isIdle, Throwable throwable) {
            this.isLoading = isLoading;
            this.isIdle = isIdle;
            this.throwable = throwable;
        }

        @Override
        public boolean isLoading() {
            return this.isLoading;
        }

        @Override
        public Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NoDashboard)) return false;

            NoDashboard that = (NoDashboard) other;

            if (isLoading != that.isLoading) return false;
            if (isIdle != that.isIdle) return false;
            // Intrinsics.areEqual treats two null errors as equal and otherwise defers to the
            // Throwable's own equals, which Throwable inherits from Object as identity, so two
            // separately created errors with the same message compare unequal.
            return Intrinsics.areEqual(throwable, that.throwable);
        }

        @Override
        public int hashCode() {
            // Each boolean counts as 1 or 0 and is folded in with the usual 31 multiplier; for
            // example isLoading true, isIdle false and no error gives 1, then 31, then 961.
            int result = isLoading ? 1 : 0;
            result = 31 * result + (isIdle ? 1 : 0);
            result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "NoDashboard(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ")";
        }
    }

    final class DashboardData implements DashboardState {
        private final DashboardScreenUiState dashboardSectionsToShow;
        private final boolean isLoading;
        private final boolean isIdle;
        private final Throwable throwable;
        private final boolean isProductsDataInfoApiNeeded;

        /**
         * The argument order differs from the field order: the feed comes fourth, after the three
         * values both variants share.
         */
        public DashboardData(boolean isLoading, boolean isIdle, Throwable throwable, DashboardScreenUiState dashboardSectionsToShow, boolean isProductsDataInfoApiNeeded) {
            this.isLoading = isLoading;
            this.isIdle = isIdle;
            this.throwable = throwable;
            this.dashboardSectionsToShow = dashboardSectionsToShow;
            this.isProductsDataInfoApiNeeded = isProductsDataInfoApiNeeded;
        }

        public final DashboardScreenUiState getDashboardSectionsToShow() {
            return dashboardSectionsToShow;
        }

        @Override
        public boolean isLoading() {
            return this.isLoading;
        }

        @Override
        public Throwable getThrowable() {
            return this.throwable;
        }

        public final boolean isProductsDataInfoApiNeeded() {
            return this.isProductsDataInfoApiNeeded;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DashboardData)) return false;

            DashboardData that = (DashboardData) other;

            if (isLoading != that.isLoading) return false;
            if (isIdle != that.isIdle) return false;
            if (!Intrinsics.areEqual(throwable, that.throwable)) return false;
            if (!Intrinsics.areEqual(dashboardSectionsToShow, that.dashboardSectionsToShow)) return false;
            // Fields are compared in the same order that hashCode folds them, so equal states
            // always hash alike.
            return isProductsDataInfoApiNeeded == that.isProductsDataInfoApiNeeded;
        }

        @Override
        public int hashCode() {
            int result = isLoading ? 1 : 0;
            result = 31 * result + (isIdle ? 1 : 0);
            result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
            result = 31 * result + (dashboardSectionsToShow != null ? dashboardSectionsToShow.hashCode() : 0);
            result = 31 * result + (isProductsDataInfoApiNeeded ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "DashboardData(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ", dashboardSectionsToShow=" + dashboardSectionsToShow + ", isProductsDataInfoApiNeeded=" + isProductsDataInfoApiNeeded + ")";
        }
    }
}
