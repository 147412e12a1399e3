package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The included error layout's binding that ScrollableListBinding holds as its header; nothing reads
 * its views.
 */
public abstract class ErrorLayoutBinding extends ViewDataBinding {

	protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
