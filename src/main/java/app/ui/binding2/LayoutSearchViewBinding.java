package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BindingVariables;
import app.search.SearchViewModel;

/**
 * Binding of layout_search_view: maps the root frame (0), the input layout (1) and its text field
 * (2). The view model is held for the search view; the layout binds no expression to it.
 */
public class LayoutSearchViewBinding extends SearchBinding {

	public LayoutSearchViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}

	private LayoutSearchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
		((FrameLayout) bindings[0]).setTag(null);
		this.textInputLayout.setTag(null);
		this.textInputEditText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}

	@Override
	protected void executeBindings() {
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		if (BindingVariables.viewModel == variableId) {
			setViewModel((SearchViewModel) variable);
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable SearchViewModel viewModel) {
		this.viewModel = viewModel;
	}
}
