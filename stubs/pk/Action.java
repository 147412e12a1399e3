// Stand-in for R8-renamed io.reactivex.functions.Action.
package pk;

public interface Action extends io.reactivex.functions.Action {
}
