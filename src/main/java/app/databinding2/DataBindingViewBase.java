package app.databinding2;

/**
 * Abstract data binding base.
 */
public abstract class DataBindingViewBase extends androidx.databinding.BaseObservable {

}
