/*
 * Abstract binding for a row with an icon and a label. A subclass receives both views in the
 * constructor and implements setItemModel to bind a SectionModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import result.SectionModel;

public abstract class IconTextBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final TextView labelText;

    protected IconTextBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
        this.iconImage = appCompatImageView;
        this.labelText = textView;
    }

    public abstract void setItemModel(SectionModel itemModel);
}
