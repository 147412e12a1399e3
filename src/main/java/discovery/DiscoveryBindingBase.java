package discovery;

/**
 * Abstract base with no members of its own beyond androidx.databinding.BaseObservable.
 */
public abstract class DiscoveryBindingBase extends androidx.databinding.BaseObservable {
}
