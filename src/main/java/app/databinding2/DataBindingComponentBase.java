package app.databinding2;

/**
 * Abstract data binding base.
 */
public abstract class DataBindingComponentBase extends androidx.databinding.BaseObservable {

}
