/*
 * Holds typed references to a top-up detail layout (an input field with its layout, a list, an
 * image, three separators, two text views, a container and a button), plus a BaseTopUpViewModel
 * slot that subclasses fill through setDetail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.topup.BaseTopUpViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    public final Button button;
    public final TextView caption;
    public final FrameLayout container;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final TextView label;
    public final ImageView image;
    public final RecyclerView recycler;
    public final View separatorBottom;
    public final View separatorMiddle;
    public final View separatorTop;
    protected BaseTopUpViewModel detail;

    /**
     * Arguments are positional. The three plain View arguments become separatorTop,
     * separatorMiddle and separatorBottom in that order, and the two TextViews become label and
     * caption, so swapping same-typed arguments compiles but binds the wrong views.
     */
    protected DetailBinding(Object obj, View view, int fieldCount, Button button, ImageView imageView, FrameLayout frameLayout, TextInputLayout textInputLayout, TextView textView, TextInputEditText textInputEditText, RecyclerView recyclerView, View view2, View view3, View view4, TextView textView2) {
        super(obj, view, fieldCount);
        this.button = button;
        this.image = imageView;
        this.container = frameLayout;
        this.inputLayout = textInputLayout;
        this.label = textView;
        this.editText = textInputEditText;
        this.recycler = recyclerView;
        this.separatorTop = view2;
        this.separatorMiddle = view3;
        this.separatorBottom = view4;
        this.caption = textView2;
    }

    public abstract void setDetail(BaseTopUpViewModel baseTopUpViewModel);
}
