/*
 * Defines three immutable news screen states, each with value equality over all its fields.
 * EmptyNews and LoadingState carry loading, idle and error fields; NewsDataForDashboard adds the
 * mapped screen state and a content flag. The interface exposes only isIdle. In the shown code,
 * the loading flag and throwable are read only by equals, hashCode and toString.
 * NewsStoryViewModelState.toState builds these states: it passes a null throwable in every case
 * and sets at most one of loading and idle.
 */
package app.news;

import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.DashboardNewsStoryScreenUiState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Defines the different UI states that the news screen can be in.
 */
public interface NewsState {

	boolean isIdle();

	/**
	 * toState returns this when there is no usable day data and neither loading nor idle is set.
	 */
	public static final class EmptyNews implements NewsState {
		private final boolean isLoading;
		private final boolean isIdle;
		private final Throwable throwable;

		public EmptyNews(boolean isLoading, boolean isIdle, Throwable throwable) {
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
		}

		@Override
		public boolean isIdle() {
			return isIdle;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof EmptyNews)) return false;

			EmptyNews otherState = (EmptyNews) other;

			if (this.isLoading != otherState.isLoading) return false;
			if (this.isIdle != otherState.isIdle) return false;
			// Intrinsics.areEqual is null-safe, so two null throwables are equal; otherwise
			// Throwable.equals compares identity unless a subclass overrides it.
			return Intrinsics.areEqual(this.throwable, otherState.throwable);
		}

		@Override
		public int hashCode() {
			// Booleans count as 1 or 0 and a null throwable as 0, combined with multiplier 31;
			// e.g. loading true, idle false, null throwable gives (1*31+0)*31+0 = 961.
			int result = isLoading ? 1 : 0;
			result = 31 * result + (isIdle ? 1 : 0);
			result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			return "EmptyNews(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ")";
		}
	}

	/**
	 * toState returns this when there is at least one day and the first day's section list is not
	 * empty.
	 */
	public static final class NewsDataForDashboard implements NewsState {
		private final boolean isLoading;
		private final boolean isIdle;
		private final Throwable throwable;
		private final DashboardNewsStoryScreenUiState dashboardNewsStoryScreenUiState;
		private final boolean isNewsWithContent;

		public NewsDataForDashboard(boolean isLoading, boolean isIdle, Throwable throwable, DashboardNewsStoryScreenUiState dashboardNewsStoryScreenUiState, boolean isNewsWithContent) {
			// The screen state must be non-null, because hashCode below calls it without a null
			// check.
			Intrinsics.checkNotNullParameter(dashboardNewsStoryScreenUiState, "dashboardNewsStoryScreenUiState");
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
			this.dashboardNewsStoryScreenUiState = dashboardNewsStoryScreenUiState;
			this.isNewsWithContent = isNewsWithContent;
		}

		@Override
		public boolean isIdle() {
			return isIdle;
		}

		public final DashboardNewsStoryScreenUiState getDashboardNewsStoryScreenUiState() {
			return this.dashboardNewsStoryScreenUiState;
		}

		public final boolean isNewsWithContent() {
			return isNewsWithContent;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof NewsDataForDashboard)) return false;

			NewsDataForDashboard otherState = (NewsDataForDashboard) other;

			if (this.isLoading != otherState.isLoading) return false;
			if (this.isIdle != otherState.isIdle) return false;
			if (!Intrinsics.areEqual(this.throwable, otherState.throwable)) return false;
			if (!Intrinsics.areEqual(this.dashboardNewsStoryScreenUiState, otherState.dashboardNewsStoryScreenUiState))
				return false;
			return this.isNewsWithContent == otherState.isNewsWithContent;
		}

		@Override
		public int hashCode() {
			int result = isLoading ? 1 : 0;
			result = 31 * result + (isIdle ? 1 : 0);
			result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
			// Relies on the non-null check in the constructor.
			result = 31 * result + dashboardNewsStoryScreenUiState.hashCode();
			result = 31 * result + (isNewsWithContent ? 1 : 0);
			return result;
		}

		@Override
		public String toString() {
			return "NewsDataForDashboard(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ", dashboardNewsStoryScreenUiState=" + dashboardNewsStoryScreenUiState + ", isNewsWithContent=" + isNewsWithContent + ")";
		}
	}

	/**
	 * toState uses this for loading (true, false) and for idle (false, true); the two differ only
	 * in which flag is set.
	 */
	public static final class LoadingState implements NewsState {
		private final boolean isLoading;
		private final boolean isIdle;
		private final Throwable throwable;

		public LoadingState(boolean isLoading, boolean isIdle, Throwable throwable) {
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
		}

		@Override
		public boolean isIdle() {
			return isIdle;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof LoadingState)) return false;

			LoadingState otherState = (LoadingState) other;

			if (this.isLoading != otherState.isLoading) return false;
			if (this.isIdle != otherState.isIdle) return false;
			return Intrinsics.areEqual(this.throwable, otherState.throwable);
		}

		@Override
		public int hashCode() {
			int result = isLoading ? 1 : 0;
			result = 31 * result + (isIdle ? 1 : 0);
			result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
			return result;
		}

		@Override
		public String toString() {
			return "LoadingState(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ")";
		}
	}
}
