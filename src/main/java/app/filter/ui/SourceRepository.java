package app.filter.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the fennerio content that FilterViewModel shows: the result it observes and the key of
 * the source it came from. clear drops both; init opens a fresh result.
 */
public final class SourceRepository {
    public static final SourceRepository INSTANCE = new SourceRepository();
    private MutableLiveData<FennerioDataUIModel> result;
    private String sourceKey;

    private SourceRepository() {
    }

    public final void init() {
        if (result == null) {
            result = new MutableLiveData<>();
        }
    }

    public final void clear() {
        result = null;
        sourceKey = null;
    }

    public final LiveData<FennerioDataUIModel> observe() {
        return result;
    }

    public final FennerioDataUIModel getResult() {
        return result == null ? null : result.getValue();
    }

    public final String getSourceKey() {
        return sourceKey;
    }
}
