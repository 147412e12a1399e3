/*
 * Converts a NewsStoryResponse into a DashboardNewsStoryScreenUiState. It walks days, then each
 * day's sections, then each section's news items, building one UI object per element in source
 * order. Every null list becomes an empty list and every null string becomes "", so none of the
 * built fields is null. A null response yields no days, placeholder false, a see-all action with
 * empty label and URL, and an empty msisdn.
 */
package app.news;

import kotlin.collections.CollectionsKt;

import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.ActionNewsUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.DashboardNewsStoryScreenUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.DayUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.NewUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.SectionUiState;
import it.vodafone.myVodafoneBusiness.ui.fragment.home.news.model.NewsStoryResponse;

import java.util.ArrayList;
import java.util.List;

import app.extensions.BooleanKt;

/**
 * Mapper utilities to convert data between layers.
 * Includes functions to transform API responses into UI-ready state details.
 */
public abstract class NewsMapper {

	/**
	 * Mapper to convert the API response into the screen UI state.
	 *
	 * @param storyResponse to convert
	 * @return DashboardNewsStoryScreenUiState uiScreenState
	 */
	public static DashboardNewsStoryScreenUiState toUiState(NewsStoryResponse storyResponse) {

		List<NewsStoryResponse.Day> responseDays = storyResponse != null ? storyResponse.getDays() : null;
		if (responseDays == null) {
			responseDays = CollectionsKt.emptyList();
		}
		// collectionSizeOrDefault presizes each result list to the source size, using 10 only if
		// the source were not a Collection.
		List<DayUiState> days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responseDays, 10));
		for (NewsStoryResponse.Day it : responseDays) {
			String title = it.getTitle();
			if (title == null) {
				title = "";
			}
			List<NewsStoryResponse.Day.Section> sections = it.getSection();
			if (sections == null) {
				sections = CollectionsKt.emptyList();
			}
			List<SectionUiState> listOfSectionDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
			for (NewsStoryResponse.Day.Section section : sections) {
				String id = section.getId();
				if (id == null) {
					id = "";
				}
				String title2 = section.getTitle();
				if (title2 == null) {
					title2 = "";
				}
				String image = section.getImage();
				if (image == null) {
					image = "";
				}
				List<NewsStoryResponse.Day.Section.New> news = section.getNews();
				if (news == null) {
					news = CollectionsKt.emptyList();
				}
				List<NewUiState> newDataUiStateList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(news, 10));
				for (NewsStoryResponse.Day.Section.New newsItem : news) {
					String id2 = newsItem.getId();
					if (id2 == null) {
						id2 = "";
					}
					String image2 = newsItem.getImage();
					if (image2 == null) {
						image2 = "";
					}
					String content = newsItem.getContent();
					if (content == null) {
						content = "";
					}
					// NewUiState takes id, then content, then image, which is not the order the
					// getters are read in.
					newDataUiStateList.add(new NewUiState(id2, content, image2));
				}
				listOfSectionDetails.add(new SectionUiState(id, title2, image, newDataUiStateList));
			}
			days.add(new DayUiState(title, listOfSectionDetails));
		}
		// orFalse turns a missing placeholder flag into false.
		boolean placeholder = BooleanKt.orFalse(storyResponse != null ? storyResponse.getPlaceholder() : null);
		NewsStoryResponse.ActionNews seeAllAction;
		String label;
		// The chained assignments short-circuit: a null response, seeAll or label each fall back
		// to "". seeAll is looked up again for the URL below, so label and URL default
		// independently.
		if (storyResponse == null || (seeAllAction = storyResponse.getSeeAll()) == null || (label = seeAllAction.getLabel()) == null) {
			label = "";
		}
		String actionUrl;
		if (storyResponse == null || (seeAllAction = storyResponse.getSeeAll()) == null || (actionUrl = seeAllAction.getActionUrl()) == null) {
			actionUrl = "";
		}
		ActionNewsUiState seeAll = new ActionNewsUiState(label, actionUrl);

		String msisdnWithNewsActive;
		// A missing response or msisdn gives "".
		if (storyResponse == null || (msisdnWithNewsActive = storyResponse.getMsisdnWithNewsActive()) == null) {
			msisdnWithNewsActive = "";
		}

		return new DashboardNewsStoryScreenUiState(days, placeholder, seeAll, msisdnWithNewsActive);
	}
}
