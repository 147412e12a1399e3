/*
 * Abstract base for bindable types, inheriting property-change notification from BaseObservable.
 */
package databinding.base;

public abstract class BaseBinding extends androidx.databinding.BaseObservable {
}
