// Stand-in for R8-renamed io.reactivex.functions.Action.
package pk;

public interface a_2 extends io.reactivex.functions.Action {
}
