/*
 * Holds one public AppCompatImageView, set by the constructor. Subclasses such as IconStateBinding
 * supply the view and the observable slot count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {

	public final AppCompatImageView iconView;

	protected IconBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconView) {
		super(bindingComponent, root, localFieldCount);
		this.iconView = iconView;
	}
}
