/*
 * Holds the views of a filter screen: a search field, tabs, result and suggestion lists, a results
 * text, and confirm and cancel buttons. The FilterViewModel field is protected and unassigned
 * here. There is no setter or inflate helper, so subclasses must provide both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrania.foundation.ui.search.SearchView;

import app.filter.ui.FilterViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    protected FilterViewModel viewModel;
    public final View divider;
    public final RecyclerView resultsList;
    public final TextView resultsText;
    public final SearchView searchView;
    public final RecyclerView suggestionsList;
    public final Space topSpace;
    public final TabLayout tabs;
    public final Space bottomSpace;

    /**
     * Ten views in layout order. The two RecyclerViews and the two Spaces share types, so their
     * order must match the layout.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView resultsText
        , Button cancelButton
        , Button confirmButton
        , RecyclerView resultsList
        , TabLayout tabs
        , SearchView searchView
        , Space topSpace
        , Space bottomSpace
        , RecyclerView suggestionsList
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultsText = resultsText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.resultsList = resultsList;
        this.tabs = tabs;
        this.searchView = searchView;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.suggestionsList = suggestionsList;
        this.divider = divider;
    }
}
