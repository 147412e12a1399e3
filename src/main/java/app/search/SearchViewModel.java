/*
 * Holds the state of a search box. Typed text flows into textInput, which drives a derived
 * has-text flag, and an optional listener hears each change. submitSearch turns non-empty text
 * into a one-shot open event for observers.
 */
package app.search;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.OneTimeEvent;

import com.lorrania.foundation.ui.search.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel {
	/**
	 * Starts as TRUE. A MediatorLiveData only pulls from its source while observed, so once
	 * observed, the source's current "" is passed through and the flag turns false.
	 */
	private final MediatorLiveData hasTextLive;
	private final MutableLiveData openEvent;
	private final MutableLiveData textInput;
	private SearchView.SearchListener listener;

	public SearchViewModel() {
		MutableLiveData mutableLiveData1 = new MutableLiveData();
		this.openEvent = mutableLiveData1;
		MediatorLiveData mediatorLiveData = new MediatorLiveData();
		mediatorLiveData.setValue(Boolean.TRUE);
		this.hasTextLive = mediatorLiveData;
		MutableLiveData mutableLiveData2 = new MutableLiveData();
		mutableLiveData2.setValue("");
		this.textInput = mutableLiveData2;
		mediatorLiveData.addSource(mutableLiveData2, (value) -> {
			updateHasText(this, (String) value);
		});
	}

	/**
	 * Sets the flag to true only for non-empty text; null and "" both give false.
	 */
	private static final void updateHasText(SearchViewModel this$0, String value) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.hasTextLive.setValue(!(value == null || value.length() == 0));
	}

	public final MutableLiveData getOpenEvent() {
		return this.openEvent;
	}

	public final MediatorLiveData getHasText() {
		return this.hasTextLive;
	}

	/**
	 * Reads the stored text rather than taking a parameter. For null or empty text nothing is
	 * emitted, and the event carries only TRUE, not the text.
	 */
	public final void submitSearch() {
		CharSequence text = (CharSequence) this.textInput.getValue();
		boolean isEmpty = text == null || text.length() == 0;
		if (!isEmpty) {
			this.openEvent.setValue(new OneTimeEvent(Boolean.TRUE));
		}

	}

	/**
	 * The text is stored first, so hasText is updated before the listener runs. LiveData.setValue
	 * must be called on the main thread.
	 */
	public final void onTextChanged(String text) {
		Intrinsics.checkNotNullParameter(text, "text");
		this.textInput.setValue(text);
		SearchView.SearchListener searchListener = this.listener;
		if (searchListener != null) {
			searchListener.onSearch(text);
		}

	}

	public final void setListener(SearchView.SearchListener searchListener) {
		this.listener = searchListener;
	}
}
