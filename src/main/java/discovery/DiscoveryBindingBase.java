package discovery;

/**
 * Abstract base with no members of its own beyond androidx.databinding.a_2.
 */
public abstract class DiscoveryBindingBase extends androidx.databinding.a_2 {
}
