// Stand-in for the R8-renamed JWT payload type: a = getExpiresAt.
package a4;

import java.util.Date;

public interface c_2 {
    Date a();
}
