package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.LayoutIds;
import app.search.SearchViewModel;

/**
 * Base binding of the foundation search view's layout (layout_search_view): its text field and the
 * view model that the field reports to.
 */
public abstract class SearchBinding extends ViewDataBinding {

	public final TextInputEditText textInputEditText;

	public final TextInputLayout textInputLayout;

	protected SearchViewModel viewModel;

	protected SearchBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
		super(bindingComponent, root, localFieldCount);
		this.textInputEditText = textInputEditText;
		this.textInputLayout = textInputLayout;
	}

	public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return (SearchBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_search_view, root, attachToRoot, null);
	}

	@Nullable
	public SearchViewModel getViewModel() {
		return viewModel;
	}

	public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
