/*
 * Immutable snapshot of the news view model: the mapped screen state (which may be null), loading
 * and idle flags, an error and a content flag. copy and copy$default produce changed snapshots.
 * toState reduces a snapshot to one NewsState: usable data comes first, then loading, then idle,
 * with EmptyNews as the fallback.
 */
package app.news;

import kotlin.collections.CollectionsKt;

import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.DashboardNewsStoryScreenUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.DayUiState;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.extensions.BooleanKt;

/**
 * The news view model state class.
 */
public final class NewsStoryViewModelState {

	/**
	 * Null means there is no screen data yet; toState then skips the data branch.
	 */
	private final DashboardNewsStoryScreenUiState newsUiScreenState;
	private final boolean isLoading;
	private final boolean isIdle;
	private final Throwable throwable;
	private final boolean isNewsWithContent;


	public NewsStoryViewModelState(
			DashboardNewsStoryScreenUiState newsUiScreenState,
			boolean isLoading,
			boolean isIdle,
			Throwable throwable,
			boolean isNewsWithContent
	) {
		this.newsUiScreenState = newsUiScreenState;
		this.isLoading = isLoading;
		this.isIdle = isIdle;
		this.throwable = throwable;
		this.isNewsWithContent = isNewsWithContent;
	}

	/**
	 * Each mask bit replaces its argument with a default: 1 gives a null screen state, 2 loading
	 * false, 4 idle false, 8 a null throwable, 16 content false. E.g. mask 30 keeps only the given
	 * screen state.
	 */
	public NewsStoryViewModelState(DashboardNewsStoryScreenUiState dashboardNewsStoryScreenUiState, boolean isLoading, boolean isIdle, Throwable throwable, boolean isNewsWithContent, int mask, DefaultConstructorMarker constructorMarker) {
		this((mask & 1) != 0 ? null : dashboardNewsStoryScreenUiState, (mask & 2) != 0 ? false : isLoading, (mask & 4) != 0 ? false : isIdle, (mask & 8) != 0 ? null : throwable, (mask & 16) != 0 ? false : isNewsWithContent);
	}


	/**
	 * Each set mask bit keeps this snapshot's field instead of the argument; e.g. mask 29 (all
	 * bits but 2) copies everything except isLoading, which takes the passed value.
	 */
	public static NewsStoryViewModelState copy$default(NewsStoryViewModelState newsStoryViewModelState, DashboardNewsStoryScreenUiState dashboardNewsStoryScreenUiState, boolean isLoading, boolean isIdle, Throwable throwable, boolean isNewsWithContent, int mask, Object unused) {
		return newsStoryViewModelState.copy((mask & 1) != 0 ? newsStoryViewModelState.newsUiScreenState : dashboardNewsStoryScreenUiState, (mask & 2) != 0 ? newsStoryViewModelState.isLoading : isLoading, (mask & 4) != 0 ? newsStoryViewModelState.isIdle : isIdle, (mask & 8) != 0 ? newsStoryViewModelState.throwable : throwable, (mask & 16) != 0 ? newsStoryViewModelState.isNewsWithContent : isNewsWithContent);
	}

	public final NewsStoryViewModelState copy(
			DashboardNewsStoryScreenUiState newsUiScreenState,
			boolean isLoading,
			boolean isIdle,
			Throwable throwable,
			boolean isNewsWithContent
	) {
		return new NewsStoryViewModelState(newsUiScreenState, isLoading, isIdle, throwable, isNewsWithContent);
	}


	public final NewsState toState() {

		DashboardNewsStoryScreenUiState screenState = this.newsUiScreenState;
		// Data wins when there is at least one day and the first day's section list is not empty.
		// A null first day or null section list also counts, because orFalse turns the null flag
		// into false.
		if (screenState != null && !screenState.getDays().isEmpty()) {
			DayUiState firstDay = (DayUiState) CollectionsKt.first(this.newsUiScreenState.getDays());
			List sections;
			Boolean sectionsEmpty;
			if (firstDay != null && (sections = firstDay.getSections()) != null) {
				sectionsEmpty = sections.isEmpty();
			} else {
				sectionsEmpty = null;
			}
			// An empty first-day section list falls through to the loading, idle and empty checks
			// even if later days have sections.
			if (!BooleanKt.orFalse(sectionsEmpty)) {
				return new NewsState.NewsDataForDashboard(
						false,
						false,
						null,
						this.newsUiScreenState,
						this.isNewsWithContent
				);
			}
		}
		// Loading wins when both flags are set: isLoading gives LoadingState(true, false);
		// otherwise idle gives LoadingState(false, true). Neither state passes the throwable on.
		if (this.isLoading || this.isIdle) {
			if (this.isLoading) {
				return new NewsState.LoadingState(
						true,
						false,
						null
				);
			}
			return new NewsState.LoadingState(
					false,
					true,
					null
			);
		}

		// Reached with no usable data and both flags false, including a snapshot that holds an
		// error.
		return new NewsState.EmptyNews(
				false,
				false,
				null
		);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof NewsStoryViewModelState)) return false;

		NewsStoryViewModelState o = (NewsStoryViewModelState) obj;

		if (!Intrinsics.areEqual(this.newsUiScreenState, o.newsUiScreenState))
			return false;
		if (isLoading != o.isLoading) return false;
		if (isIdle != o.isIdle) return false;
		if (!Intrinsics.areEqual(throwable, o.throwable)) return false;
		return isNewsWithContent == o.isNewsWithContent;
	}

	@Override
	public int hashCode() {
		// A null screen state or throwable counts as 0 and booleans as 1 or 0, combined with
		// multiplier 31.
		int result = newsUiScreenState == null ? 0 : newsUiScreenState.hashCode();
		result = 31 * result + (isLoading ? 1 : 0);
		result = 31 * result + (isIdle ? 1 : 0);
		result = 31 * result + (throwable == null ? 0 : throwable.hashCode());
		result = 31 * result + (isNewsWithContent ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "NewsStoryViewModelState(newsUiScreenState=" +
				newsUiScreenState + ", isLoading=" +
				isLoading + ", isIdle=" +
				isIdle + ", throwable=" +
				throwable + ", isNewsWithContent=" +
				isNewsWithContent + ')';
	}


}
