// Stand-in for R8-renamed kotlinx.coroutines.CoroutineScope: the same interface, extended.
package ms;

public interface j0_2 extends kotlinx.coroutines.CoroutineScope {}
