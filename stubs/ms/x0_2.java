// Stand-in for R8-renamed kotlinx.coroutines.Dispatchers: hands each called member on to it.
package ms;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class x0_2 {
    private x0_2() {}

    public static CoroutineDispatcher b() { return Dispatchers.getDefault(); }

    public static CoroutineDispatcher c() { return Dispatchers.getMain(); }
}
