package lookup;

import androidx.annotation.Nullable;

/**
 * Anything that can report its location. Null means none is known.
 */
public interface LocationProvider {

    /**
     * @return the location of this element.
     */
    @Nullable
    LocationSingletons getLocation();
}
