// Stand-in for the androidx data-binding runtime (not served): the component that a build
// generates to hand binding adapters their instances. This app declares no instance adapters,
// so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
